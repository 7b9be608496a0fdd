/*
 * Logs a failure's message at error level under the view model's tag.
 */
package app.settings;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogHandler extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public ErrorLogHandler(SettingsViewModel settingsViewModel) {
        super(1);
        viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // A throwable with a null message logs nothing; a non-Throwable argument fails the cast
        // with ClassCastException.
        if (message != null) {
            Log.e(viewModel.TAG, message);
        }
        return Unit.INSTANCE;
    }
}

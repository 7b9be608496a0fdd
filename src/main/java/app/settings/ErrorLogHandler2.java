/*
 * Error handler for the device-id read in loadUserProfile: logs the throwable's message under the
 * view model's TAG when there is one, then sets _error to true for observers of error.
 */
package app.settings;

import android.util.Log;

import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorLogHandler2 extends Lambda implements Callback {
    public final SettingsViewModel viewModel;

    public ErrorLogHandler2(SettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        String msg = ((Throwable)value).getMessage();
        if (msg != null) {
            Log.e(this.viewModel.TAG, msg);
        }
        this.viewModel._error.setValue(true);
        return Unit.INSTANCE;
    }
}

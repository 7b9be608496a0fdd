/*
 * Reacts to a failure by publishing an empty settings list through the view model's _settings and
 * ignores the throwable itself, so observers of the settings receive no items.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorStatePublisher extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public ErrorStatePublisher(SettingsViewModel settingsViewModel) {
        super(1);
        viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        viewModel._settings.setValue(java.util.Collections.emptyList());
        return Unit.INSTANCE;
    }
}

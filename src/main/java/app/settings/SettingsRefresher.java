/*
 * Republishes the view model's current settings list through _settings each time it is invoked and
 * ignores the item passed in, so observers pick up changes made in place, such as an active flag
 * copied by PreferenceToggler.
 */
package app.settings;

import kotlin.Unit;
import permission2.PermissionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsRefresher extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public SettingsRefresher(SettingsViewModel settingsViewModel) {
        super(1);
        viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionItem permissionItem = (PermissionItem) obj;
        SettingsViewModel settingsViewModel = viewModel;
        settingsViewModel._settings.setValue(settingsViewModel.settingsList);
        return Unit.INSTANCE;
    }
}

/*
 * Maps any PermissionItem to the view model's setting flow for the notifications preference,
 * created with true; the item is only null-checked, so its contents never affect the result.
 */
package app.settings;

import permission2.PermissionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSettingReader extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public NotificationSettingReader(SettingsViewModel settingsViewModel) {
        super(1);
        viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PermissionItem) obj, "it");
        return viewModel.createSettingFlow("PREF_SETTING_NOTIFICATIONS", true);
    }
}

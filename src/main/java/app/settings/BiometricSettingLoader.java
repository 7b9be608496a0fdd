/*
 * Turns the Boolean received in the reset chain into the biometric setting read: the value becomes
 * createSettingFlow's addToList flag, so true appends the biometric item to settingsList and false
 * only reads it.
 */
package app.settings;

import callbacks.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BiometricSettingLoader extends Lambda implements Callback {
    public final SettingsViewModel viewModel;

    public BiometricSettingLoader(SettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean it = (Boolean)value;
        Intrinsics.checkNotNullParameter(it, "it");
        boolean enabled = it;
        return this.viewModel.createSettingFlow("PREF_SETTING_BIOMETRIC", enabled);
    }
}

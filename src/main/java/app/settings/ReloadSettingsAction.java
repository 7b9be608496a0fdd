/*
 * Dialog action that only asks the view model to disable notifications; it does not navigate.
 */
package app.settings;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadSettingsAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ReloadSettingsAction(SettingsFragment settingsFragment) {
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().disableNotifications();
        return Unit.INSTANCE;
    }
}

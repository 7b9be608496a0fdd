/*
 * Dialog action that makes the view model disable notifications and then navigate back, in that
 * order, each time it is invoked.
 */
package app.settings;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAllAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public RefreshAllAction(SettingsFragment settingsFragment) {
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel viewModel = fragment.getViewModel();
        viewModel.disableNotifications();
        viewModel.navigateBack();
        return Unit.INSTANCE;
    }
}

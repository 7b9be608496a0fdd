/*
 * Bound reference to SettingsFragment.showGenericError: it always hides the fragment's progress
 * indicator and, only for a true argument, also opens the generic error dialog.
 */
package app.settings;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.analytics.DialogsKt;

public final class GenericErrorDisplayer extends FunctionReferenceImpl implements Function1 {
    public GenericErrorDisplayer(Object obj) {
        super(1, obj, SettingsFragment.class, "showGenericError", "showGenericError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed, so a null throws NullPointerException.
        boolean z = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        int i = SettingsFragment.DEFAULT_VALUE;
        settingsFragment.hideProgress();
        if (z) {
            // The dialog's action is ReloadSettingsAction, which asks the view model to disable
            // notifications.
            DialogsKt.showGenericErrorDialog(settingsFragment, new ReloadSettingsAction(settingsFragment));
        }
        return Unit.INSTANCE;
    }
}

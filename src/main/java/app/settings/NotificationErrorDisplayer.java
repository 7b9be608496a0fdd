/*
 * Bound reference to SettingsFragment.showNotificationError: it hides the progress indicator and,
 * for a true argument, shows an error dialog about the notification setting whose action disables
 * notifications and navigates back.
 */
package app.settings;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.DialogsKt;

public final class NotificationErrorDisplayer extends FunctionReferenceImpl implements Function1 {
    public NotificationErrorDisplayer(Object obj) {
        super(1, obj, SettingsFragment.class, "showNotificationError", "showNotificationError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException; false only hides the
        // progress indicator.
        boolean z = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        int i = SettingsFragment.DEFAULT_VALUE;
        settingsFragment.hideProgress();
        if (z) {
            // Each string lookup is null-checked and throws if a resource resolves to null; the
            // third lookup resolves a framework resource id rather than an app resource.
            String string = settingsFragment.getString(R.string.error_generic_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_generic_title)");
            String string2 = settingsFragment.getString(R.string.setting_notification_error);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.setting_notification_error)");
            String string3 = settingsFragment.getString(17039370);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(android.R.string.ok)");
            // The action passed is RefreshAllAction, which disables notifications first and then
            // navigates back.
            DialogsKt.showErrorDialog(settingsFragment, string, string2, string3, new RefreshAllAction(settingsFragment));
        }
        return Unit.INSTANCE;
    }
}

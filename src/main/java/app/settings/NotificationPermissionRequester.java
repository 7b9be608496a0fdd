/*
 * Bound reference to SettingsFragment.onShowNotificationPermission, invoked with Unit, which
 * responds to a notification-permission request according to the current permission state.
 */
package app.settings;

import android.content.Context;
import android.os.Build;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.DialogsKt;

public final class NotificationPermissionRequester extends FunctionReferenceImpl implements Function1 {
    public NotificationPermissionRequester(Object obj) {
        super(1, obj, SettingsFragment.class, "onShowNotificationPermission", "onShowNotificationPermission(Lkotlin/Unit;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "p0");
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        int i = SettingsFragment.DEFAULT_VALUE;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; when the permission is held, the
        // profile is reloaded with true and no prompt appears.
        if (androidx.core.content.ContextCompat.checkSelfPermission(settingsFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            settingsFragment.getViewModel().loadUserProfile(true);
        } else if (settingsFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") || Build.VERSION.SDK_INT < 33) {
            Context requireContext = settingsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            DialogsKt.showNotificationsDisabledDialog(requireContext);
        } else {
            // The remaining case is API 33 or higher with the permission not granted and no
            // rationale, so the system permission request is launched.
            settingsFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function reference to MenuFragment's message handler that turns a NotificationState into
 * feedback for the user. Three states show a long Snackbar on the fragment's view with a matching
 * string resource, while NOTIFICATION_PERMISSION_DISABLED opens a dialog through DialogsKt using
 * the fragment's context instead.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.menu.MenuFragment;

import app.analytics.DialogsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShowMessageRef extends FunctionReferenceImpl implements Function1 {
    public ShowMessageRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "onShowMessage", "onShowMessage(Lcom/rentevia/mobileui/ui/menu/MessageState;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        NotificationState messageState = (NotificationState)p0;
        Intrinsics.checkNotNullParameter(messageState, "p0");

        MenuFragment parent = (MenuFragment)this.receiver;
        View view = null;
        Context requireContext;
        String message;

        // The cases follow the enum's declaration order: 0 ACTIVATED, 1 DEACTIVATED, 2
        // PERMISSION_DISABLED, 3 SOMETHING_WENT_WRONG. Reordering the constants in
        // NotificationState changes which message appears, and a constant added at index 4 shows
        // nothing.
        switch (messageState.ordinal()) {
            case 0:
                // requireView throws IllegalStateException when the fragment has no view, so this
                // must run while the view exists.
                view = parent.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                message = parent.getString(R.string.notifications_enabled_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notifications_enabled_message)");
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                break;
            case 1:
                view = parent.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                message = parent.getString(R.string.notifications_disabled_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notifications_disabled_message)");
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                break;
            case 2:
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                requireContext = parent.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                DialogsKt.showNotificationsDisabledDialog(requireContext);
                break;
            case 3:
                view = parent.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                message = parent.getString(R.string.notifications_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notifications_error_message)");
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                break;
        }

        return Unit.INSTANCE;
    }
}

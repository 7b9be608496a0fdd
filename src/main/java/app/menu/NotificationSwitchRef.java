/*
 * Function reference to MenuFragment.updateNotificationSwitch that sets the notification switch to
 * the boolean it receives, and does nothing while the fragment's binding is null.
 */
package app.menu;

import android.widget.Switch;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class NotificationSwitchRef extends FunctionReferenceImpl implements Function1 {
    public NotificationSwitchRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "updateNotificationSwitch", "updateNotificationSwitch(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws NullPointerException when it is unboxed.
        boolean value = (Boolean)p0;
        MenuBinding binding = ((MenuFragment)this.receiver).binding;
        Switch notificationSwitch = null;
        if (binding != null) {
            notificationSwitch = binding.notificationSwitch;
        }

        if (notificationSwitch != null) {
            // setChecked calls any checked-change listener attached to the switch when the state
            // really changes, so this can start the switch's own handling.
            notificationSwitch.setChecked(value);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Function reference to MenuFragment.onLocationEnableView that sets the location switch to the
 * boolean it receives; nothing happens while the fragment's binding is null.
 */
package app.menu;

import android.widget.Switch;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class LocationEnableViewRef extends FunctionReferenceImpl implements Function1 {
    public LocationEnableViewRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "onLocationEnableView", "onLocationEnableView(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // Unboxing means a null argument throws NullPointerException before the binding is read.
        boolean enable = (Boolean)p0;
        MenuBinding binding = ((MenuFragment)this.receiver).binding;
        Switch switchView = null;
        if (binding != null) {
            switchView = binding.locationSwitch;
        }

        if (switchView != null) {
            switchView.setChecked(enable);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Function reference to MenuFragment.onOnlineQuoteView that shows the online quote item for true
 * and hides it for false; nothing changes while the fragment's binding is null.
 */
package app.menu;

import android.view.View;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class OnlineQuoteViewRef extends FunctionReferenceImpl implements Function1 {
    public OnlineQuoteViewRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "onOnlineQuoteView", "onOnlineQuoteView(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws NullPointerException when it is unboxed.
        boolean view = (Boolean)p0;

        MenuBinding binding;
        MenuFragment menuFragment = (MenuFragment)this.receiver;

        if (view) {
            binding = menuFragment.binding;
            View clinicalArea = null;
            if (binding != null) {
                clinicalArea = binding.onlineQuoteItem;
            }

            if (clinicalArea != null) {
                // 0 is View.VISIBLE.
                clinicalArea.setVisibility(0);
            }
        } else {
            binding = menuFragment.binding;
            View clinicalArea = null;
            if (binding != null) {
                clinicalArea = binding.onlineQuoteItem;
            }

            if (clinicalArea != null) {
                // 8 is View.GONE, so the hidden item takes up no layout space.
                clinicalArea.setVisibility(8);
            }
        }

        return Unit.INSTANCE;
    }
}

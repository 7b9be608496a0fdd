/*
 * Bound reference to onShowOrHideMoreOptions that passes its boolean straight to
 * setOverlayVisible, where true shows the overlay and false hides it.
 */
package app.home;

import com.rentevia.mobileui.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShowOrHideMoreOptionsAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ShowOrHideMoreOptionsAction(Object obj) {
        super(1, obj, HomeFragment.class, "onShowOrHideMoreOptions", "onShowOrHideMoreOptions(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or unboxing throws a NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.setOverlayVisible(booleanValue);
        return Unit.INSTANCE;
    }
}

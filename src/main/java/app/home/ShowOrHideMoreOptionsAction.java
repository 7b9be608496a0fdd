package app.home;

import com.rentevia.mobileui.ui.home.HomeFragment;

import yc.Function1;
import oc.Unit;

/**
 * Bound call to onShowOrHideMoreOptions. true shows the overlay and false hides it, both through
 * setOverlayVisible.
 */
public final class ShowOrHideMoreOptionsAction extends zc.i_2 implements Function1 {
    public ShowOrHideMoreOptionsAction(Object obj) {
        super(1, obj, HomeFragment.class, "onShowOrHideMoreOptions", "onShowOrHideMoreOptions(Z)V");
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeFragment homeFragment = (HomeFragment) this.e;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.setOverlayVisible(booleanValue);
        return Unit.INSTANCE;
    }
}

package app.home;

import com.rentevia.mobileui.ui.home.HomeFragment;

import app.analytics.DialogsKt;
import yc.Function1;
import oc.Unit;

/**
 * Bound call to showGenericError(boolean). true shows the generic error dialog with
 * EmptyAction.INSTANCE; false does nothing.
 */
public final class ShowGenericErrorAction extends zc.i_2 implements Function1 {
    public ShowGenericErrorAction(Object obj) {
        super(1, obj, HomeFragment.class, "showGenericError", "showGenericError(Z)V");
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeFragment homeFragment = (HomeFragment) this.e;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.getClass();
        if (booleanValue) {
            DialogsKt.showGenericErrorDialog(homeFragment, EmptyAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

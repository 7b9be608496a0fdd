/*
 * Bound reference to showGenericError that shows the generic error dialog, hosted by the fragment
 * with EmptyAction as its action, only when passed true; false does nothing.
 */
package app.home;

import com.rentevia.mobileui.ui.home.HomeFragment;

import app.analytics.DialogsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShowGenericErrorAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ShowGenericErrorAction(Object obj) {
        super(1, obj, HomeFragment.class, "showGenericError", "showGenericError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null value here would throw a NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.getClass();
        if (booleanValue) {
            DialogsKt.showGenericErrorDialog(homeFragment, EmptyAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

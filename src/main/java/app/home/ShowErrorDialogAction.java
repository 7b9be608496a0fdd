package app.home;

import android.content.Context;

import com.rentevia.mobileui.ui.home.HomeFragment;

import app.analytics.DialogsKt;
import yc.Function1;
import oc.Unit;
import zc.Intrinsics;

/**
 * Bound call to showErrorDialog(int). The int is a string resource id, resolved through the
 * fragment and shown in a message dialog.
 */
public final class ShowErrorDialogAction extends zc.i_2 implements Function1 {
    public ShowErrorDialogAction(Object obj) {
        super(1, obj, HomeFragment.class, "showErrorDialog", "showErrorDialog(I)V");
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        HomeFragment homeFragment = (HomeFragment) this.e;
        int i = HomeFragment.DEFAULT_FLAG;
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // only run while it is attached.
        Context requireContext = homeFragment.requireContext();
        Intrinsics.e(requireContext, "requireContext()");
        String string = homeFragment.getString(intValue);
        Intrinsics.e(string, "getString(messageRes)");
        DialogsKt.showMessageDialog(requireContext, string);
        return Unit.INSTANCE;
    }
}

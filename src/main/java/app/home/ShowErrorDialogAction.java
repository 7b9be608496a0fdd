/*
 * Bound reference to showErrorDialog that turns a string resource id into text and shows it in a
 * message dialog built on the fragment's context.
 */
package app.home;

import android.content.Context;

import com.rentevia.mobileui.ui.home.HomeFragment;

import app.analytics.DialogsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorDialogAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ShowErrorDialogAction(Object obj) {
        super(1, obj, HomeFragment.class, "showErrorDialog", "showErrorDialog(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The value must be a string resource id; for an unknown id, getString throws
        // Resources.NotFoundException.
        int intValue = ((Number) obj).intValue();
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        Context requireContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = homeFragment.getString(intValue);
        Intrinsics.checkNotNullExpressionValue(string, "getString(messageRes)");
        DialogsKt.showMessageDialog(requireContext, string);
        return Unit.INSTANCE;
    }
}

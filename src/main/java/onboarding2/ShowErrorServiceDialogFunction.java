/*
 * Bound reference to the fragment's showErrorServiceDialog, run with a Boolean. It calls
 * hideLoading, reads the title, message and button text for the service error from string
 * resources, and passes them to showErrorDialog with null as the last argument.
 */
package onboarding2;

import app.analytics.DialogsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowErrorServiceDialogFunction extends FunctionReferenceImpl implements Function1 {
    public ShowErrorServiceDialogFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showErrorServiceDialog", "showErrorServiceDialog(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.receiver;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        // hideLoading runs before the dialog is built, so loading is ended even though no request
        // result is inspected here.
        onBoardingFragment.hideLoading();
        String string = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_title);
        // Each string is checked non-null before being handed to the dialog helper.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.on_bo…odal_service_error_title)");
        String string2 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.on_bo…al_service_error_message)");
        String string3 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_positive_response);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.on_bo…_error_positive_response)");
        DialogsKt.showErrorDialog(onBoardingFragment, string, string2, string3, null);
        return Unit.INSTANCE;
    }
}

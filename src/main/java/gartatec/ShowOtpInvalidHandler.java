/*
 * Function reference bound to an OnBoardingStep2SMSFragment as showOtpInvalid. Whatever Boolean it
 * is given, it shows the invalid-code error dialog using title, message and response texts from
 * string resources.
 */
package gartatec;

import androidx.fragment.app.Fragment;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;

import app.analytics.DialogsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowOtpInvalidHandler extends FunctionReferenceImpl implements Function1 {
    public ShowOtpInvalidHandler(Object obj) {
        super(1, obj, OnBoardingStep2SMSFragment.class, "showOtpInvalid", "showOtpInvalid(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        Fragment fragment = (OnBoardingStep2SMSFragment) this.receiver;
        // Each lookup is followed by a non-null check that throws rather than pass null on.
        final String title = fragment.getString(R.string.on_boarding_modal_invalid_otp_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.on_bo\u2026_modal_invalid_otp_title)");
        final String message = fragment.getString(R.string.on_boarding_modal_invalid_otp_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.on_bo\u2026odal_invalid_otp_message)");
        final String positiveResponse = fragment.getString(R.string.on_boarding_modal_invalid_otp_positive_response);
        Intrinsics.checkNotNullExpressionValue(positiveResponse, "getString(R.string.on_bo\u2026id_otp_positive_response)");
        // Arguments follow the order title, message, response text, then null.
        DialogsKt.showErrorDialog(fragment, title, message, positiveResponse, null);
        return Unit.INSTANCE;
    }
}

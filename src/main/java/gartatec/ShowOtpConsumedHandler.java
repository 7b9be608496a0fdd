/*
 * Function reference bound to an OnBoardingStep2SMSFragment as showOtpConsumed. Calling it with
 * any Boolean shows the error dialog for an already used code, with title, message and confirm
 * text from resources.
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

public final class ShowOtpConsumedHandler extends FunctionReferenceImpl implements Function1 {
    public ShowOtpConsumedHandler(Object obj) {
        super(1, obj, OnBoardingStep2SMSFragment.class, "showOtpConsumed", "showOtpConsumed(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        Fragment fragment = (OnBoardingStep2SMSFragment) this.receiver;
        // Each getString result is checked non-null before use.
        final String title = fragment.getString(R.string.on_boarding_modal_consumed_otp_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.on_bo\u2026modal_consumed_otp_title)");
        final String message = fragment.getString(R.string.on_boarding_modal_consumed_otp_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.on_bo\u2026dal_consumed_otp_message)");
        final String ok = fragment.getString(R.string.on_boarding_modal_consumed_otp_positive_message);
        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.on_bo\u2026med_otp_positive_message)");
        // Same dialog call as the other code-status handlers, differing only in the three texts.
        DialogsKt.showErrorDialog(fragment, title, message, ok, null);
        return Unit.INSTANCE;
    }
}

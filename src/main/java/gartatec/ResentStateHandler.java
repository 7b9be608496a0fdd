/*
 * Function reference bound to an OnBoardingStep2SMSFragment under the name showResent, reached
 * with a Boolean. It always hides the loading view. True rewrites the main title with the resent
 * text and the stored phone number highlighted, and false opens the service error dialog.
 */
package gartatec;

import android.widget.TextView;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;

import app.analytics.SpannableUtilsKt;
import databinding.FragmentOnBoardingStep2SmsBinding;
import api.model.RegisterStepRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResentStateHandler extends FunctionReferenceImpl implements Function1 {
    public ResentStateHandler(Object obj) {
        super(1, obj, OnBoardingStep2SMSFragment.class, "showResent", "showResent(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // Auto-unboxing throws NullPointerException for a null value.
        boolean bl = (Boolean) o;
        OnBoardingStep2SMSFragment onBoardingStep2SMSFragment = (OnBoardingStep2SMSFragment) this.receiver;
        FragmentOnBoardingStep2SmsBinding binding = onBoardingStep2SMSFragment.binding;
        // An unset binding throws UninitializedPropertyAccessException, so this must not run
        // before the fragment's binding field is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the loading view also leaves the layout.
        binding.loadingView.setVisibility(8);
        if (bl) {
            FragmentOnBoardingStep2SmsBinding binding1 = onBoardingStep2SMSFragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding1.fragmentOnBoardingStep2SmsTvMainTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.fragmentOnBoardingStep2SmsTvMainTitle");
            RegisterStepRequest registerRequestModel = onBoardingStep2SMSFragment.registerRequestModel;
            // Throws the same way if the fragment's request model was never set.
            if (registerRequestModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerRequestModel");
                throw null;
            }
            String phoneNumber = registerRequestModel.data.getPhoneNumber();
            // A missing phone number yields an empty highlighted part instead of a null argument.
            SpannableUtilsKt.setHighlightedText(onBoardingStep2SMSFragment, textView, R.string.on_boarding_step2_step_resent_title, phoneNumber == null ? "" : phoneNumber, 19);
        } else {
            onBoardingStep2SMSFragment.showServiceErrorDialog();
        }
        return Unit.INSTANCE;
    }
}

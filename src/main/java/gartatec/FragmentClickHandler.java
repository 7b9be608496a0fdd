/*
 * Click listener for the SMS onboarding step whose behaviour is fixed by the action code it is
 * built with. Action 0 posts the exit-from-onboarding navigation event through the fragment's view
 * model, and every other code presses back on the hosting activity's back dispatcher.
 */
package gartatec;

import android.view.View;

import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;

import router.NavigationEvent;
import kotlin.jvm.internal.Intrinsics;
import tracking.ClickTracker;

public final class FragmentClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special, so 1, 2 or -1 all mean back.
     */
    public final int action;
    public final OnBoardingStep2SMSFragment fragment;

    public FragmentClickHandler(OnBoardingStep2SMSFragment onBoardingStep2SMSFragment, int action) {
        this.action = action;
        this.fragment = onBoardingStep2SMSFragment;
    }

    @Override
    public final void onClick(final View view) {
        int action = this.action;
        OnBoardingStep2SMSFragment onBoardingStep2SMSFragment = this.fragment;
        switch (action) {
            case 0:
                // Each branch pairs ClickTracker.onClickEnter(view) with onClickExit() in a finally block, so the exit runs
                // even when the branch returns or throws.
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(onBoardingStep2SMSFragment, "this$0");
                    // No payload goes with the exit event.
                    onBoardingStep2SMSFragment.getViewModel().postEvent(NavigationEvent.ON_BOARDING_EXIT_FROM_ON_BOARDING_STEP2_SMS, null);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            default:
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(onBoardingStep2SMSFragment, "this$0");
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    onBoardingStep2SMSFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
        }
    }
}

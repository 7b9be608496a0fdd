package common;

import android.view.View;

import com.rentevia.mobileui.ui.onboarding.onboardingstep1.OnBoardingStep1Fragment;

import kotlin.jvm.internal.Intrinsics;

import tracking.ClickTracker;

/**
 * Click listener of step 1's third card (action 9): it selects the SMS card, as
 * StepSelectClickListener and ExitTrackingClickListener do for the first two.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingStep1Fragment fragment;

    public ActionClickListener(int action, OnBoardingStep1Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (action != 9) {
                throw new IllegalStateException("Unknown step 1 action " + action);
            }
            fragment.currentStep = 3;
            fragment.updateCardSelection(3);
        } finally {
            ClickTracker.onClickExit();
        }
    }
}

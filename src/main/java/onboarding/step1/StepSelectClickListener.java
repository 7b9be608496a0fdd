/*
 * Click listener shared by two step 1 controls, chosen by the int given at construction. Value 0
 * selects the first card, and any other value runs the fragment's handleNextClick. ClickTracker
 * brackets each click with enter and exit calls.
 */
package onboarding.step1;

import android.view.View;

import com.rentevia.mobileui.ui.onboarding.onboardingstep1.OnBoardingStep1Fragment;

import tracking.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class StepSelectClickListener implements View.OnClickListener {
    public final int step;
    public final OnBoardingStep1Fragment fragment;

    public StepSelectClickListener(OnBoardingStep1Fragment onBoardingStep1Fragment, int i) {
        this.step = i;
        this.fragment = onBoardingStep1Fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultStep = OnBoardingStep1Fragment.DEFAULT_STEP;
        ClickTracker.onClickEnter(view);
        int i = this.step;
        OnBoardingStep1Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Same order as in ExitTrackingClickListener: store the step, then refresh the
                    // cards, both with 1.
                    fragment.currentStep = 1;
                    fragment.updateCardSelection(1);
                    ClickTracker.onClickExit();
                    return;
                } catch (Throwable th) {
                    ClickTracker.onClickExit();
                    throw th;
                }
            default:
                try {
                    OnBoardingStep1Fragment.handleNextClick(fragment);
                    ClickTracker.onClickExit();
                    return;
                } catch (Throwable th) {
                    ClickTracker.onClickExit();
                    throw th;
                }
        }
    }
}

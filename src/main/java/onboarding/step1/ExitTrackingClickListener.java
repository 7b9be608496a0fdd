/*
 * Click listener shared by two onboarding step 1 controls, which are told apart by the int passed
 * at construction. Step 0 selects the second card on the fragment, and any other value asks the
 * view model to leave onboarding. ClickTracker enter and exit calls bracket each click.
 */
package onboarding.step1;

import android.view.View;

import com.rentevia.mobileui.ui.onboarding.onboardingstep1.OnBoardingStep1Fragment;

import app.base.BaseViewModel;
import tracking.ClickTracker;
import kotlin.jvm.internal.Intrinsics;
import router.NavigationEvent;

public final class ExitTrackingClickListener implements View.OnClickListener {
    public final int step;
    public final OnBoardingStep1Fragment fragment;

    public ExitTrackingClickListener(OnBoardingStep1Fragment onBoardingStep1Fragment, int i) {
        this.step = i;
        this.fragment = onBoardingStep1Fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultStep = OnBoardingStep1Fragment.DEFAULT_STEP;
        ClickTracker.onClickEnter(view);
        int i = this.step;
        OnBoardingStep1Fragment fragment = this.fragment;
        // Value 0 marks the card control, and every other value is treated as the exit control.
        switch (i) {
            case 0:
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // currentStep is written before updateCardSelection so the stored choice and
                    // the highlighted card stay equal, both 2.
                    fragment.currentStep = 2;
                    fragment.updateCardSelection(2);
                    ClickTracker.onClickExit();
                    return;
                } catch (Throwable th) {
                    ClickTracker.onClickExit();
                    throw th;
                }
            default:
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BaseViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    viewModel.postEvent(NavigationEvent.ON_BOARDING_EXIT_FROM_ON_BOARDING_STEP1, null);
                    ClickTracker.onClickExit();
                    return;
                } catch (Throwable th) {
                    ClickTracker.onClickExit();
                    throw th;
                }
        }
    }
}

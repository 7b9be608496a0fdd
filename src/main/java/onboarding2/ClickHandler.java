/*
 * Click listener for the onboarding fragment whose behaviour is picked by the int given at
 * construction. Action 0 submits the identification through the fragment. Any other action sends
 * an analytics event and then posts the login navigation event with no payload. Both paths wrap
 * their work in the click tracker's enter and exit calls.
 */
package onboarding2;

import android.view.View;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import app.analytics.AnalyticsEvent;
import router.NavigationEvent;
import kotlin.jvm.internal.Intrinsics;
import tracking.ClickTracker;

public final class ClickHandler implements View.OnClickListener {
    public final int clickAction;
    public final OnBoardingFragment fragment;

    public ClickHandler(OnBoardingFragment onBoardingFragment, int i) {
        this.clickAction = i;
        this.fragment = onBoardingFragment;
    }

    public final void onClick(View view) {
        // Only 0 has its own case, so every other value, negatives included, takes the default
        // branch.
        switch (this.clickAction) {
            case 0:
                int i = OnBoardingFragment.DEFAULT_INDEX;
                // onClickEnter is paired with onClickExit in finally, so the exit runs even when the handler throws.
                ClickTracker.onClickEnter(view);
                try {
                    OnBoardingFragment.submitIdentification(this.fragment);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            default:
                int i2 = OnBoardingFragment.DEFAULT_INDEX;
                ClickTracker.onClickEnter(view);
                try {
                    OnBoardingFragment onBoardingFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
                    // The analytics event is sent before navigation is posted, so it is recorded
                    // even if the screen changes right after.
                    onBoardingFragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.RegisterAlreadyRegisteredButton.INSTANCE);
                    onBoardingFragment.getViewModel().postEvent(NavigationEvent.LOGIN_FROM_ON_BOARDING_REGISTER, null);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
        }
    }
}

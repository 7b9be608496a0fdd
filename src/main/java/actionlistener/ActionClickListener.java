/*
 * Handles a click on the registration exit screen by posting the login navigation event to the
 * fragment's view model. Click tracking wraps the whole handler.
 */
package actionlistener;

import android.view.View;

import app.base.BaseViewModel;

import com.rentevia.mobileui.ui.onboarding.exit.OnBoardingExitFragment;

import kotlin.jvm.internal.Intrinsics;

import router.NavigationEvent;

import tracking.ClickTracker;

/**
 * Click listener of the exit screen's exit button (action 8): it leaves the registration and goes
 * to the login screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingExitFragment fragment;

    public ActionClickListener(int action, OnBoardingExitFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Only action 8 is handled. Any other value throws instead of being ignored, so each
            // new exit action needs a branch here.
            if (action != 8) {
                throw new IllegalStateException("Unknown exit screen action " + action);
            }
            ((BaseViewModel) fragment.getViewModel()).postEvent(NavigationEvent.LOGIN_FROM_ON_BOARDING_EXIT, null);
        } finally {
            // Being in finally, the exit call always pairs with onClickEnter, even when the action
            // check throws.
            ClickTracker.onClickExit();
        }
    }
}

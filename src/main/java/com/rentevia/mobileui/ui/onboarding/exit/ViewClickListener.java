package com.rentevia.mobileui.ui.onboarding.exit;

import android.view.View;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import router.NavigationEvent;

import tracking.ClickTracker;

/**
 * Click listener of the exit screen's continue button (action 7): it goes back to the step the
 * user left, so the registration carries on where it was.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingExitFragment fragment;

    public ViewClickListener(int action, OnBoardingExitFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (action != 7) {
                throw new IllegalStateException("Unknown exit screen action " + action);
            }
            ((BaseViewModel) fragment.getViewModel()).postEvent(NavigationEvent.BACK, null);
        } finally {
            ClickTracker.onClickExit();
        }
    }
}

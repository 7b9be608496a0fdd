package com.rentevia.mobileui.ui.loginauth;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import tracking.ClickTracker;

/**
 * Click listener of the life & pensions page's portal button (action 6): it reports the click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final LoginVidaFragment fragment;

    public ViewClickListener(int action, LoginVidaFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (action != 6) {
                throw new IllegalStateException("Unknown life & pensions action " + action);
            }
            ((BaseViewModel) fragment.getViewModel()).sendAnalyticEvent(AnalyticsEvent.LoginLifePensionsPortalButton.INSTANCE);
        } finally {
            ClickTracker.onClickExit();
        }
    }
}

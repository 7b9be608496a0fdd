package clicklistener;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;

import com.rentevia.mobileui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import router.NavigationEvent;

import tracking.ClickTracker;

/**
 * Click listener of two screens' buttons, by action: 6, the life & pensions page's portal button,
 * reports the click; 7, the registration exit screen's continue button, goes back to the step the
 * user left, so the registration carries on where it was.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public ViewClickListener(int action, BaseFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            BaseViewModel viewModel = (BaseViewModel) fragment.getViewModel();
            switch (action) {
                case 6:
                    viewModel.sendAnalyticEvent(AnalyticsEvent.LoginLifePensionsPortalButton.INSTANCE);
                    break;
                case 7:
                    viewModel.postEvent(NavigationEvent.BACK, null);
                    break;
                default:
                    throw new IllegalStateException("Unknown click action " + action);
            }
        } finally {
            ClickTracker.onClickExit();
        }
    }
}

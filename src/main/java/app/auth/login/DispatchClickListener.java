/*
 * Routes clicks from several unrelated screens through one View.OnClickListener, choosing the
 * receiver and action by the type given at construction. Types 0 to 6 each expect a fixed class,
 * and any other value expects the assistant dialog fragment. Each branch casts the stored object,
 * then runs its action between ClickTracker.onClickEnter and onClickExit. The finally block makes
 * the exit call run even when the action throws. Nothing checks that type and object match beyond
 * the cast.
 */
package app.auth.login;

import android.view.View;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenNavigation;
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeFragment;
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeViewModel;
import password.ForgottenPasswordView;
import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.onboarding.onboardingstep2.OnBoardingStep2Fragment;
import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;
import com.rentevia.mobileui.ui.ratingdialog.RatingDialogFragment;
import com.rentevia.mobileui.ui.sinesterdialog.AssistantDialogFragment;
import app.base.BaseViewModel;
import app.ui.fragment.FragmentExtensionsKt;
import assistant.AssistantDialogHelper;
import rating.RatingViewModel;
import router.NavigationEvent;
import tracking.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object because its class depends on type.
     */
    public final Object fragment;

    public DispatchClickListener(int type, Object obj) {
        this.type = type;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        final Object obj = this.fragment;
        switch (type) {
            // Case 0 forwards to the host's onResetPasswordClicked and changes no view model
            // state.
            case 0:
                // The cast precedes onClickEnter, so a mismatched object throws ClassCastException
                // before any tracker call, and enter and exit stay balanced.
                final SLLoginNativeFragment sLLoginNativeFragment = (SLLoginNativeFragment) obj;
                SLLoginNativeFragment.Companion companion = SLLoginNativeFragment.Companion;
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(sLLoginNativeFragment, "this$0");
                    LoginViewModel viewModel = sLLoginNativeFragment.getViewModel();
                    NativeLoginConfiguration nativeLoginConfiguration = viewModel.configuration;
                    // configuration must be assigned on the view model first. Otherwise the helper
                    // throws UninitializedPropertyAccessException, and the finally block still
                    // calls onClickExit.
                    if (nativeLoginConfiguration != null) {
                        nativeLoginConfiguration.loginUiListener.onResetPasswordClicked();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("configuration");
                        throw null;
                    }
                } finally {
                    // Runs after the return above as well, so every way out, normal or thrown,
                    // ends tracking.
                    ClickTracker.onClickExit();
                }
            case 1:
                final SLForgottenPasswordNativeFragment sLForgottenPasswordNativeFragment = (SLForgottenPasswordNativeFragment) obj;
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(sLForgottenPasswordNativeFragment, "this$0");
                    // The keyboard is hidden first, then the repository, if any, hears the cancel,
                    // and only then is the navigation action dispatched. A null repository skips
                    // just that callback.
                    FragmentExtensionsKt.hideKeyboard(sLForgottenPasswordNativeFragment);
                    SLForgottenPasswordNativeViewModel forgottenPasswordViewModel = sLForgottenPasswordNativeFragment.getViewModel();
                    ForgottenPasswordView repository = forgottenPasswordViewModel.repository;
                    if (repository != null) {
                        repository.onCancelClicked();
                    }
                    forgottenPasswordViewModel.dispatch(SLForgottenNavigation.NavigationAction.INSTANCE);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            case 2:
                final HomeFragment homeFragment = (HomeFragment) obj;
                int defaultFlag = HomeFragment.DEFAULT_FLAG;
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    homeFragment.showFabMenu();
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            case 3:
                final OnBoardingStep2Fragment onBoardingStep2Fragment = (OnBoardingStep2Fragment) obj;
                int initialIndex = OnBoardingStep2Fragment.INITIAL_INDEX;
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(onBoardingStep2Fragment, "this$0");
                    BaseViewModel baseViewModel = onBoardingStep2Fragment.getViewModel();
                    // getClass() only forces a NullPointerException if getViewModel returned null;
                    // the event carries no payload.
                    baseViewModel.getClass();
                    baseViewModel.postEvent(NavigationEvent.LOGIN_FROM_ON_BOARDING_STEP2, null);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            case 4:
                final OnBoardingStep2SMSFragment onBoardingStep2SMSFragment = (OnBoardingStep2SMSFragment) obj;
                int none = OnBoardingStep2SMSFragment.NONE;
                ClickTracker.onClickEnter(view);
                try {
                    // The fragment's static helper does the work, taking the instance as argument.
                    // This case adds only click tracking, as do case 6 and the default.
                    OnBoardingStep2SMSFragment.resendCode(onBoardingStep2SMSFragment);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            case 5:
                final RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) obj;
                int ratingDefaultValue = RatingDialogFragment.DEFAULT_VALUE;
                ClickTracker.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                    ((RatingViewModel) ratingDialogFragment.viewModel.getValue()).setShowRating(false);
                    // The rating flag is set to false on the view model before the dialog is
                    // dismissed.
                    ratingDialogFragment.dismiss();
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            case 6:
                // The only receiver here that is a helper object rather than a fragment or dialog.
                final AssistantDialogHelper assistantDialogHelper = (AssistantDialogHelper) obj;
                ClickTracker.onClickEnter(view);
                try {
                    AssistantDialogHelper.showAssistantDialog(assistantDialogHelper);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
            // Catches every type outside 0 to 6, negative values included.
            default:
                final AssistantDialogFragment assistantDialogFragment = (AssistantDialogFragment) obj;
                int assistantDefaultValue = AssistantDialogFragment.DEFAULT_VALUE;
                ClickTracker.onClickEnter(view);
                try {
                    AssistantDialogFragment.onAssistantButtonClick(assistantDialogFragment);
                    return;
                } finally {
                    ClickTracker.onClickExit();
                }
        }
    }
}

/*
 * Forwards native login screen UI events to the container fragment. Most become analytics events
 * on its view model, one also posts a navigation event, and loading changes go to the fragment's
 * externalUrlHandler.
 */
package app.permission;

import app.analytics.AnalyticsEvent;
import app.auth.login.LoginUiListener;
import app.base.BaseViewModel;
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment;
import router.NavigationEvent;

public final class NativeLoginCallbacks implements LoginUiListener {
  public final LoginContainerFragment fragment;

  public NativeLoginCallbacks(LoginContainerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResetPasswordClicked() {
    fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.LoginForgotPasswordClick.INSTANCE);
  }

  @Override
  public final void onLoginClicked() {
    BaseViewModel viewModel = fragment.getViewModel();
    viewModel.sendAnalyticEvent(AnalyticsEvent.LoginRegisterLinkClick.INSTANCE);
    // This action records the register-link click and then opens registration from login.
    viewModel.postEvent(NavigationEvent.ON_BOARDING_REGISTER_FROM_LOGIN, null);
  }

  @Override
  public final void onLoadingChanged(boolean loading) {
    // The handler is optional; when none is set, loading changes are ignored.
    if (fragment.externalUrlHandler != null) {
      fragment.externalUrlHandler.invoke(loading);
    }
  }

  @Override
  public final void onRememberUserChanged(boolean rememberUser) {
    // Only enabling remember-user is tracked; unchecking it sends nothing.
    if (rememberUser) {
      fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.LoginRememberUserCheckbox.INSTANCE);
    }
  }
}

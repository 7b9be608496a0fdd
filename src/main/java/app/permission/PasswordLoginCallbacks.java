/*
 * Connects the forgotten-password screen to the login container fragment. Send and cancel clicks
 * become analytics events on its view model, loading state goes to the fragment's
 * externalUrlHandler, and submit filters password events by type.
 */
package app.permission;

import app.analytics.AnalyticsEvent;
import com.rentevia.aas.authentication.ui.native_.password.PasswordEvent;
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenDialogMessageType;
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment;
import password.ForgottenPasswordView;

public final class PasswordLoginCallbacks implements ForgottenPasswordView {
  public final LoginContainerFragment fragment;

  public PasswordLoginCallbacks(LoginContainerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean submit(PasswordEvent passwordEvent) {
    // Returns true for the reset result dialogs, which the screen then shows.
    return passwordEvent instanceof SLForgottenDialogMessageType;
  }

  @Override
  public final void setLoading(boolean loading) {
    // When no handler is set, loading changes are dropped.
    if (fragment.externalUrlHandler != null) {
      fragment.externalUrlHandler.invoke(loading);
    }
  }

  @Override
  public final void onSendClicked() {
    // Send and cancel each map to one fixed analytics event.
    fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.RecoverPasswordSendButton.INSTANCE);
  }

  @Override
  public final void onCancelClicked() {
    fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.RecoverPasswordBackButton.INSTANCE);
  }
}

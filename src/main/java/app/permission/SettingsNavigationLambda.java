/*
 * Error handler that ignores the Throwable and posts SETTINGS_FROM_LOGIN, so the navigation that
 * follows a successful save also happens after a failed one.
 */
package app.permission;

import router.NavigationEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsNavigationLambda extends Lambda implements Function1 {
  public final LoginViewModel viewModel;

  public SettingsNavigationLambda(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    viewModel.postEvent(NavigationEvent.SETTINGS_FROM_LOGIN, null);
    return Unit.INSTANCE;
  }
}

/*
 * Error handler that ignores the Throwable it receives and runs LoginViewModel.navigateAfterLogin
 * with success true, so a failure still moves navigation on.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateAfterLoginLambda extends Lambda implements Function1 {
  public final LoginViewModel viewModel;

  public NavigateAfterLoginLambda(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    LoginViewModel.navigateAfterLogin(viewModel, true);
    return Unit.INSTANCE;
  }
}

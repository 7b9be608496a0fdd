package app.permission;

import functions.Callback;
import runtime.KotlinLambda;
import lang.Unit;

public final class NavigateAfterLoginLambda extends KotlinLambda implements Callback {
  public final LoginViewModel viewModel;

  public NavigateAfterLoginLambda(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    // A failed read is handled as a successful login, so navigation still happens.
    LoginViewModel.navigateAfterLogin(viewModel, true);
    return Unit.INSTANCE;
  }
}

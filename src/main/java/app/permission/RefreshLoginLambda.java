package app.permission;

import functions.Callback;
import runtime.KotlinLambda;
import lang.Unit;

public final class RefreshLoginLambda extends KotlinLambda implements Callback {
  public final LoginViewModel viewModel;
  public final boolean rememberMe;

  public RefreshLoginLambda(LoginViewModel viewModel, boolean rememberMe) {
    super(1);
    this.viewModel = viewModel;
    this.rememberMe = rememberMe;
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    // The error is ignored; only rememberMe is passed on.
    viewModel.biometricState.k(rememberMe);
    return Unit.INSTANCE;
  }
}

/*
 * Function1 error callback that, on any failure, falls back to the rememberMe flag captured at
 * construction and posts it to the view model's biometricState.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BiometricSettingFallbackLambda extends Lambda implements Function1 {
  public final LoginViewModel viewModel;
  public final boolean rememberMe;

  public BiometricSettingFallbackLambda(LoginViewModel viewModel, boolean rememberMe) {
    // Arity 1 matches the single Throwable argument.
    super(1);
    this.viewModel = viewModel;
    this.rememberMe = rememberMe;
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    // The error is ignored; only rememberMe is passed on.
    viewModel.biometricState.postValue(rememberMe);
    return Unit.INSTANCE;
  }
}

package app.di;

import app.permission.LoginViewModel;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless, shared through INSTANCE. Each lookup yields a new LoginViewModel.
 */
public final class LoginViewModelDefinition extends Lambda implements Function2<Scope, DefinitionParameters, LoginViewModel> {
  public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

	@Override
  public final LoginViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // Argument order follows the constructor: GetPreferenceUseCase, SavePreferenceUseCase, then
    // TrackAnalyticsUseCase. All come from the scope.
    return (LoginViewModel)new LoginViewModel($this$viewModel.get(null, Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null), $this$viewModel.get(null, Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null), $this$viewModel.get(null, Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null));
  }

  public LoginViewModelDefinition() {
    super(2);
  }}

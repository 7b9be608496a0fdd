/*
 * Creates a LoginViewModel from three use cases resolved in the requesting scope:
 * GetPreferenceUseCase, SavePreferenceUseCase and TrackAnalyticsUseCase. The definition parameters
 * are not read.
 */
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

public final class LoginViewModelDefinition extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
  public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

	@Override
  public final LoginViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // All three dependencies are factory entries in AppModules, so this view model holds instances
    // that no other view model shares. A missing definition for any of them stops construction at
    // that lookup.
    return (LoginViewModel)new LoginViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
  }

  public LoginViewModelDefinition() {
    super(2);
  }}

/*
 * Builds the onboarding2 OnBoardingViewModel from GetAccessTokenUseCase, RegistableUseCase and
 * TrackAnalyticsUseCase, all resolved in the requesting scope.
 */
package app.di;

import onboarding2.OnBoardingViewModel;
import usecase.GetAccessTokenUseCase;
import usecase.RegistableUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoarding2ViewModelDefinition extends Lambda<OnBoardingViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingViewModel> {
  public static final OnBoarding2ViewModelDefinition INSTANCE = new OnBoarding2ViewModelDefinition();

	@Override
  public final OnBoardingViewModel invoke(final Scope $this$viewModel,
      final DefinitionParameters it) {
    // Differs from OnBoardingStep1ViewModelDefinition only in taking RegistableUseCase where that
    // one takes RegisterUserUseCase. The two view-model classes share a simple name but sit in
    // different packages, so the import decides which one is built.
    return new OnBoardingViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(GetAccessTokenUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(RegistableUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}

	  public OnBoarding2ViewModelDefinition() {
	    // Arity 2 covers the scope and parameters, though only the scope is used.
	    super(2);
	  }}

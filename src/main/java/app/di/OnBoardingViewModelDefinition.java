/*
 * Builds the base onboarding package's OnBoardingViewModel from a RegisterUserUseCase and a
 * TrackAnalyticsUseCase, both resolved in the requesting scope.
 */
package app.di;

import onboarding.OnBoardingViewModel;
import usecase.RegisterUserUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoardingViewModelDefinition extends Lambda<OnBoardingViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingViewModel> {
  public static final OnBoardingViewModelDefinition INSTANCE = new OnBoardingViewModelDefinition();

	@Override
  public final OnBoardingViewModel invoke(final Scope $this$viewModel,
      final DefinitionParameters it) {
    // The constructor takes RegisterUserUseCase before TrackAnalyticsUseCase. Unlike the step-one
    // variant, no GetAccessTokenUseCase is requested, so this definition works even in a scope
    // without one.
    return new OnBoardingViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}

	  public OnBoardingViewModelDefinition() {
	    super(2);
	  }}

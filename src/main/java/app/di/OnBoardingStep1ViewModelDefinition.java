/*
 * Builds the onboarding.step1 OnBoardingViewModel from three use cases resolved in the requesting
 * scope. The definition parameters are ignored.
 */
package app.di;

import onboarding.step1.OnBoardingViewModel;
import usecase.GetAccessTokenUseCase;
import usecase.RegisterUserUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoardingStep1ViewModelDefinition extends Lambda<OnBoardingViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingViewModel> {
  /**
   * Stateless, so one shared instance can be registered wherever this view model is declared.
   */
  public static final OnBoardingStep1ViewModelDefinition INSTANCE = new OnBoardingStep1ViewModelDefinition();

	/**
	 * Each get returns a fresh factory-built use case. If RegisterUserUseCase were replaced by
	 * RegistableUseCase, this would match the onboarding2 wiring instead.
	 */
	@Override
  public final OnBoardingViewModel invoke(final Scope $this$viewModel,
      final DefinitionParameters it) {
    // Argument order follows the constructor: GetAccessTokenUseCase, RegisterUserUseCase, then
    // TrackAnalyticsUseCase.
    return new OnBoardingViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(GetAccessTokenUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}

	  public OnBoardingStep1ViewModelDefinition() {
	    // Arity 2 matches the Function2 shape Koin expects for view-model definitions.
	    super(2);
	  }}

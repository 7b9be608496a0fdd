/*
 * Builds OnBoardingStep2SmsViewModel with a single RegisterUserUseCase from the requesting scope.
 * It is the only onboarding definition here without TrackAnalyticsUseCase.
 */
package app.di;

import gartatec.OnBoardingStep2SmsViewModel;
import usecase.RegisterUserUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoardingStep2SmsViewModelDefinition extends Lambda<OnBoardingStep2SmsViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingStep2SmsViewModel> {
  public static final OnBoardingStep2SmsViewModelDefinition INSTANCE = new OnBoardingStep2SmsViewModelDefinition();

	@Override
  public final OnBoardingStep2SmsViewModel invoke(final Scope $this$viewModel,
      final DefinitionParameters it) {
    // RegisterUserUseCase is a factory entry in AppModules, so this view model gets its own
    // instance, separate from the one in the step-one onboarding view model.
    return new OnBoardingStep2SmsViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class), null, null));
  }

  public OnBoardingStep2SmsViewModelDefinition() {
    super(2);
  }
}

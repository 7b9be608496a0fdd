/*
 * Koin view-model definition body. Its shared INSTANCE builds an OnBoardingExitViewModel whose
 * single dependency is resolved from the scope it runs in.
 */
package app.di;

import onboarding.OnBoardingExitViewModel;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds onboarding.OnBoardingExitViewModel, the registration exit screen's view model.
 */
public final class OnBoardingExitViewModelDefinition extends Lambda<OnBoardingExitViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingExitViewModel> {
    public static final OnBoardingExitViewModelDefinition INSTANCE = new OnBoardingExitViewModelDefinition();

    @Override
    public final OnBoardingExitViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
        // TrackAnalyticsUseCase is resolved with no qualifier or parameters. Koin fails the view
        // model's creation if that type has no definition.
        return new OnBoardingExitViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
    }

    public OnBoardingExitViewModelDefinition() {
        // The 2 is the arity of the Lambda base, one per invoke argument.
        super(2);
    }
}

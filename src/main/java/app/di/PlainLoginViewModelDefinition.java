/*
 * Builds a PlainLoginViewModel whose only dependency is a TrackAnalyticsUseCase from the
 * requesting scope. The parameters are not read.
 */
package app.di;

import app.permission.PlainLoginViewModel;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlainLoginViewModelDefinition extends Lambda<PlainLoginViewModel> implements Function2<Scope, DefinitionParameters, PlainLoginViewModel> {
  public static final PlainLoginViewModelDefinition INSTANCE = new PlainLoginViewModelDefinition();

	@Override
  public final PlainLoginViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // Same wiring as BiometricLoginViewModelDefinition, but producing a different view-model type;
    // each call yields a new analytics use case.
    return new PlainLoginViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
  }

  public PlainLoginViewModelDefinition() {
    super(2);
  }
}

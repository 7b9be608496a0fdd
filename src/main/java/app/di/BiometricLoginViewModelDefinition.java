/*
 * Builds a BiometricLoginViewModel whenever Koin asks this view-model definition for one,
 * resolving its single TrackAnalyticsUseCase from the requesting scope. The definition parameters
 * are never read.
 */
package app.di;

import app.permission.BiometricLoginViewModel;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BiometricLoginViewModelDefinition extends Lambda<BiometricLoginViewModel> implements Function2<Scope, DefinitionParameters, BiometricLoginViewModel> {
  public static final BiometricLoginViewModelDefinition INSTANCE = new BiometricLoginViewModelDefinition();

	@Override
  public final BiometricLoginViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // Because TrackAnalyticsUseCase is registered as a factory, each new BiometricLoginViewModel
    // receives its own use-case instance.
    return new BiometricLoginViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
  }

  public BiometricLoginViewModelDefinition() {
    // Arity 2 mirrors invoke's two arguments, the scope and the definition parameters.
    super(2);
  }
}

/*
 * Supplies a RatingViewModel backed by a SavePreferenceUseCase resolved in the requesting scope;
 * definition parameters are ignored.
 */
package app.di;

import rating.RatingViewModel;
import usecase.SavePreferenceUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferenceSettingViewModelDefinition extends Lambda<RatingViewModel> implements Function2<Scope, DefinitionParameters, RatingViewModel> {
  public static final PreferenceSettingViewModelDefinition INSTANCE = new PreferenceSettingViewModelDefinition();

	@Override
  public final RatingViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // SavePreferenceUseCase is a factory entry in AppModules, so the rating view model holds its
    // own instance. Its availability is the only precondition here.
    return new RatingViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null));
  }

  public PreferenceSettingViewModelDefinition() {
    super(2);
  }
}

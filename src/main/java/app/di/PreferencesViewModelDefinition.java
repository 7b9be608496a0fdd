/*
 * Supplies a PermissionViewModel backed by a SavePreferenceUseCase resolved in the requesting
 * scope; definition parameters are ignored.
 */
package app.di;

import permissions.PermissionViewModel;
import usecase.SavePreferenceUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesViewModelDefinition extends Lambda<PermissionViewModel> implements Function2<Scope, DefinitionParameters, PermissionViewModel> {
  public static final PreferencesViewModelDefinition INSTANCE = new PreferencesViewModelDefinition();

	@Override
  public final PermissionViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // The wiring is identical to PreferenceSettingViewModelDefinition except for the view-model
    // class built, and each call still gets its own SavePreferenceUseCase.
    return new PermissionViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null));
  }

  public PreferencesViewModelDefinition() {
    super(2);
  }
}

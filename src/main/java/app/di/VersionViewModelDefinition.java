/*
 * Builds a VersionViewModel from three preference use cases and a TrackAnalyticsUseCase, all
 * resolved in the requesting scope. The definition parameters are never read.
 */
package app.di;

import app.version.VersionViewModel;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceListUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VersionViewModelDefinition extends Lambda<VersionViewModel> implements Function2<Scope, DefinitionParameters, VersionViewModel> {
  public static final VersionViewModelDefinition INSTANCE = new VersionViewModelDefinition();

	@Override
  public final VersionViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
		// Pulling the dependencies into locals fixes the lookup order: GetPreferenceUseCase, then
		// SavePreferenceUseCase, then SavePreferenceListUseCase, and finally TrackAnalyticsUseCase
		// inside the constructor call.
		GetPreferenceUseCase getPreferenceUseCase =  $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null);
		SavePreferenceUseCase savePreferenceUseCase =  $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null);
		// VersionViewModel is the only definition here that needs SavePreferenceListUseCase, so
		// its factory entry in AppModules must stay registered for this lookup to succeed.
		SavePreferenceListUseCase savePreferenceListUseCase = $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceListUseCase.class), null, null);
		return new VersionViewModel(getPreferenceUseCase, savePreferenceUseCase, savePreferenceListUseCase, $this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}

	  public VersionViewModelDefinition() {
	    super(2);
	  }
	}

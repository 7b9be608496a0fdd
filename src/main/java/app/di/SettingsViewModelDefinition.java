/*
 * Builds a SettingsViewModel for a fragment. Its CheckBiometricUseCase is constructed here from a
 * FragmentSource wrapping that fragment plus a scope-resolved StorageSource. The remaining five
 * use cases are ordinary scope lookups. This mirrors how MenuViewModelDefinition builds its
 * biometric check, but the result is not stored anywhere shared.
 */
package app.di;

import androidx.fragment.app.Fragment;
import app.settings.SettingsViewModel;
import fragmentsource.FragmentSource;
import scheduling.StorageSource;
import usecase.CheckBiometricUseCase;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsViewModelDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
  /**
   * Stateless, unlike the menu and home definitions, so a single instance suffices.
   */
  public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

	@Override
  public final SettingsViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // The first definition parameter must be the Fragment the biometric check runs against; a
    // non-Fragment value fails with ClassCastException.
    Fragment fragment = (Fragment)it.component1();
    // Argument order is the biometric check first, then SavePreferenceUseCase,
    // GetPreferenceUseCase, ConsentPushNotificationsUseCase, GetUserProfileInfoUseCase and
    // TrackAnalyticsUseCase. Each scope lookup runs in that order, so the first missing definition
    // stops construction.
    return new SettingsViewModel(
    	new CheckBiometricUseCase(new FragmentSource(fragment), $this$viewModel.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null)),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetUserProfileInfoUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}

	  public SettingsViewModelDefinition() {
	    super(2);
	  }
	}

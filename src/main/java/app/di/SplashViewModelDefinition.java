/*
 * Builds a SplashViewModel from GetPreferenceUseCase and SavePreferenceUseCase, both resolved in
 * the requesting scope. Callers still have to supply a Fragment as the first definition parameter.
 */
package app.di;

import androidx.fragment.app.Fragment;
import biometric.BiometricAuthenticator;
import splash.SplashViewModel;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SplashViewModelDefinition extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
  public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

	@Override
  public final SplashViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // A non-Fragment first parameter fails here with ClassCastException before any scope lookup
    // runs.
    Fragment fragment = (Fragment)it.component1();
		BiometricAuthenticator biometricAuthenticator =  new BiometricAuthenticator(fragment);
		// The splash view model receives only the two preference use cases, GetPreferenceUseCase
		// first, each a fresh factory instance.
		return new SplashViewModel($this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null), $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null));
	}

  public SplashViewModelDefinition() {
    super(2);
  }
}

/*
 * Builds a MenuViewModel for a fragment and records it in a Ref.ObjectRef that
 * HomeViewModelDefinition later reads. Its CheckBiometricUseCase is built here around a
 * FragmentSource for that fragment, not fetched from the scope, where the registered one uses
 * LocalSource. The other five dependencies are ordinary scope lookups.
 */
package app.di;

import androidx.fragment.app.Fragment;
import app.menu.MenuViewModel;
import fragmentsource.FragmentSource;
import datasource.SettingsSource;
import scheduling.StorageSource;
import usecase.CheckBiometricUseCase;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class MenuViewModelDefinition extends Lambda<MenuViewModel> implements Function2<Scope, DefinitionParameters, MenuViewModel> {
  /**
   * The Ref passed here is the one written on every invoke; share it with HomeViewModelDefinition
   * so the home view model can find this menu.
   */
  public MenuViewModelDefinition(Ref.ObjectRef<MenuViewModel> lazyPresenter) {
    super(2);
    this.lazyPresenter = lazyPresenter;
  }
  /**
   * Starts however the caller left it and holds the last MenuViewModel built by this definition.
   */
  public final Ref.ObjectRef<MenuViewModel> lazyPresenter;


	@Override
  public final MenuViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
		// The fragment must be the first definition parameter; anything else fails with
		// ClassCastException, and the FragmentSource below is built from it.
		Fragment fragment = (Fragment)it.component1();
		// The assignment both stores and returns the new instance, so each call replaces the
		// previous value in the slot. A home view model built afterwards gets the newest menu.
		return this.lazyPresenter.element = new MenuViewModel(
			new CheckBiometricUseCase(
				new FragmentSource(fragment),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null)),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(SettingsSource.class), null, null),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class), null, null),
				$this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null));
	}
}

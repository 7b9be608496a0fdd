package app.di;

import androidx.fragment.app.Fragment;
import app.home.HomeViewModel;
import app.menu.MenuViewModel;
import java.util.Objects;
import datasource.AnalyticsSource;
import datasource.SettingsSource;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.HomeDataUseCase;
import usecase.SaveInteractionUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Has no INSTANCE. Each instance is built with the ObjectRef it shares with
 * MenuViewModelDefinition.
 */
public final class HomeViewModelDefinition extends Lambda implements Function2<Scope, DefinitionParameters, HomeViewModel> {
  public HomeViewModelDefinition(Ref.ObjectRef<MenuViewModel> lazyPresenter) {
    super(2);
    this.lazyPresenter = lazyPresenter;
  }
  /**
   * The same ref that MenuViewModelDefinition fills. Its element is read on every invoke, not
   * captured at construction.
   */
  public final Ref.ObjectRef<MenuViewModel> lazyPresenter;


	@Override
  public final HomeViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // The first parameter must be a Fragment, or the cast throws. Below, requireNonNull throws
    // NullPointerException if no MenuViewModel has been stored in the shared ref yet.
    Fragment fragment = (Fragment)it.component1();
    // the menu view model must have been created before the home view model
    return new HomeViewModel(
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(HomeDataUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(GetUserProfileInfoUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(SettingsSource.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(AnalyticsSource.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null),
			$this$viewModel.get(null, Reflection.getOrCreateKotlinClass(SaveInteractionUseCase.class), null), Objects.requireNonNull(lazyPresenter.element));
	}
}

/*
 * Builds a HomeViewModel from nine scope-resolved dependencies plus a MenuViewModel taken from a
 * Ref.ObjectRef that it shares with MenuViewModelDefinition. MenuViewModelDefinition writes each
 * menu view model it creates into that reference. This definition only reads the reference, so the
 * two must be constructed with the same ObjectRef object for the menu instance to reach the home
 * view model.
 */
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
import usecase.GetUserInfoUseCase;
import usecase.SaveInteractionUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class HomeViewModelDefinition extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
  /**
   * There is no shared INSTANCE because each definition is tied to the Ref it is given. Pass the
   * very ObjectRef handed to MenuViewModelDefinition.
   */
  public HomeViewModelDefinition(Ref.ObjectRef<MenuViewModel> lazyPresenter) {
    super(2);
    this.lazyPresenter = lazyPresenter;
  }
  /**
   * Read on every invoke rather than at construction, so it yields whichever MenuViewModel the
   * menu definition stored most recently.
   */
  public final Ref.ObjectRef<MenuViewModel> lazyPresenter;


	/**
	 * The nine use cases and sources are looked up in constructor order. The MenuViewModel goes
	 * last and passes through Objects.requireNonNull, which throws NullPointerException if the
	 * slot is still empty.
	 */
	@Override
  public final HomeViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // Casts the first definition parameter to Fragment; a caller whose first parameter is not a
    // Fragment fails here with ClassCastException.
    Fragment fragment = (Fragment)it.component1();
    // the menu view model must have been created before the home view model
    return new HomeViewModel(
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetUserInfoUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetUserProfileInfoUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(SettingsSource.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsSource.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class), null, null),
			$this$viewModel.get(Reflection.getOrCreateKotlinClass(SaveInteractionUseCase.class), null, null), Objects.requireNonNull(lazyPresenter.element));
	}
}

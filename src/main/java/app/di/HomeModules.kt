package app.di

import app.home.HomeViewModel
import app.menu.MenuViewModel
import datasource.AnalyticsSource
import datasource.SettingsSource
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.dsl.viewModel
import rating.RatingViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * View models of the home screen and its side menu. Both definitions share one reference: the
 * menu's view model (built when the menu fragment inside home's layout starts) is the one the home
 * view model talks to. Each is resolved with its fragment as parameter.
 */
object HomeModules {
    private val menuViewModel = Ref.ObjectRef<MenuViewModel>()

    @JvmField
    val module: Module = module {
        single { SettingsSource(get()) }
        single { AnalyticsSource() }
        viewModel<RatingViewModel>(definition = PreferenceSettingViewModelDefinition.INSTANCE)
        viewModel<MenuViewModel>(definition = MenuViewModelDefinition(menuViewModel))
        viewModel<HomeViewModel>(definition = HomeViewModelDefinition(menuViewModel))
    }
}

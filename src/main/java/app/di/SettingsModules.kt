package app.di

import app.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import permissions.PermissionViewModel

/**
 * View models of the consent screen and the settings screen. Their use cases come from
 * AppModules; the settings view model takes the fragment as its first parameter.
 */
object SettingsModules {
    @JvmField
    val module: Module = module {
        viewModel<PermissionViewModel>(definition = PreferencesViewModelDefinition.INSTANCE)
        viewModel<SettingsViewModel> { parameters -> SettingsViewModelDefinition.INSTANCE.invoke(this, parameters) }
    }
}

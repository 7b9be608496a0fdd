package app.di

import app.permission.BiometricLoginViewModel
import app.permission.LoginViewModel
import app.permission.PlainLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import splash.SplashViewModel

/**
 * View models of the splash and the login screen (its two tabs and the native login host).
 */
object AuthModules {
    @JvmField
    val module: Module = module {
        viewModel<SplashViewModel>(definition = SplashViewModelDefinition.INSTANCE)
        viewModel<LoginViewModel>(definition = LoginViewModelDefinition.INSTANCE)
        viewModel<BiometricLoginViewModel>(definition = BiometricLoginViewModelDefinition.INSTANCE)
        viewModel<PlainLoginViewModel>(definition = PlainLoginViewModelDefinition.INSTANCE)
    }
}

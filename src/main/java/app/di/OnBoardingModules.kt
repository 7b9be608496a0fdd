package app.di

import gartatec.OnBoardingStep2SmsViewModel
import onboarding.OnBoardingExitViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * View models of the registration flow: start (onboarding2), step 1 (onboarding.step1), step 2
 * (onboarding), the SMS code step and the exit screen. Their use cases come from AppModules.
 */
object OnBoardingModules {
    @JvmField
    val module: Module = module {
        viewModel<onboarding2.OnBoardingViewModel> { parameters -> OnBoarding2ViewModelDefinition.INSTANCE.invoke(this, parameters) }
        viewModel<onboarding.step1.OnBoardingViewModel> { parameters -> OnBoardingStep1ViewModelDefinition.INSTANCE.invoke(this, parameters) }
        viewModel<onboarding.OnBoardingViewModel> { parameters -> OnBoardingViewModelDefinition.INSTANCE.invoke(this, parameters) }
        viewModel<OnBoardingStep2SmsViewModel> { parameters -> OnBoardingStep2SmsViewModelDefinition.INSTANCE.invoke(this, parameters) }
        viewModel<OnBoardingExitViewModel> { parameters -> OnBoardingExitViewModelDefinition.INSTANCE.invoke(this, parameters) }
    }
}

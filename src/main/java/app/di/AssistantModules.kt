package app.di

import app.garrovia.GarroviaAssistantViewModel
import assistant.AssistantViewModel
import build.BuildManager
import errormodel.ErrorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.SinesterViewModel

/**
 * The claim assistant's view models: the dialog over home, the assistant activity, its page (which
 * logs in to the assistant with the use case of AppModules) and the error modal.
 */
object AssistantModules {
    @JvmField
    val module: Module = module {
        single { BuildManager() }
        viewModel<AssistantViewModel>(definition = FragmentScopedViewModelDefinition.INSTANCE)
        viewModel { SinesterViewModel() }
        viewModel { GarroviaAssistantViewModel(get(), get(), get()) }
        viewModel<ErrorViewModel>(definition = SimpleViewModelDefinition.INSTANCE)
    }
}

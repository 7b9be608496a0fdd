package com.rentevia.mobileui.ui.home

import androidx.lifecycle.LifecycleOwner
import app.home.HomeViewModel
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Lazy factory for viewModel. It runs on first access and resolves HomeViewModel against the
 * supplied owner.
 */
class LazyViewModelInitializer(
    private val owner: LifecycleOwner,
    private val ownerProducer: OwnerProvider
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel {
        val viewModelClass = HomeViewModel::class
        // The definition takes the fragment as its parameter; the menu's view model (built by the
        // menu fragment inside home's layout) must already exist.
        return GlobalContext.get().koin.getViewModel(ViewModelParameters(viewModelClass, owner, null, ownerProducer) { parametersOf(owner) })
    }
}

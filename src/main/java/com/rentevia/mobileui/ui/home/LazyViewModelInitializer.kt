package com.rentevia.mobileui.ui.home

import androidx.lifecycle.o_2
import app.home.HomeViewModel
import viewmodel.ViewModelResolver

/**
 * Lazy factory for viewModel. It runs on first access and resolves HomeViewModel against the
 * supplied owner.
 */
class LazyViewModelInitializer(
    private val owner: o_2,
    private val ownerProducer: OwnerProvider
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel {
        val viewModelClass = HomeViewModel::class
        return ViewModelResolver.resolveViewModel(owner, viewModelClass, ownerProducer)
    }
}

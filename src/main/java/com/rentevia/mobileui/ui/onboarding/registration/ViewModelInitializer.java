package com.rentevia.mobileui.ui.onboarding.registration;

import androidx.lifecycle.o_2;

import injection.ViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import onboarding2.OnBoardingViewModel;

/**
 * Builds the OnBoardingViewModel for the fragment's viewModelLazy. The owner and the OwnerProvider
 * are both passed to ViewModelResolver.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelInitializer(o_2 owner, OwnerProvider provider) {
        super(0);
        this.ownerProvider = provider;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The view model class is fixed here, whichever owner is supplied.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class);
        Function0 provider = this.ownerProvider;
        return ViewModelResolver.resolveViewModel(this.owner, viewModelClass, provider);
    }

    public final o_2 owner;
}

/*
 * Lazy initializer that, when invoked, resolves OnBoardingViewModel from the global Koin container
 * for the given lifecycle owner. It also passes along the function that supplies the owner.
 */
package com.rentevia.mobileui.ui.onboarding.registration;

import androidx.lifecycle.LifecycleOwner;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import onboarding2.OnBoardingViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelInitializer(LifecycleOwner owner, OwnerProvider provider) {
        super(0);
        this.ownerProvider = provider;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Runs only on the first access of the fragment's lazy, so Koin must already be started by
        // then, since GlobalContext.get() throws otherwise.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class);
        Function0 provider = this.ownerProvider;
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(viewModelClass, this.owner, null, provider, null));
    }

    /**
     * Assigned in the constructor although declared here; invoke reads it as the lifecycle owner.
     */
    public final LifecycleOwner owner;
}

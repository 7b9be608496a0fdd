/*
 * Supplies OnBoardingExitFragment's lazy view model: when invoked it resolves an
 * OnBoardingExitViewModel from the global Koin container, passing both the lifecycle owner and the
 * ownerProducer function in ViewModelParameters, where the login initializers pass null in that
 * slot.
 */
package com.rentevia.mobileui.ui.onboarding.exit;

import androidx.lifecycle.LifecycleOwner;

import onboarding.OnBoardingExitViewModel;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnBoardingExitViewModelInitializer extends Lambda implements Function0 {
    /**
     * Typed as a plain Function0 although the constructor takes an OwnerProvider; it is handed to
     * Koin unchanged.
     */
    public final Function0 ownerProducer;
    public final LifecycleOwner owner;

    public OnBoardingExitViewModelInitializer(LifecycleOwner owner, OwnerProvider ownerProducer) {
        super(0);
        this.owner = owner;
        this.ownerProducer = ownerProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Needs Koin to have been started, since GlobalContext.get throws otherwise.
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(Reflection.getOrCreateKotlinClass(OnBoardingExitViewModel.class), this.owner, null, this.ownerProducer, null));
    }
}

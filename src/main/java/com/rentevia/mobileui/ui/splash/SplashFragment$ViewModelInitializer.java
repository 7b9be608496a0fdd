/*
 * Resolves SplashViewModel from the global Koin context when invoked, with the fragment as
 * lifecycle owner. SplashFragment wraps it in a lazy, so the lookup happens on the first
 * getViewModel call and not at construction.
 */
package com.rentevia.mobileui.ui.splash;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import splash.SplashViewModel;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParametersKt;

public final class SplashFragment$ViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner $owner;
    public final Function0 $ownerProvider;

    public SplashFragment$ViewModelInitializer(LifecycleOwner lifecycleOwner, SplashFragment$OwnerProvider ownerProvider) {
        super(0);
        $owner = lifecycleOwner;
        $ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // With no qualifier, the default definition is used, and the owner is passed as its one
        // definition parameter.
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(Reflection.getOrCreateKotlinClass(SplashViewModel.class), $owner, null, $ownerProvider, () -> DefinitionParametersKt.parametersOf($owner)));
    }
}

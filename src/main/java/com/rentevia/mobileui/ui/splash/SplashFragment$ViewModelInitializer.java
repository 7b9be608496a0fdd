package com.rentevia.mobileui.ui.splash;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import splash.SplashViewModel;

import viewmodel.ViewModelResolver;

/**
 * Deferred factory that resolves the SplashViewModel for $owner with the owner from
 * $ownerProvider. It runs once, on the first lazy read.
 */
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
        return ViewModelResolver.resolveViewModel($owner, Reflection.getOrCreateKotlinClass(SplashViewModel.class), $ownerProvider);
    }
}

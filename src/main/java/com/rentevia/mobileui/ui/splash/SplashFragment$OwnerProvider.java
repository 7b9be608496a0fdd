/*
 * Returns the captured SplashFragment on each call. SplashFragment$ViewModelInitializer passes it
 * to Koin as the owner provider for the splash view model.
 */
package com.rentevia.mobileui.ui.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFragment$OwnerProvider extends Lambda implements Function0 {
    public final SplashFragment $fragment;

    public SplashFragment$OwnerProvider(SplashFragment SplashFragment) {
        super(0);
        $fragment = SplashFragment;
    }

    @Override
    public final Object invoke() {
        return $fragment;
    }
}

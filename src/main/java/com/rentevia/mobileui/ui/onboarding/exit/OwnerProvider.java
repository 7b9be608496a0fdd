/*
 * Zero-argument function that returns the OnBoardingExitFragment it was built with, so
 * OnBoardingExitViewModelInitializer can hand Koin the fragment as a function as well as an owner.
 */
package com.rentevia.mobileui.ui.onboarding.exit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final OnBoardingExitFragment fragment;

    public OwnerProvider(OnBoardingExitFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}

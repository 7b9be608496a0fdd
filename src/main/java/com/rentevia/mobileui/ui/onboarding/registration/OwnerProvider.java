/*
 * Function0 that returns the fragment it was built with, letting ViewModelInitializer obtain that
 * owner when it resolves the view model.
 */
package com.rentevia.mobileui.ui.onboarding.registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final OnBoardingFragment fragment;

    public OwnerProvider(OnBoardingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}

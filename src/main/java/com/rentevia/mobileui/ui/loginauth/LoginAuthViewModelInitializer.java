package com.rentevia.mobileui.ui.loginauth;

import androidx.lifecycle.o_2;

import app.permission.BiometricLoginViewModel;

import resolver.ViewModelResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Called by LoginAuthFragment's Lazy to resolve BiometricLoginViewModel for the given owner.
 */
public final class LoginAuthViewModelInitializer extends Lambda implements Function0 {
    public final o_2 owner;

    public LoginAuthViewModelInitializer(o_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BiometricLoginViewModel.class);
        // Passes null as the third argument, unlike the onboarding initializer, which passes an
        // owner producer.
        return ViewModelResolver.resolveViewModel(this.owner, orCreateKotlinClass, null);
    }
}

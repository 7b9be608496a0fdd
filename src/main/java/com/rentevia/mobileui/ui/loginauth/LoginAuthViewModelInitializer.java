/*
 * Supplies the value for LoginAuthFragment's lazy view model: when the lazy first calls it, it
 * resolves a BiometricLoginViewModel from the global Koin container, scoped to the given lifecycle
 * owner, with the remaining ViewModelParameters slots null.
 */
package com.rentevia.mobileui.ui.loginauth;

import androidx.lifecycle.LifecycleOwner;

import app.permission.BiometricLoginViewModel;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LoginAuthViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public LoginAuthViewModelInitializer(LifecycleOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BiometricLoginViewModel.class);
        // GlobalContext.get throws if Koin has not been started, so the lazy must not be read
        // before the application starts Koin.
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(orCreateKotlinClass, this.owner, null, null, null));
    }
}

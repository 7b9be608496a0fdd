/*
 * Function that resolves SinesterViewModel through the global Koin context, tied to the given
 * lifecycle owner with no qualifier, state or parameters. Koin must already be started when invoke
 * runs, or GlobalContext.get throws. NewGarroviaActivity wraps it in a lazy, so resolution waits
 * until the first getViewModel call.
 */
package com.rentevia.mobileui.ui;

import androidx.lifecycle.LifecycleOwner;

import viewmodel.SinesterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

final class GarroviaViewModelLazy extends Lambda implements Function0 {
    private final LifecycleOwner owner;

    GarroviaViewModelLazy(LifecycleOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        KClass viewModelKClass = Reflection.getOrCreateKotlinClass(SinesterViewModel.class);

        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(viewModelKClass, owner, null, null, null));
    }
}

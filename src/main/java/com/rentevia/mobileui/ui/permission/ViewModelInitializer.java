package com.rentevia.mobileui.ui.permission;

import androidx.lifecycle.o_2;

import injection.ViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import permissions.PermissionViewModel;

/**
 * Resolves PermissionViewModel for the owner. It passes null where the onboarding initializer
 * passes an owner provider.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final o_2 owner;

    public ViewModelInitializer(o_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PermissionViewModel.class);
        return ViewModelResolver.resolveViewModel(this.owner, viewModelClass, null);
    }
}

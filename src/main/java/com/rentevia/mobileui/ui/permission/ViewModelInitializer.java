/*
 * Lazy initializer that resolves PermissionViewModel from the global Koin container for the owner
 * given at construction, passing no owner provider.
 */
package com.rentevia.mobileui.ui.permission;

import androidx.lifecycle.LifecycleOwner;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import permissions.PermissionViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public ViewModelInitializer(LifecycleOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PermissionViewModel.class);
        // Invoked only on the first access of the fragment's lazy; Koin must already be started,
        // as GlobalContext.get() throws otherwise.
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(viewModelClass, this.owner, null, null, null));
    }
}

/*
 * Function that, when invoked, fetches RouterNavigator from the Koin root scope of the given
 * component, with no qualifier and no parameters. BaseFragment wraps it in a lazy, so the lookup
 * runs once on first use.
 */
package com.rentevia.mobileui.base;


import android.content.ComponentCallbacks;

import router.RouterNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

final class RouterProvider extends Lambda implements Function0 {
    private final ComponentCallbacks callbacks;

    RouterProvider(ComponentCallbacks callbacks) {
        super(0);

        this.callbacks = callbacks;
    }

    @Override
    public Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(RouterNavigator.class), null, null);
    }
}

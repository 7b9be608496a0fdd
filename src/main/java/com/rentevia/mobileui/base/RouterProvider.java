package com.rentevia.mobileui.base;

import a2.c_2;

import android.content.ComponentCallbacks;

import router.RouterNavigator;

import yc.a_2;

import zc.k_2;
import zc.r_2;

/**
 * Each invoke does a fresh lookup of RouterNavigator in the given component's scope.
 */
final class RouterProvider extends k_2 implements a_2 {
    private final ComponentCallbacks callbacks;

    RouterProvider(ComponentCallbacks callbacks) {
        super(0);

        this.callbacks = callbacks;
    }

    @Override
    public Object invoke() {
        return c_2.s(callbacks).b.b(null, r_2.a(RouterNavigator.class), null);
    }
}

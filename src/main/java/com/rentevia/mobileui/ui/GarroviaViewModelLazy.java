package com.rentevia.mobileui.ui;

import androidx.lifecycle.LifecycleOwner;

import q6.b_2;

import viewmodel.SinesterViewModel;

import yc.a_2;

import zc.d;
import zc.k_2;
import zc.r_2;

/**
 * Resolves SinesterViewModel scoped to the owner passed in, here the activity.
 */
final class GarroviaViewModelLazy extends k_2 implements a_2 {
    private final LifecycleOwner owner;

    GarroviaViewModelLazy(LifecycleOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        d viewModelKClass = r_2.a(SinesterViewModel.class);

        return b_2.n(owner, viewModelKClass, null);
    }
}

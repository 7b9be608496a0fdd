package com.rentevia.mobileui.base;

import androidx.lifecycle.Observer;

import oc.a_2;

import yc.l_2;

import zc.f_2;
import zc.j_2;

/**
 * Adapts a callback to an Observer whose identity is the callback itself.
 */
final class LambdaLiveDataObserver implements Observer, f_2 {

    private final l_2 callback;

    LambdaLiveDataObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public a_2<?> a() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.i(obj);
    }

    /**
     * Two wrappers around the same callback are equal and hash alike. Any Observer that also
     * implements f_2 can match.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof Observer && other instanceof f_2) {
            equal = j_2.a(callback, ((f_2) other).a());
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}

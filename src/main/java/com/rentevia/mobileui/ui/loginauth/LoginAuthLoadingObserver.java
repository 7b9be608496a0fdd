/*
 * One-argument callback given to the client-area login page: for true it makes the parent
 * LoginAuthFragment's loading shadow VISIBLE (0), for false GONE (8), and it returns Unit.
 */
package com.rentevia.mobileui.ui.loginauth;

import android.view.View;

import bindings.LoginAuthBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginAuthLoadingObserver extends Lambda implements Function1 {
    public final LoginAuthFragment fragment;

    public LoginAuthLoadingObserver(LoginAuthFragment loginAuthFragment) {
        super(1);
        this.fragment = loginAuthFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing cast, so a null or non-Boolean argument throws before any view is touched; the
        // binding is read on each call and must already be set by onCreateView.
        boolean visible = (Boolean) obj;
        LoginAuthBinding loginAuthBinding = this.fragment.binding;
        if (loginAuthBinding != null) {
            ((View) loginAuthBinding.loadingShadow).setVisibility(visible ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Returns a new LoginViewModel whatever class is asked for. The CreationExtras overload ignores
 * its extras and delegates to the one-argument create. The cast is unchecked, so a different
 * requested type fails only where the caller uses the result.
 */
package com.rentevia.aas.authentication.ui.native_;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.login.LoginViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Fábrica simplificada que crea instancias de LoginViewModel.
 */
public final class NativeViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoginViewModel();
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}

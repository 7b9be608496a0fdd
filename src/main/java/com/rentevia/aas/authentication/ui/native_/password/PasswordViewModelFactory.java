/*
 * Returns a new PasswordViewModel whatever class is requested. The CreationExtras overload ignores
 * its extras and delegates. The unchecked cast means a mismatched type fails only where the result
 * is used.
 */
package com.rentevia.aas.authentication.ui.native_.password;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Fábrica simplificada que crea instancias de PasswordViewModel.
 */
public final class PasswordViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PasswordViewModel();
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}

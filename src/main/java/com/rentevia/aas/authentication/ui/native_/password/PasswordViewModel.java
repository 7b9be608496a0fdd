/*
 * Holds the password screen's state as LiveData: title, loading flag, outcome action, dialog
 * event, visibility and a NativeScreenConfig. Each public read name refers to the same object as
 * its mutable counterpart, so a write through either reaches every observer. Loading and visible
 * start false, action and dialog start null, the title starts unset, and uiState starts from the
 * all-defaults config.
 */
package com.rentevia.aas.authentication.ui.native_.password;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import password.ForgottenPasswordView;

/**
 * ViewModel de la pantalla de contraseña.
 */
public final class PasswordViewModel extends ViewModel {

    /**
     * Public and assigned from outside; it stays null until then.
     */
    public ForgottenPasswordView repository;

    public final MutableLiveData<String> mutableTitle = new MutableLiveData<>();
    public final MutableLiveData<String> title = mutableTitle;

    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loading = mutableLoading;

    public final MutableLiveData<PasswordOutcome> mutableAction = new MutableLiveData<>(null);
    public final MutableLiveData<PasswordOutcome> action = mutableAction;

    public final MutableLiveData<PasswordEvent> mutableDialog = new MutableLiveData<>(null);
    public final MutableLiveData<PasswordEvent> dialog = mutableDialog;

    public final MutableLiveData<Boolean> mutableVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> visible = mutableVisible;

    public final MutableLiveData<NativeScreenState.NativeScreenConfig> mutableUiState = new MutableLiveData<>(
        new NativeScreenState.NativeScreenConfig()
    );
    public final MutableLiveData<NativeScreenState.NativeScreenConfig> uiState = mutableUiState;

}

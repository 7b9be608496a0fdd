package com.rentevia.mobileui.ui;

import android.content.DialogInterface;

import androidx.constraintlayout.widget.j_2;

import com.rentevia.apc.R;

import app.base.BaseActivity;
import app.base.ViewModelContract;

import oc.g_2;

import viewmodel.SinesterViewModel;

public final class NewGarroviaActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    /**
     * This holds a navigation graph id despite its name; getNavigationId returns it.
     */
    public final int layoutResId = R.navigation.navigation_new_garrovia;
    public final g_2 viewModelLazy = j_2.p(new GarroviaViewModelLazy(this));

    @Override
    public int getNavigationId() {
        return layoutResId;
    }

    /**
     * Dismissing any dialog that reports to this listener finishes the whole activity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public ViewModelContract getViewModel() {
        // The cast holds because the lazy resolves a SinesterViewModel.
        return (SinesterViewModel) viewModelLazy.a();
    }
}

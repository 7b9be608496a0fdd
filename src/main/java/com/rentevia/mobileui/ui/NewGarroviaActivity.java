/*
 * Activity that hosts the navigation_new_garrovia graph, which getNavigationId reports despite the
 * field being named layoutResId. Any dismissed dialog that reports here ends the activity with
 * RESULT_OK. The view model is resolved lazily.
 */
package com.rentevia.mobileui.ui;

import android.content.DialogInterface;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.rentevia.apc.R;

import app.base.BaseActivity;
import app.base.ViewModelContract;

import viewmodel.SinesterViewModel;

public final class NewGarroviaActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    public final int layoutResId = R.navigation.navigation_new_garrovia;
    /**
     * Lazy so the Koin lookup runs once, on first getViewModel, after construction rather than
     * during it.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new GarroviaViewModelLazy(this));

    @Override
    public int getNavigationId() {
        return layoutResId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The assistant has run its course (home reloads its page); a back press leaves it
        // cancelled instead.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ViewModelContract getViewModel() {
        return (SinesterViewModel) viewModelLazy.getValue();
    }
}

/*
 * Base dialog fragment that runs initialize right after creation and builds its view in a fixed
 * order. It inflates getLayoutId without attaching, then calls setupViews, then initViews, before
 * the view is returned. release runs on every start, including returns from the background.
 */
package com.rentevia.mobileui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.base.BaseViewContract;
import app.base.ViewModelContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<VM extends ViewModelContract> extends DialogFragment implements BaseViewContract<VM> {

    public BaseDialogFragment() {
        getArguments();
    }

    public abstract void setupViews();

    public abstract void initialize();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        initialize();
    }

    @Override
    public final View onCreateView(LayoutInflater inflaterB, ViewGroup containerB, Bundle savedInstanceStateB) {
        Intrinsics.checkNotNullParameter(inflaterB, "inflaterB");

        // attachToRoot is false because the fragment manager adds the returned view itself;
        // attaching here would add it twice.
        final View view = inflaterB.inflate(getLayoutId(), containerB, false);
        setupViews();
        initViews();

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        release();
    }
}

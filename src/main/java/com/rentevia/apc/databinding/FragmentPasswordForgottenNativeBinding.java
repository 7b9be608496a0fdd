/*
 * Inflates the forgotten-password layout and gathers its eleven child views into final fields.
 * inflate is the only way to get an instance: it inflates without attaching, adds the view to the
 * parent if asked, and hands the root to the private constructor. The constructor looks each view
 * up by id and throws at the first one missing, so a built binding holds no null view.
 */
package com.rentevia.apc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.rentevia.apc.R;

/**
 * Views of layout/fragment_password_forgotten_native (written by hand: no view binding generation
 * in this build).
 */
public final class FragmentPasswordForgottenNativeBinding {
    public final ConstraintLayout root;
    public final Button bForgottenPasswordNativeCancel;
    public final Button bForgottenPasswordNativeRecovery;
    public final ConstraintLayout clForgottenPasswordNativeForm;
    public final EditText etForgottenPasswordNativeUser;
    public final FrameLayout flForgottenPasswordNativeLoading;
    public final FrameLayout flToolbar;
    public final ImageView ivForgottenPasswordNativeBackground;
    public final ImageView ivForgottenPasswordNativeHeader;
    public final TextInputLayout tilForgottenPasswordNativeUser;
    public final TextView tvForgottenPasswordNativeSubtitle;
    public final TextView tvForgottenPasswordNativeTitle;

    /**
     * Lookups run in field order and search the whole tree under root, so views nested inside the
     * form are found too; an id whose view is of another class fails here with ClassCastException
     * when the result is assigned.
     */
    private FragmentPasswordForgottenNativeBinding(ConstraintLayout root) {
        this.root = root;
        this.bForgottenPasswordNativeCancel = required(root, R.id.bForgottenPasswordNativeCancel);
        this.bForgottenPasswordNativeRecovery = required(root, R.id.bForgottenPasswordNativeRecovery);
        this.clForgottenPasswordNativeForm = required(root, R.id.clForgottenPasswordNativeForm);
        this.etForgottenPasswordNativeUser = required(root, R.id.etForgottenPasswordNativeUser);
        this.flForgottenPasswordNativeLoading = required(root, R.id.flForgottenPasswordNativeLoading);
        this.flToolbar = required(root, R.id.flToolbar);
        this.ivForgottenPasswordNativeBackground = required(root, R.id.ivForgottenPasswordNativeBackground);
        this.ivForgottenPasswordNativeHeader = required(root, R.id.ivForgottenPasswordNativeHeader);
        this.tilForgottenPasswordNativeUser = required(root, R.id.tilForgottenPasswordNativeUser);
        this.tvForgottenPasswordNativeSubtitle = required(root, R.id.tvForgottenPasswordNativeSubtitle);
        this.tvForgottenPasswordNativeTitle = required(root, R.id.tvForgottenPasswordNativeTitle);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPasswordForgottenNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params from the parent
        // without adding it to the parent; when attachToParent is true, parent must be non-null
        // for addView.
        View view = inflater.inflate(R.layout.fragment_password_forgotten_native, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root view must be a ConstraintLayout, or this cast fails.
        return new FragmentPasswordForgottenNativeBinding((ConstraintLayout) view);
    }

    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

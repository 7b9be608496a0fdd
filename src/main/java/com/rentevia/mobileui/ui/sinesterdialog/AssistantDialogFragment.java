package com.rentevia.mobileui.ui.sinesterdialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsEvent;

import assistant.AssistantViewModel;

import kotlin.sequences.Sequence;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseDialogFragment;
import com.rentevia.mobileui.ui.NewGarroviaActivity;
import com.rentevia.mobileui.ui.home.HomeFragment;

import databinding.FragmentAssistantBinding;

import kotlin.LazyKt;

/**
 * Dialog asking whether to start the new garrovia flow. "No" only dismisses it. "Yes" hands off to
 * the owning HomeFragment.
 */
public final class AssistantDialogFragment extends BaseDialogFragment<AssistantViewModel> {

    public static final int DEFAULT_VALUE = 0;
    // region Properties
    public FragmentAssistantBinding binding;
    /**
     * Host fragment whose view model, result launcher and log tag are used when the user accepts.
     */
    public final HomeFragment homeFragment;
    // endregion

    /** The dialog's view model (AssistantViewModel from Koin), resolved on first use. */
    public final kotlin.Lazy<AssistantViewModel> viewModelLazy;

    /** For the fragment manager's re-creation; such a dialog has no host and dismisses itself. */
    public AssistantDialogFragment() {
        this(null);
    }

    public AssistantDialogFragment(HomeFragment fragment) {
        this.homeFragment = fragment;
        AssistantDialogFragment$OwnerProvider ownerProvider = new AssistantDialogFragment$OwnerProvider(this);
        // The lazy view model is created here and resolved on first use
        viewModelLazy = LazyKt.lazy(new AssistantDialogFragment$ViewModelInitializer(this, ownerProvider));
    }

    // region Lifecycle Methods
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    @Override
    public final void initialize() {
        // Restored by the fragment manager without its host fragment: nothing can answer "Yes".
        if (homeFragment == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final Sequence getRouter() {
        return null;
    }

    @Override
    public final void initViews() {
    }

    public final AssistantViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes();
            }
        }
        binding = FragmentAssistantBinding.bind(view);
        binding.btnModalAssistanceNo.setOnClickListener(v -> dismiss());
        Button btnModalAssistanceYes = binding.btnModalAssistanceYes;
        // The binding exposes this button as nullable. If it is absent, no listener is set and
        // only the "No" button responds.
        if (btnModalAssistanceYes != null) {
            btnModalAssistanceYes.setOnClickListener(v -> launchGarroviaActivity(this));
        }
    }
    // endregion


    // region Navigation Methods

    /** The "Yes" button's click (DispatchClickListener's default kind): see {@link #launchGarroviaActivity}. */
    public static void onAssistantButtonClick(AssistantDialogFragment fragment) {
        launchGarroviaActivity(fragment);
    }

    public static void launchGarroviaActivity(AssistantDialogFragment fragment) {
        // The analytics event is sent before the launch attempt, so it is recorded even when the
        // launch throws.
        HomeFragment homeFragment = fragment.homeFragment;
        homeFragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.VoiceAssistantYes.INSTANCE);
        try {
            Intent intent = new Intent(homeFragment.getContext(), NewGarroviaActivity.class);
            // Launching through the host's registered launcher delivers the result to
            // HomeFragment, not to this dialog.
            homeFragment.getAssistantLauncher().launch(intent);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null) {
                Log.e(homeFragment.getLogTag(), message);
            }
        }
        // Reached on both the success and failure paths.
        fragment.dismiss();
    }
    //endregion
}

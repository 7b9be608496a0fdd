/*
 * Exit step of onboarding. onCreateView inflates a layout and collects its continue and exit
 * buttons, button row, icon and two titles into an AssistantState holder, failing with the name of
 * the first view not found. onViewCreated then attaches a ViewClickListener to the continue button
 * and an ActionClickListener to the exit button, each built with this fragment. The
 * OnBoardingExitViewModel is resolved lazily from Koin by OnBoardingExitViewModelInitializer,
 * which is given this fragment both as owner and through an OwnerProvider.
 */
package com.rentevia.mobileui.ui.onboarding.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ViewModelContract;

import actionlistener.ActionClickListener;

import state.AssistantState;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import androidx.viewbinding.ViewBindings;

import onboarding.OnBoardingExitViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import clicklistener.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingExitFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;
    public AssistantState binding;
    /**
     * Set once in the constructor; the Koin resolution itself waits until the first getValue.
     */
    public final Lazy viewModel;

    public OnBoardingExitFragment() {
        // Only the provider and the lazy are built here; no Koin lookup happens during
        // construction, while the fragment is not yet attached.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModel = LazyKt.lazy(new OnBoardingExitViewModelInitializer(this, ownerProvider));
    }

    @Override
    public final ViewModelContract getViewModel() {
        return (OnBoardingExitViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root is cast to FrameLayout further down, so another root
        // type throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_on_boarding_exit, null, false);
        // missingId advances with each lookup in the order continue, exit, button row, icon, first
        // title, second title, so the exception reports the first absent view. If only the icon is
        // missing, the three earlier lookups pass and the icon's name is thrown.
        int missingId = R.id.fragment_on_boarding_exit_continue;
        // ViewBindings.findChildViewById searches inside the root's children and does not match
        // the root itself.
        Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.fragment_on_boarding_exit_continue);
        if (continueButton != null) {
            missingId = R.id.fragment_on_boarding_exit_exit;
            Button exitButton = (Button) ViewBindings.findChildViewById(view, R.id.fragment_on_boarding_exit_exit);
            if (exitButton != null) {
                missingId = R.id.fragment_on_boarding_exit_linearLayout2;
                LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        R.id.fragment_on_boarding_exit_linearLayout2);
                if (buttonsLayout != null) {
                    missingId = R.id.fragment_on_boarding_exit_main_icon;
                    ImageButton mainIcon = (ImageButton) ViewBindings.findChildViewById(view,
                            R.id.fragment_on_boarding_exit_main_icon);
                    if (mainIcon != null) {
                        missingId = R.id.fragment_on_boarding_exit_tv_main_title1;
                        TextView mainTitle1 = (TextView) ViewBindings.findChildViewById(view,
                                R.id.fragment_on_boarding_exit_tv_main_title1);
                        if (mainTitle1 != null) {
                            missingId = R.id.fragment_on_boarding_exit_tv_main_title2;
                            TextView mainTitle2 = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.fragment_on_boarding_exit_tv_main_title2);
                            if (mainTitle2 != null) {
                                FrameLayout root = (FrameLayout) view;
                                this.binding = new AssistantState(root, continueButton, exitButton, buttonsLayout,
                                        mainIcon, mainTitle1, mainTitle2);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Throws if onCreateView did not set the binding, before any listener is attached.
        AssistantState assistantState = this.binding;
        if (assistantState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) assistantState.continueButton).setOnClickListener(new ViewClickListener(7, this));
        AssistantState assistantState2 = this.binding;
        if (assistantState2 != null) {
            ((Button) assistantState2.exitButton).setOnClickListener(new ActionClickListener(8, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

package com.rentevia.mobileui.ui.sinesterassistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import app.garrovia.AssistantUrlHandler;
import app.garrovia.GarroviaAssistantViewModel;

import bindings.FragmentNewGarroviaAssistantBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The claim assistant's page (NewGarroviaActivity's only destination): asks its view model for the
 * assistant URL and loads it into the web view; an empty URL shows the error modal instead (see
 * AssistantUrlHandler, the URL's observer).
 */
public final class NewGarroviaAssistantFragment extends BaseFragment<GarroviaAssistantViewModel> {
    public static final int DEFAULT_ID = 0;

    /** Set between onViewCreated and onDestroyView. */
    public FragmentNewGarroviaAssistantBinding binding;

    private final Lazy<GarroviaAssistantViewModel> viewModelLazy = LazyKt.lazy(() ->
            (GarroviaAssistantViewModel) ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(
                    Reflection.getOrCreateKotlinClass(GarroviaAssistantViewModel.class), this, null, () -> this, null)));

    @Override
    public GarroviaAssistantViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_garrovia_assistant, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentNewGarroviaAssistantBinding.bind(view);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The assistant's own links stay in this web view.
        binding.webView.setWebViewClient(new WebViewClient());

        GarroviaAssistantViewModel viewModel = getViewModel();
        observeLiveData(viewModel.message, new AssistantUrlHandler(this));
        // A view created again (e.g. after rotation) gets the URL already found from the LiveData.
        if (viewModel.message.getValue() == null) {
            viewModel.loadAssistant(requireContext());
        }
    }

    /** Hides the progress and shows the web view. */
    public void showWebView() {
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}

/*
 * Second page of the login pager. onCreateView inflates a layout holding a title and a button and
 * stores them in a LoginVidaBinding, and onViewCreated then gives the button a ViewClickListener
 * built with this fragment. Its PlainLoginViewModel is resolved from Koin on first use by the
 * nested initializer and exposed through getViewModel; onViewCreated throws if onCreateView did
 * not set the binding.
 */
package com.rentevia.mobileui.ui.loginauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import app.base.ViewModelContract;
import app.permission.PlainLoginViewModel;

import viewbinding.LoginVidaBinding;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import clicklistener.ViewClickListener;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LoginVidaFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;
    public LoginVidaBinding binding;
    /**
     * The nested initializer runs once, on the first getValue, and the resolved
     * PlainLoginViewModel is reused after that.
     */
    public final Lazy viewModel = LazyKt.lazy(new LoginVidaViewModelInitializer(this));

    @Override
    public final ViewModelContract getViewModel() {
        return (PlainLoginViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root is cast to LinearLayoutCompat, so another root type
        // throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_login_vida, null, false);
        // Tracks the id being looked up, so a missing vidaButton or vidaTitle is named in the
        // exception thrown below.
        int missingId = R.id.vidaButton;
        Button vidaButton = (Button) view.findViewById(R.id.vidaButton);
        if (vidaButton != null) {
            missingId = R.id.vidaTitle;
            TextView vidaTitle = (TextView) view.findViewById(R.id.vidaTitle);
            if (vidaTitle != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                this.binding = new LoginVidaBinding(root, vidaButton, vidaTitle, 7);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoginVidaBinding loginVidaBinding = this.binding;
        if (loginVidaBinding != null) {
            ((Button) loginVidaBinding.vidaButton).setOnClickListener(new ViewClickListener(6, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * Resolves the same way as LoginAuthViewModelInitializer, but for PlainLoginViewModel with
     * this fragment as lifecycle owner; Koin must be started before the first getValue.
     */
    public static final class LoginVidaViewModelInitializer extends Lambda implements Function0 {
        public final LifecycleOwner owner;

        public LoginVidaViewModelInitializer(LifecycleOwner owner) {
            super(0);
            this.owner = owner;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PlainLoginViewModel.class);
            return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(orCreateKotlinClass, this.owner, null, null, null));
        }
    }
}

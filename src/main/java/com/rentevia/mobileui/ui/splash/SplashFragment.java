/*
 * Prepares authentication and device data while building the splash view, then waits on the view
 * model's biometric-enabled event to show a biometric prompt. onCreateView creates the shared
 * PKCEAuthenticator if none exists yet, then stores the device's Android ID through the view
 * model. It then registers SplashFragment$CallbackObserver against the view's lifecycle. The view
 * model comes from Koin lazily, so the first getViewModel call inside onCreateView triggers its
 * resolution.
 */
package com.rentevia.mobileui.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.auth.pkce.PKCEAuthenticator;

import app.base.SingleLiveEvent;

import com.rentevia.aas.authentication.model.AuthConfiguration;
import com.rentevia.aas.authentication.net.SLCommunicationAuthRepository;
import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import db.TokenStorage;

import kotlin.Lazy;
import kotlin.LazyKt;

import api.model.PreferenceModel;

import splash.SplashViewModel;

public final class SplashFragment extends BaseFragment<SplashViewModel> {


	public static final int DEFAULT_VALUE = 0;

	public SplashFragment() {

	}

	/**
	 * Created along with the fragment but not resolved until getViewModel is first called; both
	 * wrappers capture this instance, so this fragment is the owner.
	 */
	public final Lazy viewModelLazy = LazyKt.lazy(new SplashFragment$ViewModelInitializer(this, new SplashFragment$OwnerProvider(this)));

	@Override
	public final SplashViewModel getViewModel() {
		// Once the lazy has resolved it, every call returns the same instance.
		return (SplashViewModel) viewModelLazy.getValue();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = requireContext();
		// The configuration is built on every onCreateView call, but it is used only when the
		// authenticator below is created.
		AuthConfiguration configuration = new AuthConfiguration("YOUR_CLIENT_ID","YOUR_CLIENT_SECRET","https://portal.example/",
				"https://sso.example/auth/realms/3scale/protocol/openid-connect/auth",
				"https://api.example/apc/v1/perfiles/identidades/reseteo-password?dni=%s",
				"https://sso.example/auth/realms/3scale/rhsso-mobile-login/cookie-redem",
				"https://sso.example/auth/realms/3scale/protocol/openid-connect/token",false);
		// The static instance is created once; later calls reuse it and ignore the configuration
		// just built.
		if (PKCEAuthenticator.instance == null) {
			// The static authenticator outlives this fragment, so it receives the application
			// context, while token storage receives the fragment's context.
			Context applicationContext = context.getApplicationContext();
			String packageName = context.getPackageName();
			TokenStorage tokenStorage = new TokenStorage(context,packageName,28);
			SLCommunicationAuthRepository repository = new SLCommunicationAuthRepository(configuration.getDebugMode(),false,configuration);
			PKCEAuthenticator.instance = new PKCEAuthenticator(applicationContext,configuration,tokenStorage,repository);
		}

		// Without an activity or context, the device ID is not saved, but the observation below is
		// still registered.
		if (getActivity() != null) {
			Context context1 = getContext();
			if (context1 != null) {
				SplashViewModel viewModel = getViewModel();
				// This reads Settings.Secure.ANDROID_ID and saves it under the key PREF_DEVICE_ID;
				// a null result is passed on unchanged.
				String deviceId = Settings.Secure.getString(context1.getContentResolver(), "android_id");
				PreferenceModel preferenceModel = new PreferenceModel(deviceId, "PREF_DEVICE_ID");
				viewModel.savePreference(preferenceModel);
			}
		}
		SingleLiveEvent biometricEnabled = getViewModel().getBiometricEnabled();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		SplashFragment$BiometryPromptCallback biometryPromptCallback = new SplashFragment$BiometryPromptCallback(this);
		// Observing with the view lifecycle owner ties this observation to the view rather than to
		// the fragment, and every emitted value opens the biometric prompt.
		biometricEnabled.observe(viewLifecycleOwner, new SplashFragment$CallbackObserver(biometryPromptCallback));
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_splash, container, false);
	}


}

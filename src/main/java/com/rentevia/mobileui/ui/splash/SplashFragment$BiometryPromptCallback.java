/*
 * Shows a biometric prompt over the splash fragment when invoked with a value from the
 * biometric-enabled event. The title, subtitle, description and cancel text come from the
 * fragment's string resources, and the prompt's outcome goes to a SplashListener built on the same
 * fragment.
 */
package com.rentevia.mobileui.ui.splash;

import biometric.BiometricAuthenticator;

import app.biometry.BiometryConfiguration;

import com.rentevia.apc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import splash.SplashListener;

public final class SplashFragment$BiometryPromptCallback extends Lambda implements Function1 {
    public final SplashFragment $fragment;

    public SplashFragment$BiometryPromptCallback(SplashFragment SplashFragment) {
        super(1);
        $fragment = SplashFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The emitted value is not used; the prompt is always shown
        ((Boolean) obj).booleanValue();
        BiometricAuthenticator biometricAuthenticator = new BiometricAuthenticator($fragment);
        String string = $fragment.getString(R.string.biometry_title);
        String string2 = $fragment.getString(R.string.biometry_subtitle);
        String string3 = $fragment.getString(R.string.biometry_description);
        String string4 = $fragment.getString(R.string.biometry_cancellation);
        // The cancellation string labels the negative button of this biometry security type.
        BiometryConfiguration.SecurityType.BiometryWithNegativeText securityType = new BiometryConfiguration.SecurityType.BiometryWithNegativeText(string4);
        BiometryConfiguration biometryConfiguration = new BiometryConfiguration(string, string2, string3, securityType);
        biometricAuthenticator.showPrompt(biometryConfiguration, new SplashListener($fragment));
        // Unit is returned only because Function1 must return an object, and the observer ignores
        // it.
        return Unit.INSTANCE;
    }
}

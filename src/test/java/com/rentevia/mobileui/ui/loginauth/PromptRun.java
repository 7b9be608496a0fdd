package com.rentevia.mobileui.ui.loginauth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The user's finger on the sensor for a prompt that carries a cipher. Robolectric's prompt shadow
 * answers such prompts without their crypto object, so the success is handed to androidx's prompt
 * fragment with the cipher the app gave it, as the platform does.
 */
final class PromptRun {
    private PromptRun() {
    }

    static boolean showing() {
        return ShadowBiometricPrompt.getCurrentPrompt() != null;
    }

    static void succeedWithCipher(FragmentActivity activity) throws Exception {
        Fragment prompt = find(activity.getSupportFragmentManager());
        @SuppressWarnings("unchecked")
        Class<? extends ViewModel> type = (Class<? extends ViewModel>) Class.forName("androidx.biometric.BiometricViewModel");
        ViewModel model = new ViewModelProvider(activity).get(type);
        Method crypto = type.getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method succeeded = prompt.getClass().getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult.class);
        succeeded.setAccessible(true);
        succeeded.invoke(prompt, result.newInstance(crypto.invoke(model), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        ShadowBiometricPrompt.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment find(FragmentManager manager) {
        Fragment prompt = manager.findFragmentByTag("androidx.biometric.BiometricFragment");
        if (prompt != null) {
            return prompt;
        }
        for (Fragment fragment : manager.getFragments()) {
            prompt = find(fragment.getChildFragmentManager());
            if (prompt != null) {
                return prompt;
            }
        }
        return null;
    }
}

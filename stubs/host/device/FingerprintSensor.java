package device;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's fingerprint sensor behind android.hardware.biometrics.BiometricPrompt,
 * which Robolectric (the app's host) answers without the crypto object it was given. It keeps the
 * prompt the app shows with its crypto object; a run puts the enrolled finger on the sensor
 * (success with that same crypto object), presses the prompt's negative button, or ends it with an
 * error. Listed in robolectric.properties, so every run has it.
 */
@Implements(BiometricPrompt.class)
public class FingerprintSensor {
    private static Session current;

    @RealObject
    private BiometricPrompt prompt;

    private static final class Session {
        final BiometricPrompt prompt;
        final BiometricPrompt.CryptoObject crypto;
        final Executor executor;
        final BiometricPrompt.AuthenticationCallback callback;

        Session(BiometricPrompt prompt, BiometricPrompt.CryptoObject crypto, Executor executor,
                BiometricPrompt.AuthenticationCallback callback) {
            this.prompt = prompt;
            this.crypto = crypto;
            this.executor = executor;
            this.callback = callback;
        }
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        Session session = new Session(prompt, crypto, executor, callback);
        current = session;
        cancel.setOnCancelListener(() -> {
            if (current == session) {
                current = null;
            }
        });
    }

    /** The prompt on screen, or null. */
    public static BiometricPrompt showing() {
        return current == null ? null : current.prompt;
    }

    /** The enrolled finger on the sensor: the prompt succeeds with the crypto object it was given. */
    public static void touch() {
        Session session = end();
        session.executor.execute(() -> session.callback.onAuthenticationSucceeded(
                new BiometricPrompt.AuthenticationResult(session.crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
    }

    /** The user presses the prompt's negative button. */
    public static void pressNegativeButton() {
        Session session = end();
        Object button = ReflectionHelpers.getField(session.prompt, "mNegativeButtonInfo");
        Executor executor = ReflectionHelpers.getField(button, "executor");
        DialogInterface.OnClickListener listener = ReflectionHelpers.getField(button, "listener");
        executor.execute(() -> listener.onClick(null, DialogInterface.BUTTON_NEGATIVE));
    }

    /** The sensor ends the prompt with an error (BiometricPrompt.BIOMETRIC_ERROR_*). */
    public static void error(int code, String message) {
        Session session = end();
        session.executor.execute(() -> session.callback.onAuthenticationError(code, message));
    }

    private static Session end() {
        Session session = current;
        if (session == null) {
            throw new IllegalStateException("No biometric prompt is showing");
        }
        current = null;
        return session;
    }

    public static void reset() {
        current = null;
    }
}

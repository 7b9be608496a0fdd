/*
 * Relays BiometricPrompt outcomes to a CompletionCallback without reading the result's crypto
 * object: success calls onComplete, a rejected attempt calls onStart, and errors go to
 * BiometricAuthenticator.notifyAuthenticationError.
 */
package biometric;

import androidx.biometric.BiometricPrompt;

import crypto.CompletionCallback;

import splash.SplashListener;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
   public final CompletionCallback callback;
   public final BiometricAuthenticator owner;

   public BiometricAuthCallback(BiometricAuthenticator owner, SplashListener completionCallback) {
      this.owner = owner;
      this.callback = completionCallback;
   }

   @Override
   public final void onAuthenticationError(int errorCode, CharSequence errString) {
      Intrinsics.checkNotNullParameter(errString, "errString");
      // Errors go through the owner's static helper, which the encrypt and decrypt callbacks also
      // call with the same four kinds of argument, so all three prompts share one error path.
      BiometricAuthenticator.notifyAuthenticationError(this.owner, errorCode, this.callback, errString);
   }

   @Override
   public final void onAuthenticationFailed() {
      this.callback.onStart();
   }

   @Override
   public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      this.callback.onComplete();
   }
}

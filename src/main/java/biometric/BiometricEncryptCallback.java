/*
 * Finishes a biometric encryption. When the prompt succeeds, it encrypts the UTF-8 bytes of the
 * plain text with the cipher from the result's crypto object. It then passes the Base64 ciphertext
 * and the Base64 IV to onInfo. A failed encryption or a missing cipher ends in a single onResult
 * with a CryptoException. Rejected attempts call onStart, and errors go to
 * BiometricAuthenticator.notifyAuthenticationError.
 */
package biometric;

import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import app.biometric.storage.EncryptCallback;

import crypto.MessageCallback;

import kotlin.text.Charsets;

import javax.crypto.Cipher;

import android.util.Pair;

import exceptions.CryptoException;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricEncryptCallback extends BiometricPrompt.AuthenticationCallback {
   public final MessageCallback callback;
   public final String plainText;
   public final BiometricAuthenticator owner;

   public BiometricEncryptCallback(BiometricAuthenticator owner, EncryptCallback callback, String plainText) {
      this.owner = owner;
      this.callback = callback;
      this.plainText = plainText;
   }

   @Override
   public final void onAuthenticationError(int errorCode, CharSequence errString) {
      Intrinsics.checkNotNullParameter(errString, "errString");
      BiometricAuthenticator.notifyAuthenticationError(this.owner, errorCode, this.callback, errString);
   }

   @Override
   public final void onAuthenticationFailed() {
      this.callback.onStart();
   }

   @Override
   public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      MessageCallback callbacks = this.callback;
      Pair pair = null;
      Object outcome = null;
      BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
      if (cryptoObject != null) {
         Cipher cipher = cryptoObject.getCipher();
         if (cipher != null) {
            this.owner.getCryptoHelper();
            String plainText = this.plainText;
            Intrinsics.checkNotNullParameter(plainText, "plainText");

            try {
               byte[] bytes = plainText.getBytes(Charsets.UTF_8);
               Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
               byte[] encrypted = cipher.doFinal(bytes);
               // The IV is read from the same cipher after doFinal and is returned with the
               // ciphertext, because decrypt takes an iv alongside the encrypted data.
               pair = new Pair<>(Base64.encodeToString(encrypted, 0), Base64.encodeToString(cipher.getIV(), 0));
               outcome = pair;
            } catch (Exception e) {
               // a failed encryption leaves no result and is reported below
            }

            if (outcome != null) {
               callbacks.onInfo((String) pair.first, (String) pair.second);
            } else {
               callbacks.onResult(new CryptoException("Error to encrypt data"));
            }

            // outcome is set to the non-null cipher after either report, so the final check sends
            // no second error; exactly one of onInfo or onResult runs.
            outcome = cipher;
         }
      }

      // outcome is still null here only when the result had no crypto object or no cipher.
      if (outcome == null) {
         callbacks.onResult(new CryptoException("Error to encrypt data"));
      }

   }
}

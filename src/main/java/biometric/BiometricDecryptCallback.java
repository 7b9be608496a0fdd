/*
 * Finishes a biometric decryption. When the prompt succeeds, it takes the cipher from the result's
 * crypto object, Base64-decodes the ciphertext given at construction, decrypts it and reads the
 * bytes as UTF-8. The text goes to onMessage and any failure goes to onResult with a
 * CryptoException. A rejected attempt calls onStart, and errors go to
 * BiometricAuthenticator.notifyAuthenticationError.
 */
package biometric;

import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import app.biometric.storage.DecryptCallback;

import crypto.TextCallback;

import kotlin.text.Charsets;

import javax.crypto.Cipher;

import exceptions.CryptoException;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricDecryptCallback extends BiometricPrompt.AuthenticationCallback {
   public final TextCallback callback;
   public final String encryptedText;
   public final BiometricAuthenticator owner;

   public BiometricDecryptCallback(BiometricAuthenticator owner, DecryptCallback callback, String encryptedText) {
      this.owner = owner;
      this.callback = callback;
      this.encryptedText = encryptedText;
   }

   @Override
   public final void onAuthenticationError(int errorCode, CharSequence errString) {
      Intrinsics.checkNotNullParameter(errString, "errString");
      // Uses the same owner error handling as the other two prompt callbacks.
      BiometricAuthenticator.notifyAuthenticationError(this.owner, errorCode, this.callback, errString);
   }

   @Override
   public final void onAuthenticationFailed() {
      this.callback.onStart();
   }

   @Override
   public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      TextCallback callbacks = this.callback;
      BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
      Cipher cipher;
      // The assignment inside the condition leaves cipher non-null only when both the crypto
      // object and its cipher exist, and the null check below relies on that.
      if (cryptoObject != null && (cipher = cryptoObject.getCipher()) != null) {
         this.owner.getCryptoHelper();
         String encryptedText = this.encryptedText;
         Intrinsics.checkNotNullParameter(encryptedText, "encrypted");
         String text = "";

         try {
            // doFinal decrypts the whole input in one call with the cipher the prompt authorized;
            // malformed Base64 or a failed decryption throws here and ends in the catch.
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, 0));
            Intrinsics.checkNotNullExpressionValue(decrypted, "cipher.doFinal(\n        \u2026          )\n            )");
            text = new String(decrypted, Charsets.UTF_8);
         } catch (Exception e) {
            // A failed Base64 decoding or doFinal is reported as an error, not as empty text.
            callbacks.onResult(new CryptoException("Error to decrypt data"));
            return;
         }

         callbacks.onMessage(text);
      } else {
         // Marks the missing-cipher case so that the check below reports it.
         cipher = null;
      }

      // An error is also reported when the result carries no crypto object or no cipher. onMessage
      // and onResult are never both called.
      if (cipher == null) {
         callbacks.onResult(new CryptoException("Error to decrypt data"));
      }

   }
}

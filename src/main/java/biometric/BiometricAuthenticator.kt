package biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.biometric.storage.DecryptCallback
import app.biometric.storage.EncryptCallback
import app.biometry.BiometryConfiguration
import cipher.CryptoHelper
import com.rentevia.apc.R
import crypto.BaseCallback
import errors.BiometricError
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import splash.SplashListener

/**
 * Every call uses requireContext, so the fragment must be attached or the call throws
 * IllegalStateException.
 */
internal class BiometricAuthenticator(private val fragment: Fragment) : BiometricCryptoHandler {

    private val tag: String by lazy { javaClass.simpleName }
    /**
     * The service is taken from the application context, so the cached instance does not hold the
     * fragment's context.
     */
    private val keyguardManager: KeyguardManager by lazy {
        fragment.requireContext().applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }
    /**
     * One helper is shared by encrypt and decrypt and is created on first use.
     */
    val cryptoHelper : CryptoHelper by lazy {
        CryptoHelper()
    }

    /**
     * Encrypts a text using the device Biometric key, showing a biometric prompt
     *
     * @param configuration: biometry configuration
     * @param text to be encrypted
     * @param callback with a successful result or an error
     */
    override fun encrypt(
        configuration: BiometryConfiguration,
        text: String,
        callback: EncryptCallback
    ) {
        // Create the prompt attached to the fragment where it's used
        ContextCompat.getMainExecutor(fragment.requireContext())
            .let { executor ->
                BiometricPrompt(
                    this.fragment,
                    executor,
                    BiometricEncryptCallback(this, callback, text)
                )
            }.authenticate(
                buildPromptInfo(configuration),
                BiometricPrompt.CryptoObject(
                    this.cryptoHelper.getCipher(3)
                )
            )
    }

    /**
     * Decrypts a text using the device Biometric key, it shows a biometric prompt
     * so the user must success with the biometric authentication
     *
     * @param configuration: biometry configuration
     * @param text to be decrypted
     * @param iv base64 initialization vector used for the decryption
     * @param callback with a successful result or an error
     */
    override fun decrypt(
        configuration: BiometryConfiguration,
        text: String,
        iv: String,
        callback: DecryptCallback
    ) {
        // Create the prompt attached to the fragment where it's used
        ContextCompat.getMainExecutor(fragment.requireContext())
            .let { executor ->
                BiometricPrompt(
                    this.fragment,
                    executor,
                    BiometricDecryptCallback(this, callback, text)
                )
            }.authenticate(
                buildPromptInfo(configuration),

                BiometricPrompt.CryptoObject(
                    this.cryptoHelper.secretKey
                        .let { secret ->
                            this.cryptoHelper.cipher.also {
                                // The IV arrives as Base64 text. Decoding it and initialising the
                                // cipher happen before the prompt is shown, so a malformed IV
                                // throws here rather than in the callback.
                                it.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(Base64.decode(iv.toByteArray(Charsets.UTF_8), Base64.DEFAULT)))
                            }
                        }
                )
            )
    }

    /**
     * Creates the PromptInfo object using the builder pattern
     */
    private fun buildPromptInfo(configuration: BiometryConfiguration): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(configuration.title)
            .setSubtitle(configuration.subtitle)
            .setDescription(configuration.description)
            .setConfirmationRequired(configuration.confirmationRequired)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .apply {
                // Only strong biometrics are allowed, with no device credential, so the builder
                // requires a negative button text for both security types or build throws.
                when (val type = configuration.securityType) {
                    is BiometryConfiguration.SecurityType.BiometryWithNegativeText ->
                        setNegativeButtonText(type.negativeText)
                    is BiometryConfiguration.SecurityType.BiometryAndDeviceCredentials ->
                        setNegativeButtonText(
                            type.optionalNegativeText ?: this@BiometricAuthenticator.fragment.requireContext().getText(R.string.general_biometric_cancel)
                        )
                }
            }.build()

    /**
     * Checks whether strong biometrics, weak biometrics or the device credential
     * can be used to authenticate
     *
     * @return if authentication is available or not
     */
    override fun isAvailable(): Boolean =
        this.canAuthenticateWith(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) || this.canAuthenticateWith(BiometricManager.Authenticators.BIOMETRIC_WEAK) ||
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                    /**
                     * DEVICE_CREDENTIAL on its own is only supported by canAuthenticate above Q.
                     * Older devices fall back to whether a screen lock is set.
                     */
                    this.canAuthenticateWith(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                else keyguardManager.isDeviceSecure

    /**
     * Check if the device supports biometry
     * @param authenticators: flag of BiometricManager
     * @return if is available or not
     */
    private fun canAuthenticateWith(
        authenticators: Int
    ): Boolean = BiometricManager
        .from(this.fragment.requireContext())
        .canAuthenticate(authenticators)
        .let {
            // Three failure codes are logged for diagnosis; logging does not change the result.
            when (it) {
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Log.e(tag, "Biometric features are currently unavailable.")
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Log.e(tag, "The user hasn't associated any biometric credentials with their account.")
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Log.e(tag, "No biometric features available on this device.")
            }

            // Only BIOMETRIC_SUCCESS counts, and every other code returns false whether it was
            // logged or not.
            it == BiometricManager.BIOMETRIC_SUCCESS
        }

    /**
     * Shows a biometric prompt without a crypto object, choosing the allowed
     * authenticators from the configuration and the device state
     */
    fun showPrompt(
        configuration: BiometryConfiguration,
        listener: SplashListener
    ) {
        // Create the prompt attached to the fragment where it's used
        ContextCompat.getMainExecutor(fragment.requireContext())
            .let { executor ->
                BiometricPrompt(
                    this.fragment,
                    executor,
                    BiometricAuthCallback(this, listener)
                )
            }.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(configuration.title)
                    .setSubtitle(configuration.subtitle)
                    .setDescription(configuration.description)
                    .setConfirmationRequired(configuration.confirmationRequired)
                    .apply {
                        // No CryptoObject is passed here, so weak biometrics are allowed, unlike
                        // in buildPromptInfo.
                        when (val type = configuration.securityType) {
                            is BiometryConfiguration.SecurityType.BiometryWithNegativeText ->
                                this.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                    .setNegativeButtonText(type.negativeText)
                            is BiometryConfiguration.SecurityType.BiometryAndDeviceCredentials ->
                                when {
                                    // Branches are tried in order. The first applies only on a
                                    // secured device where both weak and strong biometrics are
                                    // usable.
                                    this@BiometricAuthenticator.keyguardManager.isDeviceSecure
                                            && this@BiometricAuthenticator.canAuthenticateWith(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                            && this@BiometricAuthenticator.canAuthenticateWith(BiometricManager.Authenticators.BIOMETRIC_STRONG) ->
                                        this.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                            .setNegativeButtonText(
                                                type.optionalNegativeText
                                                    ?: this@BiometricAuthenticator.fragment.requireContext().getText(R.string.general_biometric_cancel)
                                            )
                                    // This is reached on a secured device where the weak check
                                    // failed but the strong check passed.
                                    this@BiometricAuthenticator.keyguardManager.isDeviceSecure && this@BiometricAuthenticator.canAuthenticateWith(
                                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                                    ) -> this.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                                        .setNegativeButtonText(
                                            type.optionalNegativeText
                                                ?: this@BiometricAuthenticator.fragment.requireContext().getText(R.string.general_biometric_cancel)
                                        )
                                    // This is also taken for any device without a screen lock,
                                    // whatever its biometric state. Only a secured device with no
                                    // usable biometrics falls to the last branch, which allows the
                                    // device credential and so must not set a negative button
                                    // text.
                                    this@BiometricAuthenticator.keyguardManager.isDeviceSecure && this@BiometricAuthenticator.canAuthenticateWith(
                                        BiometricManager.Authenticators.BIOMETRIC_WEAK
                                    ) || !this@BiometricAuthenticator.keyguardManager.isDeviceSecure -> this.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                        .setNegativeButtonText(
                                            type.optionalNegativeText
                                                ?: this@BiometricAuthenticator.fragment.requireContext().getText(R.string.general_biometric_cancel)
                                        )
                                    else -> this.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                                }
                        }
                    }.build()
            )
    }

    companion object {

        /**
         * This method process authentication callback method onAuthenticationError,
         * and maps the error code to a domain error
         *
         * @param errorCode
         * @param errString
         */
        @JvmStatic
        fun notifyAuthenticationError(
            authenticator: BiometricAuthenticator,
            errorCode: Int,
            callback: BaseCallback,
            errString: CharSequence
        ) = if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            // ERROR_NEGATIVE_BUTTON means the user pressed the negative button, so it is reported
            // as a cancel rather than an error.
            callback.onCancel()
        } else {
            // Every other code, including other user cancellations, becomes a BiometricError
            // carrying the platform message.
            callback.onResult(BiometricError(errString.toString()))
        }
    }
}

package biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the user can sign in with a biometric on this device.
 */
public interface LocalSource {
    /** Emits true when a strong biometric is enrolled and usable, false otherwise. */
    Single<Boolean> checkBiometric();

    /** The check done with the device's BiometricManager, at each subscription. */
    static LocalSource of(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Context appContext = context.getApplicationContext();
        return () -> Single.fromCallable(() -> BiometricManager.from(appContext)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS);
    }
}

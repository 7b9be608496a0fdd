/*
 * Receives either an AuthToken on success or a Throwable on failure.
 */
package otpauth;

import com.rentevia.aas.authentication.model.AuthToken;

public interface OtpCallback {
    void onSuccess(AuthToken token);
    void onError(Throwable error);
}

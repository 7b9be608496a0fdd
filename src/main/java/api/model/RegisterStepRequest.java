/*
 * Bundles a registration payload with a step number and a required token for one registration
 * step. The payload may be null, and registerStep passes through Utils.requireNonZero first.
 */
package api.model;

import app.update.Utils;

import java.io.Serializable;

public final class RegisterStepRequest implements Serializable {
    public final RegisterRequestData data;
    public final int registerStep;
    public final String token;

    public RegisterStepRequest(RegisterRequestData data, int registerStep, String token) {
        Utils.requireNonZero(registerStep, "registerStep");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        this.data = data;
        this.registerStep = registerStep;
        this.token = token;
    }
}

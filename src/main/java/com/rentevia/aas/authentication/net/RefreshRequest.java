package com.rentevia.aas.authentication.net;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Cuerpo para la renovación del token mediante su refresh token.
 *
 * @property refreshToken token de refresco emitido previamente.
 * @property clientId identificador público de la aplicación.
 * @property clientSecret secreto de la aplicación.
 * @property grantType tipo de concesión (por defecto "refresh_token").
 */
public final class RefreshRequest {
    /**
     * These annotations fix the snake_case JSON keys, so renaming the fields does not change the
     * serialised names.
     */
    @SerializedName("refresh_token")
    private final String refreshToken;
    @SerializedName("client_id")
    private final String clientId;
    @SerializedName("client_secret")
    private final String clientSecret;
    @SerializedName("grant_type")
    private final String grantType;

    public RefreshRequest(String refreshToken, String clientId, String clientSecret, String grantType) {
        this.refreshToken = refreshToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
    }

    // Bit 8 of defaults selects the default grant type.
    public RefreshRequest(String refreshToken, String clientId, String clientSecret, String grantType, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults = 8 gives "refresh_token" whatever grantType is passed; defaults = 0
        // keeps the given value. No other bit is read.
        this(refreshToken, clientId, clientSecret, (defaults & 8) != 0 ? "refresh_token" : grantType);
    }

    public final String getClientId() {
        return clientId;
    }

    public final String getClientSecret() {
        return clientSecret;
    }

    public final String getGrantType() {
        return grantType;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }
}

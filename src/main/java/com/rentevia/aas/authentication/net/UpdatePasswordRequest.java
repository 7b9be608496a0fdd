package com.rentevia.aas.authentication.net;

/**
 * Cuerpo de la petición de actualización de contraseña.
 *
 * @property nif documento del usuario.
 * @property authToken token de autenticación.
 */
public final class UpdatePasswordRequest {
    /**
     * Both values are stored exactly as given; nothing here checks for null or format.
     */
    private final String nif;
    private final String authToken;

    public UpdatePasswordRequest(String nif, String authToken) {
        this.nif = nif;
        this.authToken = authToken;
    }

    public final String getAuthToken() {
        return authToken;
    }

    public final String getNif() {
        return nif;
    }
}

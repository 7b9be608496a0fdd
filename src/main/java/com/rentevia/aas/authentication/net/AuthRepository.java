package com.rentevia.aas.authentication.net;

import com.rentevia.aas.authentication.model.AuthToken;

import coroutines.context.Continuation;

import core.Result;
import core.Unit;

import api.ApiResponse;

/**
 * Contrato de acceso a datos del módulo de autenticación.
 */
public interface AuthRepository {

    /**
     * Every method delivers a Result wrapping an ApiResponse through the given continuation; the
     * Object return carries no static type.
     */
    Object getCookies_0E7RQCE(String code, CookiesRequest body,
                      Continuation<? super Result<ApiResponse<Unit>>> continuation);

    /**
     * The token methods share the AuthToken response; only the request body differs.
     */
    Object getTokenAuthorizationCode_gIAlu_s(TokenAuthorizationCodeRequest body,
                                     Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getTokenClientCredentials_gIAlu_s(TokenClientCredentialsRequest body,
                                     Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getTokenByPassword_gIAlu_s(TokenCredentialsRequest body,
                              Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getRefreshToken_gIAlu_s(RefreshRequest body,
                           Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object requestUpdatePassword_gIAlu_s(UpdatePasswordRequest body,
                                 Continuation<? super Result<ApiResponse<Unit>>> continuation);
}

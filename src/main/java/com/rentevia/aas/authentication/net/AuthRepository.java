/*
 * Declares the authentication network calls in the Kotlin coroutine calling convention. Each
 * method takes a request body and a Continuation, and its Object return is either the finished
 * value or the coroutine suspension marker. The final value arrives as a Result wrapping an
 * ApiResponse. Token calls yield AuthToken, while getCookies and requestUpdatePassword yield Unit.
 */
package com.rentevia.aas.authentication.net;

import com.rentevia.aas.authentication.model.AuthToken;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

import network.ApiResponse;

/**
 * Contrato de acceso a datos del módulo de autenticación.
 */
public interface AuthRepository {

    /**
     * Unlike the other calls, getCookies takes a code alongside its body.
     */
    Object getCookies(String code, CookiesRequest body,
                      Continuation<? super Result<ApiResponse<Unit>>> continuation);

    Object getTokenAuthorizationCode(TokenAuthorizationCodeRequest body,
                                     Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getTokenClientCredentials(TokenClientCredentialsRequest body,
                                     Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getTokenByPassword(TokenCredentialsRequest body,
                              Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object getRefreshToken(RefreshRequest body,
                           Continuation<? super Result<ApiResponse<AuthToken>>> continuation);

    Object requestUpdatePassword(UpdatePasswordRequest body,
                                 Continuation<? super Result<ApiResponse<Unit>>> continuation);
}

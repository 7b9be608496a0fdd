/*
 * Requests a client-credentials token from the shared PKCE authenticator and passes its access
 * token, or the failure, to the sink.
 */
package repository.coroutines

import app.auth.pkce.PKCEAuthenticator
import network.ResultSink

internal suspend fun NetworkRenteViaRepository.accessTokenCoroutine(callback: ResultSink<String>) {
    with(PKCEAuthenticator.getInstance()) {

            getTokenByClientCredentials()
                .onSuccess {
                    // A null result or a blank token goes to error, so success only ever receives
                    // a non-blank string.
                    if (!it?.accessToken.isNullOrBlank())
                        callback.success(it?.accessToken!!)
                    else
                        callback.error(Throwable("Empty Access Token"))
                }
                .onFailure { callback.error(it) }

    }
}

/*
 * Wraps getRefreshToken in a coroutine-scoped lambda that runs the refresh only when invoked.
 */
package app.auth.pkce

import com.rentevia.aas.authentication.model.AuthToken
import kotlinx.coroutines.CoroutineScope

fun PKCEAuthenticator.newToken(
    refreshToken: String
): suspend CoroutineScope.() -> Result<AuthToken?> = {
    getRefreshToken(refreshToken)
}

package app.marketing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Below API 33: the SDK could not be started, so push counts as disabled.
 */
class PushDisabledFallback(private val cont: Continuation<Boolean>) : () -> Unit {
    override fun invoke() = cont.resume(false)
}

package app.marketing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * From API 33 on, with the permission granted: the SDK could not be started, so push can't be on.
 */
class PushFallbackOnError(private val cont: Continuation<Boolean>) : () -> Unit {
    override fun invoke() = cont.resume(false)
}

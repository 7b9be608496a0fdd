package app.marketing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The SDK could not be started (from API 33 on, with the permission granted; below it, always), so
 * push can't be on.
 */
class PushFallbackOnError(private val cont: Continuation<Boolean>) : () -> Unit {
    override fun invoke() = cont.resume(false)
}

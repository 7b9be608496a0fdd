/*
 * Suspends the caller, then rethrows the given exception into it from a task run on
 * Dispatchers.Default, so the throw comes after a real suspension.
 */
package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(e: Exception) {
    // Suspends, then rethrows the exception once resumed through the default dispatcher
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(e) })
        // Returning this marker means the result arrives later through the continuation.
        COROUTINE_SUSPENDED
    }
}

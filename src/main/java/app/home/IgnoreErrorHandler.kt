/*
 * Error callback that discards every throwable it receives, doing nothing.
 */
package app.home

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}

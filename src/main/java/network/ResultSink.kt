package network

/**
 * Receives the outcome of one call: exactly one of success or error.
 */
interface ResultSink<T> {
    fun success(value: T)

    fun error(throwable: Throwable)
}

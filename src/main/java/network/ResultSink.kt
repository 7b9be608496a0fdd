package network

/**
 * Receives the outcome of one call: exactly one of success or error.
 */
interface ResultSink<T> {
    fun success(value: T)

    fun error(throwable: Throwable)
}

/** The sink of a Single's emitter: success emits the value; an error after disposal is dropped. */
fun <T : Any> io.reactivex.SingleEmitter<T>.asResultSink(): ResultSink<T> = object : ResultSink<T> {
    override fun success(value: T) = onSuccess(value)

    override fun error(throwable: Throwable) {
        tryOnError(throwable)
    }
}

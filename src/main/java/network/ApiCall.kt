package network

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe

/**
 * One HTTP call as a Single: each subscription runs the source, which passes the call's outcome
 * to the subscriber. Once the subscriber has disposed, an outcome that comes later is dropped.
 */
class ApiCall<T : Any>(private val source: SingleOnSubscribe<T>) : Single<T>() {

    /** A call whose start hands its outcome to a sink. */
    constructor(start: (ResultSink<T>) -> Unit) : this(SingleOnSubscribe { emitter -> start(emitter.asResultSink()) })

    override fun subscribeActual(observer: SingleObserver<in T>) {
        create(source).subscribe(observer)
    }
}

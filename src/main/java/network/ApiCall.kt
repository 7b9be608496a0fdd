package network

import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * One HTTP call as a Single: each subscription runs start, whose sink passes the call's outcome
 * to the subscriber. Once the subscriber has disposed, an outcome that comes later is dropped.
 */
class ApiCall<T : Any>(private val start: (ResultSink<T>) -> Unit) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        create<T> { emitter ->
            start(object : ResultSink<T> {
                override fun success(value: T) = emitter.onSuccess(value)

                override fun error(throwable: Throwable) {
                    emitter.tryOnError(throwable)
                }
            })
        }.subscribe(observer)
    }
}

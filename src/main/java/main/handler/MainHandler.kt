/*
 * Creates asynchronous Handlers, whose messages are not held back by synchronization barriers, for
 * a given Looper. The main-thread dispatcher is built once when the object is initialized.
 * createHandler takes one of three routes depending on the SDK level and which constructor can be
 * found.
 */
package main.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

    /**
     * runCatching turns any failure during creation into null instead of failing the object's
     * initialization.
     */
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Inicializa una instancia del [Handler] para el [looper].
     *
     * @param[looper] El [Looper] controlador de eventos.
     * @return El [Handler] asíncrono creado.
     */
    fun createHandler(looper: Looper): Handler {
        // On API 28 and above, the createAsync factory is looked up and called by reflection as a
        // static method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )

            return createAsync.invoke(null, looper)
                    as Handler
        }

        // Below API 28, the constructor that takes an async flag is called by reflection with the
        // flag set to true.
        try {
            return Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // If that constructor is not found, a plain Handler is returned, and its messages are
            // synchronous.
            return Handler(looper)
        }
    }
}

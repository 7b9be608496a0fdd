/*
 * Keeps a lazily created first-in, first-out queue of Runnable tasks and a use count, and calls
 * shutdown() once the count drops to zero or below while a shutdown is requested.
 */
package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.collections.ArrayDeque

internal abstract class EventLoop : CoroutineDispatcher() {
    companion object {
        const val ZERO = 0
    }

    private var useCount: Long = 0
    private var shutdownRequested = false

    private var taskQueue: ArrayDeque<Runnable>? = null

    fun enqueue(task: Runnable) {
        // The queue is created on the first enqueue, so an EventLoop that never gets a task holds
        // none.
        val unwrapped = taskQueue ?: ArrayDeque<Runnable>().also { taskQueue = it }
        unwrapped.addLast(task)
    }

    /**
     * Runs at most one task, on the calling thread, and returns false when the queue is absent or
     * empty.
     */
    fun processNextTask(): Boolean = taskQueue?.removeFirstOrNull()?.let { it.run(); true } ?: false

    // Unconfined uses are counted in the upper 32 bits, all other uses in the lower bits.
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 1L shl 32 else 1L
        when {
            useCount > ZERO -> return
            shutdownRequested -> shutdown()
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1L
        when (!unconfined) {
            true -> shutdownRequested = true
            false -> Unit
        }
    }

    /**
     * Long.MAX_VALUE means no work is pending, while 0 means a task can run now.
     */
    open val nextTaskTime: Long
        get() = if (taskQueue.isNullOrEmpty()) Long.MAX_VALUE else 0L

    open fun shutdown() = Unit
}

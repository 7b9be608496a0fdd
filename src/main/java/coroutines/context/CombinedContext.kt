/*
 * Holds a coroutine context as a left-nested chain in which each node keeps one element and
 * everything older on its left, ending in a single element. Lookups walk from the newest element
 * leftward, while fold visits the oldest first. Equality checks size, then that each element of
 * one context is present in the other.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Returns `true` if [other] has as many elements as this context and contains every one of them.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.contains(this)

    /**
     * Checks whether this context contains every element of [context].
     */
    private fun contains(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            // Each element of the other context must be found here by key with an equal value. The
            // walk ends at the leftmost node, which is cast to a plain element.
            if (this[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return this[(next as CoroutineContext.Element).key] == next
        }
    }

    // Helper function for equality check
    private fun CombinedContext.size(): Int {
        var cur = this
        // Counting starts at 2 because every node holds its own element plus at least one more on
        // its left. For example, Combined(Combined(a, b), c) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, the result is just left. If left is unchanged, the same
        // instance is returned, and if left becomes empty, the result collapses to the lone
        // element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Returns a hash code of [left] and [element] combined element
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
}

package app.util.sequence

import java.util.NoSuchElementException

// Sequence whose first value comes from a and each next one from getNextValue; it ends at the first null.
class GeneratorSequence<T : Any>(private val a: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {

    /**
     * Each iterator starts over from a, so the sequence can be iterated several times and a runs
     * each time.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var d: T? = null

        // -2: nothing computed yet, -1: value handed out, 0: finished, 1: value ready
        var e = -2

        fun a() {
            d = when (e) {
                -2 -> this@GeneratorSequence.a.invoke()
                else -> getNextValue(d!!)
            }
            e = if (d == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute at most once, because e becomes 0 or 1.
            if (e < 0) {
                a()
            }
            return e == 1
        }

        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (e < 0) {
                a()
            }
            if (e == 0) {
                throw NoSuchElementException()
            }
            // This cast is safe only when e is 1, which means d is non-null.
            val result = d as T
            e = -1
            return result
        }
    }
}

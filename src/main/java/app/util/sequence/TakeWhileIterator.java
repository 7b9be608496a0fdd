/*
 * Yields elements of a TakeWhileSequence's source up to, but not including, the first element
 * whose predicate result is false. It uses the same -1, 0 and 1 look-ahead states as
 * FilterIterator, so hasNext can be called any number of times between next calls.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TakeWhileIterator implements Iterator<Object>, KMappedMarker {

    public final TakeWhileSequence sequence;
    public final Iterator iterator;
    public Object nextItem;

    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next element
    public int state;

    public TakeWhileIterator(TakeWhileSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    /**
     * Reads exactly one source element. It stores the element with state 1 if the predicate
     * accepts it, and otherwise, or on an empty source, sets state 0. Example with x < 3 over [1,
     * 2, 5, 3]: it yields 1 and 2, then 5 fails and is consumed and lost. State 0 stops further
     * calls, so 3 is never read.
     */
    public final void computeNext() {
        Iterator it = this.iterator;

        if (it.hasNext()) {
            Object next = it.next();

            TakeWhileSequence sequence = this.sequence;
            if (((Boolean) ((Function1) sequence.predicate).invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public boolean hasNext() {

        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;

    }

    @Override
    public Object next() {

        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Resetting to -1 makes the following hasNext or next read and test a new element.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

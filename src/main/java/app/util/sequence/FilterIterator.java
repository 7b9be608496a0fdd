/*
 * Lazily yields the elements of a FilterSequence's source whose predicate result equals sendWhen.
 * It looks ahead by one element. Both hasNext and next compute the next match only while nextState
 * is -1, so calling hasNext several times neither skips nor repeats an element.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {

    public final Iterator iterator;
    public final FilterSequence filterSequence;
    public Object nextValue;
    // -1: not computed yet, 0: exhausted, 1: nextValue holds the next element
    public int nextState;

    public FilterIterator(FilterSequence filterSequence) {
        this.filterSequence = filterSequence;
        this.iterator = filterSequence.sequence.iterator();
        this.nextState = -1;
    }

    /**
     * Pulls source elements until one's predicate result equals sendWhen, stores it and sets state
     * 1. If the source ends first, it sets state 0. Example with sendWhen false and the null
     * check: source [null, "a"] skips null and stores "a".
     */
    public final void computeNext() {
        Object obj;
        while (true) {
            if (!this.iterator.hasNext()) {
                this.nextState = 0;
                return;
            }
            obj = this.iterator.next();
            boolean matches = ((Boolean) this.filterSequence.predicate.invoke(obj)).booleanValue();
            FilterSequence filterSequence = this.filterSequence;
            if (matches == filterSequence.sendWhen) {
                break;
            }
        }
        this.nextValue = obj;
        this.nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        // State 0 is never reset, so once the source is exhausted every later next throws and
        // hasNext stays false.
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clearing nextValue drops the reference to the returned element. State -1 makes the
        // following call pull a new element.
        this.nextValue = null;
        this.nextState = -1;
        return obj;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * A singleton sequence with no elements. drop returns the same instance for any count, and
 * iterator gives the JDK empty iterator, whose next throws NoSuchElementException.
 */
package app.util.sequence;

import java.util.Collections;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DropTakeSequence {

    public static final EmptySequence INSTANCE;

    static {
        EmptySequence emptySequence = new EmptySequence();
        INSTANCE = emptySequence;
    }

    @Override
    public Sequence drop(int i) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}

package app.util.sequence;

import java.util.Iterator;

import markers.IteratorMarker;

import text.TextSequence;

/**
 * Allows a sequence to be used in for-each loops. Each iterator call asks the wrapped sequence
 * again.
 */
public final class SequenceIterable implements Iterable<Object>, IteratorMarker {

    public final Sequence sequence;

    public SequenceIterable(TextSequence sequence) {

        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}

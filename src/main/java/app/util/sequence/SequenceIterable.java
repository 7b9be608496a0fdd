/*
 * Adapts a Sequence to java.lang.Iterable so it works in for-each loops. Each iterator() call goes
 * straight to the wrapped sequence, so a sequence that can be iterated only once stays that way.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {

        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}

/*
 * Wraps a source sequence and skips its first count elements without copying anything. Skipping
 * happens inside DropIterator on the first hasNext or next call, not when the sequence is built.
 * drop folds a further skip into a single DropSequence over the same source instead of nesting
 * wrappers.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {


    public final Sequence<T> sourceSequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int i) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sourceSequence = (Sequence<T>) sequence;
        this.count = i;
        // Zero is allowed and drops nothing. A negative count throws IllegalArgumentException
        // here, so the iterators can assume left starts at zero or more.
        boolean z = i >= 0;
        if (!z) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }


    public final Sequence<T> drop(int i) {
        int i2 = this.count;
        // Example: count 3 and drop(2) give DropSequence(source, 5). If the sum goes negative, as
        // on int overflow, the code wraps this sequence instead.
        int i3 = i2 + i;
        return i3 < 0 ? new DropSequence(this, i) : new DropSequence(this.sourceSequence, i3);
    }


    public final Iterator<T> iterator() {
        return new DropIterator(this);
    }


    // Skips the first count elements of the source, then yields the rest
    public final class DropIterator implements Iterator<T>, KMappedMarker {

        public final Iterator<T> iterator;

        public int left;

        public DropIterator(DropSequence<T> dropSequence) {

            this.iterator = dropSequence.sourceSequence.iterator();
            this.left = dropSequence.count;
        }

        @Override
        public T next() {
            // The same skip loop runs in hasNext and next, so whichever is called first consumes
            // up to left elements. If the source runs out first, left stays positive and the
            // source's hasNext decides the result.
            while (this.left > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.left--;
            }
            return this.iterator.next();
        }

        @Override
        public boolean hasNext() {
            while (this.left > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.left--;
            }
            return this.iterator.hasNext();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


}

/*
 * Lazily maps each source element through transformer, with no buffering. The output has exactly
 * as many elements as the source: hasNext is passed straight through, and each next applies the
 * transformer to one source element.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformSequence<T, R> implements Sequence<R> {

    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> callback) {

        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) callback;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformIterator(this);
    }

    /**
     * next uses the enclosing sequence's transformer through TransformSequence.this. The
     * constructor argument supplies only the source iterator, and when built by iterator() both
     * refer to the same sequence.
     */
    public final class TransformIterator implements Iterator<R>, KMappedMarker {

        public final Iterator<T> iterator;

        public TransformIterator(TransformSequence<T, R> transformSequence) {
            this.iterator = transformSequence.sequence.iterator();
        }

        @Override
        public R next() {
            // The transformer runs once per next call, and it also runs for values that a later
            // FilterSequence discards.
            return TransformSequence.this.transformer.invoke(this.iterator.next());
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

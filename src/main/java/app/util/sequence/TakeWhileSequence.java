package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Yields the elements of source while predicate holds, and stops at the first that fails.
 */
public final class TakeWhileSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final Function1<? super T, Boolean> predicate;

    public TakeWhileSequence(Sequence<T> source, Function1<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return (Iterator) new TakeWhileIterator(this);
    }
}

/*
 * A lazy filtering sequence. The only constructor fixes sendWhen to false and the predicate to
 * IsNullPredicate over a TransformSequence, so iteration keeps the transformed values that are not
 * null. Each iterator() call builds a new FilterIterator.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilterSequence<T> implements Sequence<T> {

    public final Sequence<T> sequence;
    public final Function1<T, Boolean> predicate;
    public final boolean sendWhen;


    public FilterSequence(TransformSequence transformSequence, IsNullPredicate isNullPredicate) {
        this.sequence = transformSequence;
        this.sendWhen = false;
        this.predicate = isNullPredicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilterIterator(this);
    }
}

/*
 * Factory helpers. asSequence wraps an existing iterator, and generateSequence builds a
 * GeneratorSequence whose first element comes from a constant supplier and whose later elements
 * come from the callback.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class Sequences {


    /**
     * Returns the same iterator on every call, so a second pass sees only the elements the first
     * pass left.
     */
    public static final class IteratorSequence<T> implements Sequence<T> {

        public final Iterator<T> iterator;

        public IteratorSequence(Iterator<? extends T> it) {
            this.iterator = (Iterator<T>) it;
        }

        @Override
        public Iterator<T> iterator() {
            return this.iterator;
        }
    }


    /**
     * A zero-argument function that returns its seed on every call. It supplies the first element
     * to GeneratorSequence.
     */
    public static final class InitialValue<T> extends Lambda<T> implements Function0<T> {


        final T seed;

        public InitialValue(T t) {
            super(0);
            this.seed = t;
        }


        public final T invoke() {
            return this.seed;
        }
    }


    public static <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = new IteratorSequence(it);
        // A freshly built IteratorSequence is not a ConstrainedSequence, so this always returns
        // the ConstrainedSequence wrapper.
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence(sequence);
    }


    public static <T> Sequence<T> generateSequence(T t, Function1<? super T, ? extends T> callback) {
        Intrinsics.checkNotNullParameter(callback, "nextFunction");
        // A null seed gives the empty singleton, and the callback is never called.
        if (t == null) {
            return EmptySequence.INSTANCE;
        }
        return new GeneratorSequence(new InitialValue(t), callback);
    }
}

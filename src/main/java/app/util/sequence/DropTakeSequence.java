package app.util.sequence;

/**
 * A sequence that can fold a further drop into itself instead of wrapping another sequence.
 */
public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence<T> drop(int count);
}

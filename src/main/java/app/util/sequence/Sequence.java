package app.util.sequence;

import java.util.Iterator;

/**
 * A lazily evaluated series of values. Each iterator() call starts a traversal; whether a second
 * traversal is allowed depends on the implementation.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}

/*
 * Exposes a BufferedReader's lines as a lazy Sequence, reading a line only when the iterator asks
 * for one. The iterator buffers one read-ahead line in pending, so hasNext can be called
 * repeatedly without consuming input, and a done flag stops reads after end of stream. All
 * iterators share the one reader, so a line taken by one is gone for the others, and the reader is
 * never closed here.
 */
package app.io;

import app.util.sequence.Sequence;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class LineSequence implements Sequence<String> {
    public final BufferedReader reader;

    public LineSequence(BufferedReader bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            private String pending;
            private boolean done;

            @Override
            public final boolean hasNext() {
                try {
                    String str = pending;
                    // Reading only when nothing is pending makes repeated hasNext calls harmless;
                    // once readLine has returned null, done keeps later calls from touching the
                    // reader.
                    if (str == null && !done) {
                        pending = reader.readLine();
                        if (pending == null) {
                            done = true;
                        }
                    }
                    return pending != null;
                } catch (IOException e) {
                    // The IOException escapes unchanged even though Iterator.hasNext declares no
                    // checked exceptions.
                    throw rethrow(e);
                }
            }

            @Override
            public final String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String str = pending;
                // Clearing pending hands the line over, so the next hasNext reads a fresh one.
                pending = null;
                Intrinsics.checkNotNull(str);
                return str;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }
}

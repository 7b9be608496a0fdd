/*
 * Checks the lazy sequence helpers together. A generated sequence of 1 to 6 serves as the source
 * for transform, filter, take-while and drop stages, each collected with
 * SequenceCollections.toList. The test also covers reading lines from a reader, one-shot sequences
 * over an iterator, and empty and invalid input.
 */
package app.util.sequence;

import static org.junit.Assert.*;

import app.io.LineSequence;
import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SequencesTest {
  @Test
  public void filtersMapsTakesDropsGeneratesAndReadsLines() {
    // The next function returns null once n reaches 6, which ends the sequence after 6.
    Sequence<Integer> upTo6 = Sequences.generateSequence(1, n -> n < 6 ? n + 1 : null);
    assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), SequenceCollections.toList(upTo6));
    // A second walk still yields six items, so this sequence can be iterated more than once.
    assertEquals("iterable again", 6, SequenceCollections.toList(new SequenceIterable(upTo6)::iterator).size());

    // map to null for odd numbers, then keep the non-null ones
    TransformSequence<Integer, String> evens = new TransformSequence<>(upTo6, n -> n % 2 == 0 ? "#" + n : null);
    FilterSequence<String> nonNull = new FilterSequence<>(evens, IsNullPredicate.INSTANCE);
    assertEquals(Arrays.asList("#2", "#4", "#6"), SequenceCollections.toList(nonNull));

    assertEquals(Arrays.asList(1, 2), SequenceCollections.toList(new TakeWhileSequence<>(upTo6, n -> n < 3)));
    DropSequence<Integer> dropped = new DropSequence<>(upTo6, 2);
    // Dropping 2 and then 2 more skips four items in total, leaving 5 and 6.
    assertEquals(Arrays.asList(5, 6), SequenceCollections.toList(dropped.drop(2)));

    Sequence<String> lines = new LineSequence(new BufferedReader(new StringReader("a\n\nb\n")));
    // The blank line between "a" and "b" is kept, but the trailing newline adds no empty last
    // element.
    assertEquals(Arrays.asList("a", "", "b"), SequenceCollections.toList(lines));

    Sequence<Integer> once = Sequences.asSequence(Arrays.asList(7, 8).iterator());
    assertEquals(Arrays.asList(7, 8), SequenceCollections.toList(once));
    // A sequence over an iterator hands out only one iterator; asking for a second throws
    // IllegalStateException.
    assertThrows(IllegalStateException.class, once::iterator);

    // empty and invalid input
    assertSame(EmptySequence.INSTANCE, Sequences.generateSequence(null, n -> n));
    assertSame(EmptySequence.INSTANCE, EmptySequence.INSTANCE.drop(3));
    assertEquals(Collections.emptyList(), SequenceCollections.toList(EmptySequence.INSTANCE));
    assertEquals(Collections.emptyList(), SequenceCollections.toList(new LineSequence(new BufferedReader(new StringReader("")))));
    // Dropping more items than exist yields an empty list rather than an error. A negative count,
    // by contrast, is rejected.
    assertEquals(Collections.emptyList(), SequenceCollections.toList(new DropSequence<>(upTo6, 10)));
    assertThrows(IllegalArgumentException.class, () -> new DropSequence<>(upTo6, -1));
  }
}

package app.crash;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator for comparing two {@link File} based on their filename prefixes.
 */
public final class FileNamePrefixComparator implements Comparator<File> {
  @Override
  public int compare(File lhs, File rhs) {
    // Compares only the first MAX_EVENTS (15) characters; shorter names throw
    // StringIndexOutOfBoundsException.
    final String lhsPrefix = lhs.getName().substring(0, EventStore.MAX_EVENTS);
    final String rhsPrefix = rhs.getName().substring(0, EventStore.MAX_EVENTS);

    return lhsPrefix.compareTo(rhsPrefix);
  }
}

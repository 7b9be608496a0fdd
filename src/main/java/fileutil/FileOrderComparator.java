package fileutil;

import java.io.File;
import java.util.Comparator;

/**
 * Orders report files by name, the latest first (kind 1): report names start with their session
 * id, which grows with time.
 */
public final class FileOrderComparator implements Comparator<File> {

    public FileOrderComparator(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown file order kind " + kind);
        }
    }

    @Override
    public int compare(File first, File second) {
        return second.getName().compareTo(first.getName());
    }
}

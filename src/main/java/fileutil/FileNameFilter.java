package fileutil;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the event files of a session folder. Kind 1 accepts every event file, kind 2 only the
 * on-demand ones, whose names end with "_".
 */
public final class FileNameFilter implements FilenameFilter {

    public static final String EVENT_PREFIX = "event";
    public static final String ON_DEMAND_SUFFIX = "_";

    public final int kind;

    public FileNameFilter(int kind) {
        if (kind != 1 && kind != 2) {
            throw new IllegalArgumentException("Unknown file filter kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(EVENT_PREFIX) && (kind == 1 || name.endsWith(ON_DEMAND_SUFFIX));
    }
}

package app.update2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import logging.Logger;

public final class UpdateConstants {
    /**
     * Raw, unsynchronized map; it starts empty and nothing here fills it.
     */
    public static final HashMap cache;

    static {
        // Only the map is kept; the other objects are built and dropped.
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        cache = new HashMap<>();
        new Logger("PlayCoreVersion");
    }
}

/*
 * Keeps a map of update settings and answers whether asset-only updates are on, filling in a
 * default of false on the first read.
 */
package app.update2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetOnlyUpdateStore {
    public final HashMap<String, Object> values = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Both methods lock this store, so filling in the default and a read never interleave.
     */
    public synchronized boolean isAssetOnlyUpdates() {
        if (!initialized.get()) {
            ensureDefaults();
        }
        Object backingValue = values.get("assetOnlyUpdates");
        // A missing or non-Boolean value reads as false.
        return !(backingValue instanceof Boolean) ? false : (Boolean) backingValue;
    }

    public synchronized void ensureDefaults() {
        boolean defaultValue = false;
        // putIfAbsent keeps a value that is already stored, so only a missing key gets the
        // default.
        values.putIfAbsent("assetOnlyUpdates", defaultValue);
        initialized.set(true);
    }
}

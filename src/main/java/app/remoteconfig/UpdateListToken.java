/*
 * Captures List<? extends RemoteUpdate> so Gson can read the array in getUpdates.
 */
package app.remoteconfig;

import java.util.List;

public final class UpdateListToken extends com.google.gson.reflect.TypeToken<List<? extends RemoteUpdate>> {
}

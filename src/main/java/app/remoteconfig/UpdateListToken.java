package app.remoteconfig;

import java.util.List;

/**
 * Subclassed so the List<RemoteUpdate> element type survives erasure for parsing.
 */
public final class UpdateListToken extends p8.a_2<List<? extends RemoteUpdate>> {
}

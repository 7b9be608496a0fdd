/*
 * Remote update rules and blocking texts, with a suspending activate step.
 */
package app.remoteconfig;

import java.util.List;

public interface RemoteConfigSource {
    Object activate(kotlin.coroutines.Continuation<? super Boolean> continuation);

    RemoteTexts getTexts();

    List<RemoteUpdate> getUpdates();
}

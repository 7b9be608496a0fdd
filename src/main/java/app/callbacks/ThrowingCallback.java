/*
 * Shared singleton TaskListener, instance, whose onEvent throws a NullPointerException through
 * throw null for every event it receives.
 */
package app.callbacks;

import app.tasks.TaskEvent;
import app.tasks.TaskListener;

public final class ThrowingCallback implements TaskListener {
    public static final ThrowingCallback instance = new ThrowingCallback();

    @Override
    public final void onEvent(TaskEvent event) {
        // always fails with a NullPointerException
        throw null;
    }
}

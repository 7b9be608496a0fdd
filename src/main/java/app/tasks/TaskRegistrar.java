package app.tasks;

import java.util.concurrent.Executor;

/**
 * Adding takes an Executor with the listener, and removal takes the listener.
 */
public interface TaskRegistrar {
    void subscribe(Executor executor, TaskListener taskListener);

    void unsubscribe(TaskListener taskListener);
}

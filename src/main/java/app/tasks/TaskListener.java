package app.tasks;

/**
 * Receives the events a {@link TaskRegistrar} delivers, on the executor it was subscribed with.
 */
public interface TaskListener {
    void onEvent(TaskEvent event);
}

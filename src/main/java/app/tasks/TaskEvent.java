package app.tasks;

/**
 * An event delivered to {@link TaskListener}s: its type and what it carries.
 */
public final class TaskEvent {
    public final Class<?> type;
    public final Object payload;

    public TaskEvent(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}

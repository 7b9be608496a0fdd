package app.tasks;

import com.google.firebase.messaging.m_2;

import java.util.concurrent.Executor;

/**
 * Adding takes an Executor with the listener, and removal takes an m_2 value.
 */
public interface TaskRegistrar {
    void subscribe(Executor executor, TaskListener taskListener);

    void unsubscribe(m_2 eventScheduler);
}

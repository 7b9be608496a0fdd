/*
 * Extends the datatransport Uploader by passing all nine collaborators to its constructor and also
 * keeping each one in a public final field, so code in this package can read them. The fields hold
 * the same references the superclass received, and they are set once in the constructor.
 */
package app.sync;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/**
 * The datatransport {@link Uploader}, keeping its collaborators in the fields the callbacks of
 * this package read (the Uploader's own fields are private).
 */
public class TransportUploader extends Uploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;
    /** Wall clock. */
    public final Clock clock;
    /** Uptime clock. */
    public final Clock uptimeClock;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    /**
     * The two Clock parameters share a type, so swapping them at a call site still compiles. The
     * first is stored as the wall clock and the second as the uptime clock, in the order the
     * superclass constructor takes them.
     */
    public TransportUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor,
               SynchronizationGuard guard, Clock clock, Clock uptimeClock, ClientHealthMetricsStore clientHealthMetricsStore) {
        super(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}

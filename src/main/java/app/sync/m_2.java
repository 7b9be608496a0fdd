package app.sync;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendResponse;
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
public class m_2 extends Uploader {
    public final Context a;
    public final BackendRegistry b;
    public final EventStore c;
    public final WorkScheduler d;
    public final Executor e;
    public final SynchronizationGuard f;
    /** Wall clock. */
    public final Clock g;
    /** Uptime clock. */
    public final Clock h;
    public final ClientHealthMetricsStore i;

    public m_2(Context a, BackendRegistry b, EventStore c, WorkScheduler d, Executor e,
               SynchronizationGuard f, Clock g, Clock h, ClientHealthMetricsStore i) {
        super(a, b, c, d, e, f, g, h, i);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** One upload attempt for the context (the Uploader's logAndUpdateState). */
    public final BackendResponse a(TransportContext transportContext, int attemptNumber) {
        return logAndUpdateState(transportContext, attemptNumber);
    }
}

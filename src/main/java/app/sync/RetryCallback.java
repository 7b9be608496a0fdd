/*
 * A critical section that asks the uploader's work scheduler to schedule a transport context
 * again, using one more than the attempt it holds. It always returns null. NetworkRetryTask runs
 * it under the guard when the device is offline.
 */
package app.sync;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


/**
 * Schedules the next attempt for a request.
 */
public final class RetryCallback implements SynchronizationGuard.CriticalSection<Object> {
    public final TransportUploader manager;
    public final TransportContext request;
    public final int attempt;

    public RetryCallback(TransportUploader manager, TransportContext request, int attempt) {
        this.manager = manager;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // For example, attempt 2 schedules attempt 3.
        int newAttempt = attempt + 1;
        manager.workScheduler.schedule(request, newAttempt);

        return null;
    }
}

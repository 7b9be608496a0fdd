/*
 * Runs one upload attempt for a transport context and then always runs the completion callback.
 * Store cleanup first runs under the synchronization guard. Then the device's active network is
 * checked. Offline, a RetryCallback inside the guard schedules the next attempt. Online, the
 * uploader's logAndUpdateState does the real work. If the guard itself fails, the next attempt is
 * scheduled directly through the work scheduler instead.
 */
package app.sync;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;


/**
 * Runs an upload attempt when the device is online, otherwise reschedules it.
 */
public final class NetworkRetryTask implements Runnable {
    public final TransportUploader manager;
    public final TransportContext request;
    public final int attempt;
    public final Runnable onDone;

    public NetworkRetryTask(TransportUploader manager, TransportContext request, int attempt, Runnable onDone) {
        this.manager = manager;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        final TransportContext request = this.request;
        final int attempt = this.attempt;
        final Runnable onDone = this.onDone;
        final TransportUploader manager = this.manager;
        final SynchronizationGuard queue = manager.guard;

        try {
            EventStore store = manager.eventStore;
            Objects.requireNonNull(store);
            // Cleanup happens before the connectivity check, so it runs even when the attempt is
            // then postponed.
            queue.runCriticalSection(store::cleanUp);
            ConnectivityManager connMan = (ConnectivityManager)
                manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connMan.getActiveNetworkInfo();
            // No active network info at all counts the same as a network that is not connected.
            boolean connected = netInfo != null && netInfo.isConnected();
            if (!connected) {
                queue.runCriticalSection(new RetryCallback(manager, request, attempt));
            } else {
                manager.logAndUpdateState(request, attempt);
            }
        } catch (SynchronizationException e) {
            // The guard has failed here, so the retry is scheduled without it, still using attempt
            // plus one.
            manager.workScheduler.schedule(request, attempt + 1);
        } finally {
            // onDone runs on every path: after an upload, after a reschedule, and when an
            // exception escapes.
            onDone.run();
        }
    }
}

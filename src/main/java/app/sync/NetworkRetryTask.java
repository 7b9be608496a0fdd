package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import app.sync.m_2;

/**
 * Runs an upload attempt when the device is online, otherwise reschedules it.
 */
public final class NetworkRetryTask implements Runnable {
    public final m_2 manager;
    public final g3.s_2 request;
    public final int attempt;
    public final Runnable onDone;

    public NetworkRetryTask(m_2 manager, g3.j_2 request, int attempt, Runnable onDone) {
        this.manager = manager;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        final g3.s_2 request = this.request;
        final int attempt = this.attempt;
        final Runnable onDone = this.onDone;
        final m_2 manager = this.manager;
        final o3.b_2 queue = manager.f;

        try {
            n3.d store = manager.c;
            Objects.requireNonNull(store);
            queue.d(new o0.d(1, store));
            ConnectivityManager connMan = (ConnectivityManager)
                manager.a.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connMan.getActiveNetworkInfo();
            boolean connected = netInfo != null && netInfo.isConnected();
            if (!connected) {
                queue.d(new RetryCallback(manager, request, attempt));
            } else {
                manager.a(request, attempt);
            }
        } catch (o3.a_2 e) {
            manager.d.a(request, attempt + 1);
        } finally {
            onDone.run();
        }
    }
}

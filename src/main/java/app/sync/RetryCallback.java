package app.sync;

import app.sync.m_2;

/**
 * Schedules the next attempt for a request.
 */
public final class RetryCallback implements o3.b_2.a_2 {
    public final m_2 manager;
    public final g3.s_2 request;
    public final int attempt;

    public RetryCallback(m_2 manager, g3.s_2 request, int attempt) {
        this.manager = manager;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object c() {
        int newAttempt = attempt + 1;
        manager.d.a(request, newAttempt);

        return null;
    }
}

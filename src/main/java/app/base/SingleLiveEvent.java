package app.base;

import android.util.Log;

import androidx.lifecycle.o_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

import zc.Intrinsics;

/**
 * LiveData for one-off events. A later observer is still registered, with only a warning logged.
 */
public final class SingleLiveEvent<T> extends s_2<T> {
    public static final int initialVersion;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        initialVersion = 0;
    }

    @Override
    public void e(o_2 owner, t_2<? super T> observer) {
        Intrinsics.f(owner, "owner");

        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // The observer is wrapped together with a reference to this event before it is registered.
        super.e(owner, new k9.a_2(this, observer, 1));
    }

    @Override
    public void j(T value) {
        // Set before posting, so pending is already true when the value arrives.
        this.pending.set(true);
        super.j(value);
    }
}

package app.handler;

import android.os.Handler;
import android.os.Looper;

import callbacks.MessageCallback;

/**
 * Handler bound to the looper passed in, not the creating thread's looper.
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, MessageCallback callback) {
        super(looper, callback);
    }
}

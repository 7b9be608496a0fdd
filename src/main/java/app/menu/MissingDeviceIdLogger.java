package app.menu;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error path of the device id read in the notification toggle: without a stored device id
 * (PREF_DEVICE_ID) there is nothing to send the consent for, so the failure is only logged.
 */
public final class MissingDeviceIdLogger extends Lambda implements Function1 {
    /** Stateless, so one shared instance serves all callers. */
    public static final MissingDeviceIdLogger INSTANCE = new MissingDeviceIdLogger();

    public MissingDeviceIdLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        Log.e("MenuViewModel", "No device id stored: the notification consent was not sent (" + error.getMessage() + ")");
        return Unit.INSTANCE;
    }
}

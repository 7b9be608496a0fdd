/*
 * Discards any Throwable it receives; FetchDeviceIdAction passes the shared INSTANCE as the
 * loadUserProfile error handler, so a profile load error triggers nothing here.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeviceIdErrorIgnorer extends Lambda implements Function1 {
    public static final DeviceIdErrorIgnorer INSTANCE = new DeviceIdErrorIgnorer();

    public DeviceIdErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}

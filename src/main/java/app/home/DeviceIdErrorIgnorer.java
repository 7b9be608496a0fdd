package app.home;

import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Error handler for the profile load in FetchDeviceIdAction. The error is dropped without logging.
 */
public final class DeviceIdErrorIgnorer extends KotlinLambda implements Callback {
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

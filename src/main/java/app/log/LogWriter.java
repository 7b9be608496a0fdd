package app.log;

import td.Logger;
import zc.Intrinsics;

public final class LogWriter implements NavigationAction {
    @Override
    public final void write(String message) {
        Intrinsics.f(message, "message");
        Logger instance = Logger.INSTANCE;
        // Every message goes to Logger with fixed extra arguments.
        Logger.log$default(Logger.INSTANCE, message, 0, 6);
    }
}

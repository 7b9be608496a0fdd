/*
 * Passes each line from OkHttp's HTTP logging interceptor to OkHttp's current platform logger at
 * INFO level, with no throwable.
 */
package app.log;

import okhttp3.internal.platform.Platform;
import kotlin.jvm.internal.Intrinsics;

public final class LogWriter implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform instance = Platform.Companion.get();
        instance.log(message, Platform.INFO, null);
    }
}

package report;

import stacktrace.CompositeStackTraceTrimmer;

/**
 * One crash or caught error of a session, as the crash store keeps it. Its stack trace is trimmed
 * to the stored limit when the event is made.
 */
public final class CrashEvent {

    public final long timestamp;
    /** "crash" for an uncaught exception, "error" for one the app logged. */
    public final String type;
    public final String exceptionType;
    public final String reason;
    public final StackTraceElement[] frames;

    public CrashEvent(long timestamp, String type, Throwable error) {
        this.timestamp = timestamp;
        this.type = type;
        this.exceptionType = error.getClass().getName();
        this.reason = error.getMessage();
        this.frames = new CompositeStackTraceTrimmer().trim(error.getStackTrace());
    }
}

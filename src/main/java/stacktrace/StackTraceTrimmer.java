package stacktrace;

/**
 * A strategy that shortens a stack trace before it is stored.
 */
public interface StackTraceTrimmer {

    /**
     * Returns the trimmed trace; a trace that needs no trimming may be returned as it is.
     */
    StackTraceElement[] trim(StackTraceElement[] elements);
}

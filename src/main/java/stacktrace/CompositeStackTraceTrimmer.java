package stacktrace;

/**
 * Composite strategy for trimming stack traces. The individual strategies are applied in
 * sequence until the desired depth is reached or if there are no strategies left.
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final StackTraceLimiter fallbackLimiter;

    public CompositeStackTraceTrimmer(final StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackLimiter = new StackTraceLimiter();
    }

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] elements) {
        // Traces already within DEFAULT_MAX_DEPTH are returned as the same array, without running
        // any trimmer.
        if (elements.length <= StackTraceLimiter.DEFAULT_MAX_DEPTH) {
            return elements;
        }
        StackTraceElement[] currentElements = elements;
        // With no trimmers, or when none gets under the limit, the fallback below still caps the
        // result at DEFAULT_MAX_DEPTH.
        for (StackTraceTrimmer trimmer : trimmers) {
            if (currentElements.length <= StackTraceLimiter.DEFAULT_MAX_DEPTH) {
                break;
            }
            currentElements = trimmer.trim(currentElements);
        }
        // in case the trimmers haven't worked and left the elements larger than max depth, fallback
        // to simply truncate the elements to force them to be of the desired max depth.
        return (currentElements.length > StackTraceLimiter.DEFAULT_MAX_DEPTH)
               ? fallbackLimiter.trim(currentElements)
               : currentElements;
    }
}

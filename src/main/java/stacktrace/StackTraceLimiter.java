/*
 * Caps a stack trace at 1024 frames by keeping its first and last halves and dropping the middle.
 */
package stacktrace;

public final class StackTraceLimiter implements StackTraceTrimmer {

    public static final int DEFAULT_MAX_DEPTH = 1024;

    public final int maxDepth;

    public StackTraceLimiter() {
        this.maxDepth = DEFAULT_MAX_DEPTH;
    }

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] elements) {
        // Arrays at or under the limit are returned as the same instance, not copied.
        if (elements.length <= maxDepth) {
            return elements;
        }
        final int half = maxDepth / 2;
        final int otherHalf = maxDepth - half;

        StackTraceElement[] trimmedElements = new StackTraceElement[maxDepth];
        System.arraycopy(elements, 0, trimmedElements, 0, otherHalf);
        // For 3000 frames, frames 0-511 and then 2488-2999 fill the 1024 slots.
        System.arraycopy(elements, elements.length - half, trimmedElements, otherHalf, half);
        return trimmedElements;
    }
}

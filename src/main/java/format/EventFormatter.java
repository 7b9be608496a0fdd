package format;

/**
 * Builds file names and messages out of parts.
 */
public final class EventFormatter {

    private EventFormatter() {
    }

    /** The parts one after the other, with nothing between them. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

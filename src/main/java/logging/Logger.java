package logging;

/**
 * Names the log tag of a part of the update code, as Play Core's internal logger does.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}

package settings;

/**
 * Holds the crash store's settings.
 */
public final class SettingsHolder implements SettingsProvider {

    /** Limits that apply to each session. */
    public static final class SessionData {
        /** The most event files one session keeps; older ones are deleted first. */
        public final int maxEvents;

        public SessionData(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }

    public static final class Settings {
        public final SessionData sessionData;

        public Settings(SessionData sessionData) {
            this.sessionData = sessionData;
        }
    }

    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Settings getSettings() {
        return settings;
    }
}

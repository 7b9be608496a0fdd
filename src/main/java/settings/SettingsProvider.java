package settings;

/**
 * Source of the crash store's settings in force.
 */
public interface SettingsProvider {
    SettingsHolder.Settings getSettings();
}

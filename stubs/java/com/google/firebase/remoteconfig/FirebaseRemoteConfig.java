// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which is not served and needs Google's servers. It keeps the called members: the settings and
// defaults the app sets, fetchAndActivate and getString. The values "on the server" are the ones a
// run hands over with setServerValues (or makes the next fetches fail with setFetchFails).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> serverValues = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private boolean fetchFails;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stand-in only: the values the Remote Config server holds for this app from now on. */
    public synchronized void setServerValues(Map<String, String> values) {
        serverValues.clear();
        serverValues.putAll(values);
    }

    /** Stand-in only: makes the following fetches fail (no network, throttled) or succeed again. */
    public synchronized void setFetchFails(boolean fails) {
        fetchFails = fails;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the server's values and activates them. The task answers true when the activated
     * values changed, false when they were already the active ones; it fails when the fetch does.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (fetchFails) {
            return Tasks.forException(new FirebaseRemoteConfigException("The fetch failed."));
        }
        boolean changed = !activated.equals(serverValues);
        activated.clear();
        activated.putAll(serverValues);
        return Tasks.forResult(changed);
    }

    /** The activated value of the key, else its default, else the empty string. */
    public synchronized String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }
}

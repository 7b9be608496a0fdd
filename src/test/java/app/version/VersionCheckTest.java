/*
 * Checks the first start after an app update. A stored version of 4.0.0 and a cached chart URL are
 * saved before launch. The test then waits for the stored version to become 4.0.1 and checks that
 * the cached entry is gone. The stored helper reads a preference string and turns any read error
 * into an empty string.
 */
package app.version;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import api.model.PreferenceModel;

import app.update3.AppUpdateManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.rentevia.mobileui.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.ContextPersistenceManager;

/**
 * The first start after an update: the version stored by the earlier one differs, so its cached
 * server data goes and this version is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @After
    public void stopApp() {
        AppStart.stopApp();
    }

    private static String stored(ContextPersistenceManager preferences, String key) {
        // Errors such as an absent key map to "", so a missing entry and an empty value read the
        // same. blockingGet waits for the read to finish.
        return preferences.getPreference(String.class, key).map(model -> (String) model.data).onErrorReturnItem("").blockingGet();
    }

    @Test
    public void anEarlierVersionsCacheIsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The fake store keeps the start's update check away from Play.
        AppUpdateManager.setPlayStore(new FakeAppUpdateManager(context));
        ContextPersistenceManager preferences = new ContextPersistenceManager(context);
        preferences.savePreference(new PreferenceModel("4.0.0", "PREF_APP_VERSION")).blockingAwait();
        preferences.savePreference(new PreferenceModel("https://old.example/cuadro-medico", "PREF_MEDICAL_CHART")).blockingAwait();

        AppStart.launch();
        // Polls for up to 10 seconds, draining the main looper on each pass so the app's start
        // work can run.
        long end = System.currentTimeMillis() + 10_000;
        while (!"4.0.1".equals(stored(preferences, "PREF_APP_VERSION")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("4.0.1", stored(preferences, "PREF_APP_VERSION"));
        // One more drain lets work queued after the version write finish before the check that the
        // cache entry is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", stored(preferences, "PREF_MEDICAL_CHART"));
    }
}

/*
 * Runs under Robolectric against the data layer that DataLayer starts before each test and stops
 * after it. Use cases come from the app's Koin graph, and their Single or Completable results are
 * driven to the end by DataLayer.await before any assertion. The first test saves two preferences
 * of different types, reads them back, then clears one through SavePreferenceListUseCase. The
 * second writes and reads the auth token through separate TokenStorage instances, so the value has
 * to come from storage rather than from instance state.
 */
package persistence;

import android.app.Application;

import java.util.Collections;
import java.util.NoSuchElementException;

import api.model.PreferenceModel;

import com.rentevia.aas.authentication.model.AuthToken;

import db.TokenStorage;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.DataLayer;

import standin.StandInServer;

import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceListUseCase;
import usecase.SavePreferenceUseCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Preferences through their use cases, and the auth token in its storage, survive a round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * Set anew in each setUp, so tearDown stops the server of the same test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = DataLayer.start(null);
    }

    @After
    public void tearDown() {
        DataLayer.stop(server);
    }

    /**
     * Builds the key from the expected value type and the key name. It returns the observer, so
     * each caller picks its own assertion: value or error.
     */
    private static TestObserver<PreferenceModel> read(Class<?> type, String key) {
        return DataLayer.await(DataLayer.get(GetPreferenceUseCase.class).execute(new GetPreferenceUseCase.PreferenceKey(type, key)));
    }

    @Test
    public void savedPreferenceReadsBackUntilCleared() {
        SavePreferenceUseCase save = DataLayer.get(SavePreferenceUseCase.class);
        // Both saves must complete before the reads below, because await only returns once the
        // source has ended or the deadline has passed.
        DataLayer.await(save.execute(new PreferenceModel("device-42", "PREF_DEVICE_ID"))).assertComplete();
        DataLayer.await(save.execute(new PreferenceModel(true, "PREF_LOGIN_FIRST"))).assertComplete();
        // assertValue compares PreferenceModel instances, so the value and the key must both
        // match.
        read(String.class, "PREF_DEVICE_ID").assertValue(new PreferenceModel("device-42", "PREF_DEVICE_ID"));
        // The primitive boolean.class is the type passed for a boolean preference.
        read(boolean.class, "PREF_LOGIN_FIRST").assertValue(new PreferenceModel(true, "PREF_LOGIN_FIRST"));

        DataLayer.await(DataLayer.get(SavePreferenceListUseCase.class).execute(Collections.singletonList("PREF_DEVICE_ID"))).assertComplete();
        // After SavePreferenceListUseCase is given the key, the read fails with
        // NoSuchElementException instead of yielding an empty value.
        read(String.class, "PREF_DEVICE_ID").assertError(NoSuchElementException.class);
    }

    @Test
    public void authTokenSurvivesInItsStorage() {
        Application app = RuntimeEnvironment.getApplication();
        AuthToken token = new AuthToken("access", 300, "id", 0, 1800, "refresh", "openid", "state", "Bearer");
        // Every step builds a new TokenStorage with the same arguments, so the token has to come
        // back from the shared storage.
        new TokenStorage(app, app.getPackageName(), 28).save(token, "SH_AUTH_TOKEN");
        assertEquals(token, new TokenStorage(app, app.getPackageName(), 28).get(AuthToken.class, "SH_AUTH_TOKEN"));
        // Saving null for the key makes a later get return null.
        new TokenStorage(app, app.getPackageName(), 28).save(null, "SH_AUTH_TOKEN");
        assertNull(new TokenStorage(app, app.getPackageName(), 28).get(AuthToken.class, "SH_AUTH_TOKEN"));
    }
}

/*
 * Exercises the password login of the native form against a server started fresh for each test,
 * with no strong biometric on the device. Each test launches the app, waits for the nested
 * SLLoginNativeFragment through loginForm, fills the fields with type and taps access; results are
 * read from the navigation destination, the token storage, preferences read through the app's use
 * cases and the requests the server recorded. The server handle is kept so a test can inspect
 * those requests.
 */
package com.rentevia.mobileui.ui.loginauth;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.NIF;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.PASSWORD;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.apc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Job 3: user and password to the token and cookie endpoints; the first login goes to settings,
 * later ones home; a wrong password shows the invalid-credentials dialog; access needs both fields;
 * the register link opens the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    /**
     * Assigned in setUp; firstLoginGoesToSettings reads its recorded requests to find the cookie
     * endpoint.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = LoginRun.startServer();
        LoginRun.biometrics(false);
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    /**
     * The form exists only once the app has navigated to login, and shown returns null until then,
     * so the view is read only after the wait.
     */
    private static View loginForm(FragmentActivity activity) throws InterruptedException {
        waitUntil("the native login shows", () -> LoginRun.shown(activity, SLLoginNativeFragment.class) != null);
        return LoginRun.shown(activity, SLLoginNativeFragment.class).requireView();
    }

    /**
     * Sets the user field, then the password field; the access button's enabled state follows what
     * both contain.
     */
    private static void type(View form, String user, String password) {
        ((EditText) form.findViewById(R.id.etLoginNativeUser)).setText(user);
        ((EditText) form.findViewById(R.id.etLoginNativePassword)).setText(password);
    }

    @Test
    public void wrongPasswordShowsTheInvalidCredentialsDialog() throws Exception {
        View form = loginForm(LoginRun.launch());
        View access = form.findViewById(R.id.bLoginNativeAccess);
        // Both fields start empty, so access starts disabled.
        assertFalse(access.isEnabled());
        // A user with an empty password still leaves access disabled; only the pair filled in
        // enables it.
        type(form, NIF, "");
        assertFalse("a missing password keeps access off", access.isEnabled());
        type(form, NIF, "not her password");
        assertTrue(access.isEnabled());
        access.performClick();
        waitUntil("a dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message is compared with the app's own string resource rather than a
        // literal text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_invalid_credentials),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A rejected login leaves nothing under SH_AUTH_TOKEN in the token storage.
        assertNull(LoginRun.storedToken());
    }

    @Test
    public void firstLoginGoesToSettings() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        View form = loginForm(activity);
        type(form, NIF, PASSWORD);
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        // With no PREF_LOGIN_FIRST stored yet, the login counts as the first one and lands on
        // settings.
        waitUntil("settings show", () -> destination(activity) == R.id.settingsFragment);
        assertNotNull(LoginRun.storedToken().getAccessToken());
        // After the first login PREF_LOGIN_FIRST reads back as false, which is what sends later
        // logins home.
        assertEquals(Boolean.FALSE, LoginRun.preference(boolean.class, "PREF_LOGIN_FIRST"));
        // The server keeps every request it served; the cookie endpoint's path must be among them.
        assertTrue("the session cookie is redeemed", server.requests().stream().anyMatch(r -> r.path().equals(StandInServer.COOKIE)));
    }

    @Test
    public void laterLoginGoesHome() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        View form = loginForm(activity);
        // Storing PREF_LOGIN_FIRST as false before submitting makes this login a later one.
        LoginRun.savePreference(Boolean.FALSE, "PREF_LOGIN_FIRST");
        type(form, NIF, PASSWORD);
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        waitUntil("home shows", () -> destination(activity) == R.id.homeFragment);
        // Once home shows, neither LoginContainerFragment nor LoginVidaFragment remains among the
        // activity's top-level fragments.
        assertTrue("the login's pages leave with it", activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(page -> page instanceof LoginContainerFragment || page instanceof LoginVidaFragment));
    }

    @Test
    public void registerLinkOpensTheRegistration() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        // The register link navigates to onBoardingFragment.
        loginForm(activity).findViewById(R.id.bLoginNativeRegisterUser).performClick();
        waitUntil("the registration shows", () -> destination(activity) == R.id.onBoardingFragment);
    }
}

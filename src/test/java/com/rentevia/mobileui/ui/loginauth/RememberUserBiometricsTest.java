/*
 * Covers remembering the user and storing the credentials behind the fingerprint prompt, on a
 * device that reports a strong biometric. storeCredentialsAndStartAgain runs a first session that
 * checks the remember box, logs in and touches FingerprintSensor so the credentials are written to
 * storage.sl and storage_ext.sl in the app's files directory, then drops the token, finishes the
 * activity and launches again to find the user prefilled and the biometry button shown. The
 * biometry test continues from that second launch; form, shows and the setup session are
 * package-visible so InvalidatedBiometricKeyTest reuses the same steps.
 */
package com.rentevia.mobileui.ui.loginauth;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.NIF;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.PASSWORD;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.visible;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.apc.R;

import java.io.File;
import java.nio.file.Files;

import app.auth.pkce.PKCEAuthenticator;
import device.FingerprintSensor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: "remember user" keeps the user name, and with biometrics the credentials are stored
 * encrypted behind the prompt; the biometry button decrypts them and logs in; a key invalidated by a
 * new enrollment clears them and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RememberUserBiometricsTest {
    /**
     * Taken when the test instance is built, from the application Robolectric creates for the
     * test.
     */
    private final File files = RuntimeEnvironment.getApplication().getFilesDir();

    @Before
    public void setUp() throws Exception {
        LoginRun.startServer();
        LoginRun.biometrics(true);
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    /**
     * Waits for the resumed native login fragment and returns its root view; static so other tests
     * in the package can call it.
     */
    static View form(FragmentActivity activity) throws InterruptedException {
        waitUntil("the native login shows", () -> LoginRun.shown(activity, SLLoginNativeFragment.class) != null);
        return LoginRun.shown(activity, SLLoginNativeFragment.class).requireView();
    }

    /** First session: remember the user, log in and let the prompt store the credentials; then log out. */
    FragmentActivity storeCredentialsAndStartAgain() throws Exception {
        FragmentActivity first = LoginRun.launch();
        View form = form(first);
        // The remember box is checked before the login is submitted, so this login keeps the user
        // name.
        form.findViewById(R.id.cbLoginNativeRememberUser).performClick();
        ((EditText) form.findViewById(R.id.etLoginNativeUser)).setText(NIF);
        ((EditText) form.findViewById(R.id.etLoginNativePassword)).setText(PASSWORD);
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        // With remember on and a biometric available, the successful login opens a sensor prompt
        // to store the credentials; touch answers it.
        waitUntil("the store prompt shows", () -> FingerprintSensor.showing() != null);
        FingerprintSensor.touch();
        waitUntil("the first login goes to settings", () -> destination(first) == R.id.settingsFragment);
        File encrypted = new File(files, "storage.sl");
        // Both files must exist once the prompt has been answered.
        assertTrue(encrypted.isFile() && new File(files, "storage_ext.sl").isFile());
        // The stored bytes, read as UTF-8, must not contain the password in plain text.
        assertFalse(new String(Files.readAllBytes(encrypted.toPath()), "UTF-8").contains(PASSWORD));

        // Saving null under the token key ends the session, so the second launch shows the login
        // rather than home.
        PKCEAuthenticator.getInstance().getTokenStorage().save(null, "SH_AUTH_TOKEN");
        first.finish();
        FragmentActivity second = LoginRun.launch();
        View again = form(second);
        // The remembered user name is prefilled and the remember box comes back checked.
        assertEquals(NIF, ((EditText) again.findViewById(R.id.etLoginNativeUser)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cbLoginNativeRememberUser)).isChecked());
        // The button appears only after the app checks the stored credentials, so it is waited for
        // rather than asserted.
        waitUntil("the biometry button shows", () -> visible(again.findViewById(R.id.tvLoginNativeBiometry)));
        return second;
    }

    @Test
    public void theBiometryButtonLogsInWithTheStoredCredentials() throws Exception {
        FragmentActivity activity = storeCredentialsAndStartAgain();
        // The button opens a second sensor prompt; its touch lets the app read the stored
        // credentials and log in, and since the first session already passed settings this login
        // lands on home.
        form(activity).findViewById(R.id.tvLoginNativeBiometry).performClick();
        waitUntil("the fetch prompt shows", () -> FingerprintSensor.showing() != null);
        FingerprintSensor.touch();
        waitUntil("home shows", () -> destination(activity) == R.id.homeFragment);
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text contains the given text,
     * used to find a snackbar's message anywhere under the root view.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // No shown TextView in this subtree contains the text.
        return false;
    }
}

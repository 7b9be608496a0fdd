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
import device.DeviceKeyStore;
import device.FingerprintSensor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4, second half: a key invalidated by a new enrollment clears the stored credentials and says
 * so; the next password login stores them again. It runs in a JVM of its own (surefire forks per
 * class), after a first app session of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class InvalidatedBiometricKeyTest {

    @Before
    public void setUp() throws Exception {
        LoginRun.startServer();
        LoginRun.biometrics(true);
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    @Test
    public void anInvalidatedKeyClearsTheCredentialsUntilThePasswordStoresThemAgain() throws Exception {
        View form = RememberUserBiometricsTest.form(new RememberUserBiometricsTest().storeCredentialsAndStartAgain());
        DeviceKeyStore.invalidateKeys();
        form.findViewById(R.id.tvLoginNativeBiometry).performClick();
        waitUntil("the snackbar says so", () -> RememberUserBiometricsTest.shows(form.getRootView(), "Tus credenciales han sido invalidadas"));
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage.sl").exists());
        assertFalse(visible(form.findViewById(R.id.tvLoginNativeBiometry)));

        // the password login stores them again at once, under a new key
        ((EditText) form.findViewById(R.id.etLoginNativePassword)).setText(PASSWORD);
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        waitUntil("the store prompt shows", () -> FingerprintSensor.showing() != null);
        FingerprintSensor.touch();
        waitUntil("the credentials are stored again", () -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage.sl").isFile());
    }

}

/*
 * Robolectric tests of the splash routing, each starting from a fresh LoginRun server. Before
 * launch, the tests set up a stored token with signIn, a stored biometric preference and the
 * device's biometric capability. They then drive the FingerprintSensor prompt by touch, negative
 * button or error, and wait for the navigation destination.
 */
package com.rentevia.mobileui.ui.splash;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.NIF;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.PASSWORD;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertNull;

import android.hardware.biometrics.BiometricPrompt;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.loginauth.LoginRun;

import device.FingerprintSensor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import permission2.PermissionItem;

/**
 * Job 1: where the splash goes. No stored token: login. A token and the biometric preference on:
 * the biometric prompt, then home on success and login on cancel or error. A token with it off: home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Before
    public void setUp() throws Exception {
        LoginRun.startServer();
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    private static void biometricPreference(boolean active) {
        // Stored under the same key as its id; only the active flag differs between tests.
        LoginRun.savePreference(new PermissionItem("PREF_SETTING_BIOMETRIC", "Biometría", false, null, active, 12), "PREF_SETTING_BIOMETRIC");
    }

    /** A stored token and the biometric preference on: the app starts and shows the prompt. */
    private static FragmentActivity launchToThePrompt() throws Exception {
        // The sign-in leaves a stored token, without which the splash goes straight to login.
        LoginRun.signIn(NIF, PASSWORD);
        biometricPreference(true);
        // The device's biometric capability is switched on as well before launch.
        LoginRun.biometrics(true);
        FragmentActivity activity = LoginRun.launch();
        // Every prompt test starts from this shown prompt.
        waitUntil("the biometric prompt shows", () -> FingerprintSensor.showing() != null);
        return activity;
    }

    @Test
    public void withoutTokenTheLoginShows() throws Exception {
        // There is no sign-in, so no token is stored.
        FragmentActivity activity = LoginRun.launch();
        waitUntil("the login screen shows", () -> destination(activity) == R.id.loginFragment);
    }

    @Test
    public void withTokenAndBiometricsThePromptLeadsHome() throws Exception {
        FragmentActivity activity = launchToThePrompt();
        // A successful touch authenticates and leads home.
        FingerprintSensor.touch();
        waitUntil("the home screen shows", () -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void cancellingThePromptLeadsToLogin() throws Exception {
        FragmentActivity activity = launchToThePrompt();
        FingerprintSensor.pressNegativeButton();
        waitUntil("the login screen shows", () -> destination(activity) == R.id.loginFragment);
    }

    @Test
    public void aPromptErrorLeadsToLogin() throws Exception {
        FragmentActivity activity = launchToThePrompt();
        // A lockout error ends at login, the same as a cancel.
        FingerprintSensor.error(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        waitUntil("the login screen shows", () -> destination(activity) == R.id.loginFragment);
    }

    @Test
    public void withTokenAndBiometricsOffHomeShows() throws Exception {
        LoginRun.signIn(NIF, PASSWORD);
        // The token is present but the preference is off.
        biometricPreference(false);
        FragmentActivity activity = LoginRun.launch();
        waitUntil("the home screen shows", () -> destination(activity) == R.id.homeFragment);
        // Home is reached without any prompt having been shown.
        assertNull(FingerprintSensor.showing());
    }
}

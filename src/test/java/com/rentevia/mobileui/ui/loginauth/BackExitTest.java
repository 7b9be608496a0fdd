/*
 * Checks that the login screen reached from the splash is the root of the app, so Back finishes
 * the activity. setUp starts the server before each launch, the test waits on LoginRun until the
 * native login fragment is shown, and tearDown stops everything.
 */
package com.rentevia.mobileui.ui.loginauth;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6: opened from the splash, the login screen is the app's root, and Back leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackExitTest {

    @Before
    public void setUp() throws Exception {
        // The splash talks to the server, so it must be running before LoginRun.launch.
        LoginRun.startServer();
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    @Test
    public void backOnTheRootLoginExits() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        waitUntil("the native login shows", () -> LoginRun.shown(activity, com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment.class) != null);
        // Being the loginFragment destination is what makes Back exit instead of returning to the
        // splash.
        assertTrue(destination(activity) == R.id.loginFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Finishing can follow the back press asynchronously, so it is awaited instead of
        // asserted.
        waitUntil("the app closes", activity::isFinishing);
    }
}

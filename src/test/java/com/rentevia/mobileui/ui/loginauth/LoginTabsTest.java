/*
 * Drives the login screen of a launched app: before each test a fresh server is started and the
 * device is set to have no strong biometric, and the one test waits for the native login form
 * inside LoginAuthFragment, checks the two tabs, switches between them while reading the analytics
 * log, then submits a wrong password to watch the loading shadow appear and go. Every wait uses
 * LoginRun.waitUntil, which idles the main looper in 50 ms steps and fails the test after twenty
 * seconds.
 */
package com.rentevia.mobileui.ui.loginauth;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.visible;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.logged;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.rentevia.apc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the login screen's two tabs (client area with the native login, life & pensions), the
 * analytics event of a tab change, and the loading shadow while a login runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTabsTest {

    @Before
    public void setUp() throws Exception {
        // startServer binds port 0 so the system picks a free port, and publishes the server's
        // base URL in the StandIn.PROPERTY system property.
        LoginRun.startServer();
        // Declares the device unable to authenticate with a strong biometric for this test.
        LoginRun.biometrics(false);
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    @Test
    public void tabsAnalyticsAndLoadingShadow() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        // The native form is nested below the login screen; LoginRun.shown searches child fragment
        // managers recursively and only returns a resumed fragment that has a view.
        waitUntil("the native login shows", () -> LoginRun.shown(activity, com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment.class) != null);
        assertEquals(R.id.loginFragment, destination(activity));
        LoginAuthFragment screen = LoginRun.shown(activity, LoginAuthFragment.class);
        TabLayout tabs = screen.requireView().findViewById(R.id.loginTabLayout);
        // Exactly two tabs are expected, index 0 the client area and index 1 life and pensions,
        // compared by their displayed titles.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Espacio cliente", tabs.getTabAt(0).getText().toString());
        assertEquals("Vida y pensiones", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        waitUntil("the life & pensions page shows", () -> LoginRun.shown(activity, LoginVidaFragment.class) != null);
        // The log check reads ShadowLog entries of the LogcatEventLogger tag, so the event text
        // only has to be a substring of a logged message.
        waitUntil("the tab event is sent", () -> logged("acceso a vida y pensiones"));
        LoginRun.shown(activity, LoginVidaFragment.class).requireView().findViewById(R.id.vidaButton).performClick();
        waitUntil("the portal button's event is sent", () -> logged("ir al portal de vida y pensiones"));
        // Going back to tab 0 logs its own event and brings back the native form used below.
        tabs.getTabAt(0).select();
        waitUntil("the client area tab event is sent", () -> logged("acceso a espacio cliente"));

        View shadow = screen.requireView().findViewById(R.id.loginLoadingShadow);
        assertFalse(visible(shadow));
        View form = LoginRun.shown(activity, com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment.class).requireView();
        ((EditText) form.findViewById(R.id.etLoginNativeUser)).setText(LoginRun.NIF);
        ((EditText) form.findViewById(R.id.etLoginNativePassword)).setText("wrong password");
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        // Asserted straight after the click, before any looper idling, so the click itself must
        // show the shadow.
        assertTrue("the shadow shows while the login runs", visible(shadow));
        // The shadow hides once the failed login ends; waitUntil idles the looper so the server's
        // answer can be delivered.
        waitUntil("the shadow hides when the login ends", () -> !visible(shadow));
    }
}

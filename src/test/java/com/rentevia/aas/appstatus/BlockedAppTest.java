/*
 * Checks that a blocking rule for the installed version makes the launched activity start
 * ActivityBlocked. The test then builds that activity from the captured intent and checks its
 * title, description, button text and header image, and that the button finishes it. Remote-config
 * values carry both the rule and the screen's texts, while a fake Play store keeps the update
 * check local. A second test only starts TestActivity.
 */
package com.rentevia.aas.appstatus;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.update3.AppUpdateManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rentevia.aas.appstatus.block.ActivityBlocked;
import com.rentevia.apc.R;
import com.rentevia.mobileui.AppStart;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A remote rule that blocks the installed version replaces the app with the blocked-app screen,
 * in the remote texts, whose button ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedAppTest {

    /**
     * Clears the process-wide state a launch leaves, so the next test can start the app again.
     */
    @After
    public void stopApp() {
        AppStart.stopApp();
    }

    @Test
    public void aBlockingRuleShowsTheBlockedScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppUpdateManager.setPlayStore(new FakeAppUpdateManager(context));
        long versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        Map<String, String> values = new HashMap<>();
        // It is blocking true for exactly the installed version code that selects the blocked
        // screen.
        values.put("android_app", "[{\"priority\":5,\"blocking\":true,\"version_code\":" + versionCode + "}]");
        values.put("android_texts", "{\"blocking_title\":\"Versión retirada\",\"blocking_description\":\"Instala la nueva versión.\",\"blocking_button\":\"Salir\"}");
        FirebaseRemoteConfig.getInstance().setServerValues(values);

        Activity main = AppStart.launch();
        Intent started = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds, draining the main looper and taking the next started intent
        // on each pass. The intent is kept once found, because getNextStartedActivity removes it
        // from the queue.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(main).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(started);
        assertEquals(ActivityBlocked.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent gives the screen the same extras the app passed to it.
        Activity blocked = Robolectric.buildActivity(ActivityBlocked.class, started).setup().get();
        assertEquals("Versión retirada", ((TextView) blocked.findViewById(R.id.tvBlockedTitle)).getText().toString());
        assertEquals("Instala la nueva versión.", ((TextView) blocked.findViewById(R.id.tvBlockedDescription)).getText().toString());
        Button close = blocked.findViewById(R.id.bBlockedClose);
        assertEquals("Salir", close.getText().toString());
        // Besides the remote texts, the header image must be visible and must hold a drawable.
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.ivBlockedHeader).getVisibility());
        assertNotNull(((ImageView) blocked.findViewById(R.id.ivBlockedHeader)).getDrawable());
        close.performClick();
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void theTestActivityStarts() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }
}

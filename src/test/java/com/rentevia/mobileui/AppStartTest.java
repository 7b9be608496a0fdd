/*
 * Checks the app's start path. The test runtime must use STLCApp as its application, and
 * MainActivity must host a navigation graph whose start destination is the splash. Exactly one
 * splash view must be created, with an ImageView as its first child. A fragment lifecycle
 * callback, registered before create, collects the splash views as they are made.
 */
package com.rentevia.mobileui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.base.NavHostActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.MainActivity;
import com.rentevia.mobileui.ui.splash.SplashFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: STLCApp, then the launcher activity hosting the main graph, which shows the splash first. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stop() {
        AppStart.stopApp();
    }

    @Test
    public void theLauncherActivityShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof STLCApp);
        // A device has an ANDROID_ID; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2b9c1e7a3d4b60");
        // The activity is built but not yet created, so callbacks can be registered before any
        // fragment exists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        List<View> splashViews = new ArrayList<>();
        // The true flag makes the callback recursive. That lets it see fragments in the
        // NavHostFragment's child manager as well as top-level ones.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        if (f instanceof SplashFragment) {
                            splashViews.add(v);
                        }
                    }
                }, true);
        // Only create and start run here; the splash view must already exist by then, without a
        // resume.
        MainActivity activity = controller.create().start().get();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(NavHostActivity.NAV_HOST_ID);
        assertEquals(R.id.splashFragment, host.getNavController().getGraph().getStartDestination());
        // Exactly one collected view means the splash view was created once.
        assertEquals(1, splashViews.size());
        assertTrue(((ViewGroup) splashViews.get(0)).getChildAt(0) instanceof ImageView);
    }
}

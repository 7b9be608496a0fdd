package com.rentevia.mobileui.ui;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import app.update3.AppUpdateManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A launch through a link: MainActivity asks Dynamic Links for the pending link and keeps the path
 * of the intent's data for the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void stopApp() {
        AppStart.stopApp();
    }

    @Test
    public void theLinkPathIsKeptForHome() {
        Context context = RuntimeEnvironment.getApplication();
        AppUpdateManager.setPlayStore(new FakeAppUpdateManager(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c1e7a3d4b60");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.setAction(Intent.ACTION_VIEW);
        launch.setData(Uri.parse("https://clientes.insurer.example/mis-productos"));
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/mis-productos", MainActivity.Companion.getPendingDataPath());
    }
}

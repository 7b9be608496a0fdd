package com.rentevia.mobileui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.auth.pkce.PKCEAuthenticator;
import device.DeviceKeyStore;
import device.FingerprintSensor;

import notifications.FirebaseTokenRegistrar;

import org.junit.Test;

import standin.StandInServer;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

/**
 * README's start command: starts the app as a device does (STLCApp from the manifest, the
 * launcher activity from its intent) with the stand-in server, and writes a PNG of the screen it
 * shows to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static ActivityController<? extends Activity> started;

    /** Starts the launcher activity of the installed app and lets its main looper run. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity the package manager resolves the intent to, as the launcher or a tapped link does. */
    public static Activity launch(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's starts without one.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c1e7a3d4b60");
        // The device's keystore, which Robolectric lacks (stubs/host).
        DeviceKeyStore.install();
        String target = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        started = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return started.get();
    }

    /** Turns the device: the platform builds the started activity again, with its fragments. */
    public static void rotate() {
        started.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Undoes the process-wide state an app start leaves, so the next test can start the app again. */
    public static void stopApp() {
        GlobalContext.stop();
        FirebaseTokenRegistrar.sharedInstance = null;
        PKCEAuthenticator.instance = null;
        FingerprintSensor.reset();
        DeviceKeyStore.uninstall();
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("standin.url", server.baseUrl());
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("App started: " + activity.getClass().getName() + " with the stand-in server at "
                + server.baseUrl() + "; screen written to " + png);
        stopApp();
        server.stop();
    }
}

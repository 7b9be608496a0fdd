/*
 * Drives the app's resume-time update check against Play's FakeAppUpdateManager, with update rules
 * supplied through remote-config server values. setUp installs a fresh fake store and empty rules
 * before each launch, and stopApp clears process-wide state afterwards so the next test can start
 * the app again. waitFor polls a condition while draining the main looper. findText walks the view
 * tree to locate on-screen text such as the snackbar message and its action.
 */
package app.update3;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rentevia.mobileui.AppStart;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The update check MainActivity runs on resume, with Play's FakeAppUpdateManager as the store and
 * the update rules handed to the remote config stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @After
    public void stopApp() {
        AppStart.stopApp();
    }
    /**
     * A fresh fake store is made for each test. Through it the tests make updates available,
     * accept and download them, and check which flow is visible.
     */
    private FakeAppUpdateManager store;
    private long versionCode;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        store = new FakeAppUpdateManager(context);
        // This must be set before AppStart.launch, so that the check started on resume talks to
        // this fake instead of Play.
        AppUpdateManager.setPlayStore(store);
        // Both the rules and the offered updates are written relative to this installed version
        // code.
        versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // Empty values mean a test sees no rules unless it sets its own.
        FirebaseRemoteConfig.getInstance().setServerValues(Collections.emptyMap());
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(10_000, condition);
    }

    /**
     * Each pass drains the main looper so posted callbacks run, then sleeps 10 ms so background
     * work can progress. The condition is checked once more after the deadline, so a late success
     * still counts. A condition that never holds costs the full timeout.
     */
    private static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text matches.
     * contentEquals compares any CharSequence by its characters, styled text included.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutAnUpdateNothingIsShown() throws Exception {
        // No update is set on the store here, so the rule alone must lead to nothing being shown.
        String rules = "[{\"priority\":5,\"blocking\":false,\"version_code\":" + versionCode + "}]";
        FirebaseRemoteConfig.getInstance().setServerValues(Collections.singletonMap("android_app", rules));
        Activity activity = AppStart.launch();
        // The check runs in the background: the rules are read, then the store answers "none".
        assertTrue(waitFor(() -> rules.equals(FirebaseRemoteConfig.getInstance().getString("android_app"))));
        // The condition never becomes true, so this is a one-second pause that keeps draining the
        // looper. It gives the store's answer time to arrive before the checks that nothing was
        // shown.
        waitFor(1_000, () -> false);
        assertFalse(store.isImmediateFlowVisible());
        assertFalse(store.isConfirmationDialogVisible());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aHighPriorityRuleRunsTheImmediateFlow() throws Exception {
        // Offering a version one above the installed one makes an update available.
        store.setUpdateAvailable((int) versionCode + 1);
        // A priority 5 rule for the installed version is expected to open the immediate flow, not
        // the flexible confirmation dialog.
        FirebaseRemoteConfig.getInstance().setServerValues(Collections.singletonMap("android_app",
                "[{\"priority\":5,\"blocking\":false,\"version_code\":" + versionCode + "}]"));
        AppStart.launch();
        assertTrue(waitFor(store::isImmediateFlowVisible));
        assertFalse(store.isConfirmationDialogVisible());
    }

    @Test
    public void aLowPriorityUpdateDownloadsAndOffersTheInstall() throws Exception {
        store.setUpdateAvailable((int) versionCode + 1);
        // With priority 1 and no remote rule, the flexible flow's confirmation dialog is expected
        // instead.
        store.setUpdatePriority(1);
        Activity activity = AppStart.launch();
        assertTrue(waitFor(store::isConfirmationDialogVisible));
        store.userAcceptsUpdate();
        store.downloadStarts();
        // Back from Play's dialog while it downloads: the check runs again and leaves the download be.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        waitFor(1_000, () -> false);
        assertFalse(store.isConfirmationDialogVisible());
        // 40 of 100 bytes is what produces the logged "Download percentage 40 / 100" line checked
        // below.
        store.setTotalBytesToDownload(100);
        store.setBytesDownloaded(40);
        store.downloadCompletes();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "La descarga se ha realizado con exito") != null));
        // The counts require each log line exactly once, even though the check ran a second time
        // on resume.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(log -> log.msg.equals("Download percentage 40 / 100")).count());
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(log -> log.msg.equals("Download finished")).count());
        // The user installs it from the snackbar's action.
        findText(root, "OK").performClick();
        // The install splash is visible right after the click, without any further looper
        // draining.
        assertTrue(store.isInstallSplashScreenVisible());
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("logging.LogcatEventLogger").stream()
                .anyMatch(log -> log.msg.contains("element_text=actualizar"))));
    }
}

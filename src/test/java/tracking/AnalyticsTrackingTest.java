/*
 * Launches the app under Robolectric, with a fake Play store whose update is offered at a higher
 * version code. The update prompt is then driven to a user cancel. The test then polls the shadow
 * log: the logcat tracker must record the navigation event with element_text=cancelar, and
 * Firebase logs the same event under the tag FA. Each wait idles the main looper, so that work
 * posted by the app runs.
 */
package tracking;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.update3.AppUpdateManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rentevia.mobileui.AppStart;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * An analytics event from a screen (MainActivity's update prompt, cancelled by the user) goes
 * through the analytics use case and the tracker to every tracking provider: the log and Firebase.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingTest {

    /**
     * Stops the app after each test, so the next launch starts from scratch.
     */
    @After
    public void stopApp() {
        AppStart.stopApp();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks. It returns the last
     * result, so the caller's assert fails on timeout instead of hanging.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    private static boolean logged(String tag, String part) {
        // True if any log entry under the tag contains the text anywhere in its message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(part));
    }

    @Test
    public void theCancelEventReachesEveryProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FakeAppUpdateManager store = new FakeAppUpdateManager(context);
        // The fake store must be in place before launch, so the app asks it for updates.
        AppUpdateManager.setPlayStore(store);
        FirebaseRemoteConfig.getInstance().setServerValues(Collections.emptyMap());
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // One above the installed version code, so the store reports a newer version.
        store.setUpdateAvailable(versionCode + 1);
        store.setUpdatePriority(1);
        AppStart.launch();
        // The store must show its confirmation dialog before the user steps below can be played.
        assertTrue(waitFor(store::isConfirmationDialogVisible));
        // The fake store goes through accept, download start and cancel, in that order.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.userCancelsDownload();

        assertTrue(waitFor(() -> logged("logging.LogcatEventLogger", "element_text=cancelar")));
        // The same event is logged under the name navigation.
        assertTrue(logged("logging.LogcatEventLogger", "EVENT: navigation, VALUES: "));
        assertTrue(waitFor(() -> logged("FA", "Logging event: origin=app,name=navigation")));
        assertTrue(logged("FA", "element_text=cancelar"));
    }
}

package app.remoteconfig;

import com.rentevia.mobileui.AppStart;
import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rentevia.apc.R;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RemoteConfigRepository over the Remote Config stand-in: the bundled defaults, then what a fetch
 * activates (true), and false when the fetch fails.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void stopApp() {
        AppStart.stopApp();
    }

    /** Runs activate() on a background thread, as the update check does, pumping the main looper. */
    private static Boolean activate(RemoteConfigRepository repository) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                answer.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.activate(continuation)));
            } catch (InterruptedException e) {
                answer.set(e);
            }
        });
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return (Boolean) answer.get();
    }

    @Test
    public void activatesTheServerValuesOverTheDefaults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        remote.setServerValues(Collections.emptyMap());
        remote.setFetchFails(false);
        RemoteConfigRepository repository = new RemoteConfigRepository(context);
        activate(repository);
        // The defaults XML: no update rules, and no texts, which fall back to R.string.blocking_*.
        assertTrue(repository.getUpdates().isEmpty());
        assertEquals(context.getString(R.string.blocking_title), repository.getTexts().getBlockingTitle());

        remote.setServerValues(Collections.singletonMap("android_app", "[{\"priority\":3,\"blocking\":false,\"version_code\":40001}]"));
        assertEquals(Boolean.TRUE, activate(repository));
        assertEquals(Collections.singletonList(new RemoteUpdate(3, false, 40001)), repository.getUpdates());
        // A fetch that succeeds answers true even when nothing changed.
        assertEquals(Boolean.TRUE, activate(repository));

        remote.setFetchFails(true);
        assertEquals(Boolean.FALSE, activate(repository));
        remote.setFetchFails(false);
        assertEquals(1, repository.getUpdates().size());
    }
}

package com.rentevia.mobileui.ui.home;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.mobileui.ui.loginauth.LoginRun;

import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.model.PreferenceModel;
import io.reactivex.observers.TestObserver;
import kotlin.jvm.internal.Reflection;
import permission2.PermissionItem;
import standin.StandInServer;
import usecase.GetPreferenceUseCase;

/**
 * A logged-in start: the stand-in server runs, the customer has signed in before (a stored token,
 * biometrics off), and the app opens from its launcher: splash, then home with its first page.
 */
public final class HomeRun {
    public static StandInServer server;
    public static FragmentActivity activity;

    private HomeRun() {
    }

    /** Starts the stand-in and signs the customer in (the first test customer is a tomador). */
    public static void signedIn(String nif, String password) throws Exception {
        server = LoginRun.startServer();
        LoginRun.signIn(nif, password);
        LoginRun.savePreference(new PermissionItem("PREF_SETTING_BIOMETRIC", "", false, null, false, 12), "PREF_SETTING_BIOMETRIC");
    }

    /** Opens the app and waits for home and the load of its first page. */
    public static HomeFragment launch() throws Exception {
        activity = LoginRun.launch();
        waitUntil("home shows", () -> LoginRun.shown(activity, HomeFragment.class) != null);
        HomeFragment home = LoginRun.shown(activity, HomeFragment.class);
        waitUntil("the first page loads", () -> web(home).getLastLoadedUrl() != null);
        return home;
    }

    public static HomeFragment open() throws Exception {
        signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        return launch();
    }

    public static ShadowWebView web(HomeFragment home) {
        return shadowOf(home.binding.webView);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored preference's value, or null when none is stored. */
    public static Object preference(Class<?> type, String key) {
        GetPreferenceUseCase useCase = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null);
        TestObserver<PreferenceModel> read = useCase.execute(new GetPreferenceUseCase.PreferenceKey(type, key)).test();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!read.isTerminated() && System.currentTimeMillis() < deadline) {
            idle();
            read.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return read.errorCount() == 0 && read.valueCount() == 1 ? read.values().get(0).data : null;
    }

    /** Whether the stand-in received a request whose path matches and whose body contains all the texts. */
    public static boolean received(String method, String pathRegex, String... bodyParts) {
        for (StandInServer.Recorded r : server.requests()) {
            boolean all = r.method().equals(method) && r.path().matches(pathRegex);
            for (String part : bodyParts) {
                all &= r.body() != null && r.body().contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** A main-frame link as the web view hands it to its client. */
    public static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}

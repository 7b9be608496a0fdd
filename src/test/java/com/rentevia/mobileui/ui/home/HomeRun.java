package com.rentevia.mobileui.ui.home;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.mobileui.ui.loginauth.LoginRun;

import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import permission2.PermissionItem;
import standin.StandInServer;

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
        return link(url, Collections.emptyMap());
    }

    /** A main-frame link with the given request headers. */
    public static WebResourceRequest link(String url, Map<String, String> headers) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        };
    }
}

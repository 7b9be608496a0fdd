/*
 * Exercises the home screen from a signed-in start; each test goes through HomeRun.signedIn,
 * either inside HomeRun.open or followed by HomeRun.launch when preferences must be seeded in
 * between. The tests call the WebViewClient, WebChromeClient and JS bridge directly, as the web
 * view would. They read the outcome from Robolectric shadows (loaded URLs, evaluated scripts,
 * started intents, toasts) and from values stored through LoginRun.preference. idle() flushes the
 * main looper before fragments or written files are checked. tearDown resets MainActivity's static
 * pending data path and stops the server, so nothing carries into the next test.
 */
package com.rentevia.mobileui.ui.home;

import static com.rentevia.mobileui.ui.home.HomeRun.idle;
import static com.rentevia.mobileui.ui.home.HomeRun.link;
import static com.rentevia.mobileui.ui.home.HomeRun.web;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.MainActivity;
import com.rentevia.mobileui.ui.loginauth.LoginRun;
import com.rentevia.mobileui.ui.ratingdialog.RatingDialogFragment;
import com.rentevia.webview.view.RenteViaWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import api.model.UserProfileModel;
import permission2.PermissionItem;

/** The home screen's jobs (issue 7), each from a logged-in start with the stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000. The long literal keeps 100 * DAY
     * (8,640,000,000) from overflowing int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void tearDown() {
        // The pending path lives on the companion object and outlives the activity, so resetting
        // it keeps a path set by one test from steering the next test's first page.
        MainActivity.Companion.setPendingDataPath("");
        LoginRun.stop();
    }

    @Test
    public void firstPageLoadsWithTokenLanguageAndRequestIdThenRoutesByScript() throws Exception {
        HomeFragment home = HomeRun.open();
        ShadowWebView web = web(home);
        Uri page = Uri.parse(web.getLastLoadedUrl());
        // Clearing the query compares only scheme, host and path; the query parameters are checked
        // one by one below.
        assertEquals("https://clientes.portal.example/inicio", page.buildUpon().clearQuery().build().toString());
        assertEquals(LoginRun.storedToken().getAccessToken(), page.getQueryParameter("webviewtoken"));
        assertEquals("android", page.getQueryParameter("remoteAppName"));
        assertNotNull(page.getQueryParameter("language"));
        // The request id is only required to be present, since its value is not fixed.
        assertNotNull(web.getLastAdditionalHttpHeaders().get("x-request-id"));

        // The shadow web view only records loads, so the test fires onPageFinished itself; that
        // call is what hides the progress bar.
        web.getWebViewClient().onPageFinished(home.binding.webView, page.toString());
        assertEquals(View.GONE, home.binding.progressBar.getVisibility());
        home.binding.bottomNavigation.setSelectedItemId(R.id.ic_products);
        // A tab change evaluates the page's navigation script instead of loading a URL, which is
        // why the last loaded URL below is still the first page.
        assertEquals("window.navigateByWebView(['/products'])", web.getLastEvaluatedJavascript());
        assertEquals(page.toString(), web.getLastLoadedUrl());

        // The header is filled from the server's profile reply, which arrives asynchronously, so
        // the test waits instead of asserting at once; the initial is the first letter of the
        // shown name.
        waitUntil("the menu header shows the user", () -> home.includedBinding.nameText.getText().toString().equals("Ana"));
        assertEquals("A", home.includedBinding.initialsText.getText().toString());
        waitUntil("the agency shows", () -> "Oficina Madrid Centro".contentEquals(home.includedBinding.agencyNameText.getText()));
        // The login interaction is a POST to the customer's interactions path with
        // tipoInteraccion=LGN in the query, sent in the background after home loads.
        waitUntil("the login interaction is saved", () -> HomeRun.server.requests().stream().anyMatch(r -> r.method().equals("POST")
                && r.path().endsWith("/clientes/1000101/interacciones") && "tipoInteraccion=LGN".equals(r.query())));
    }

    @Test
    public void linksStayInsideOpenOutsideDialLogOutAndSslErrorsCancel() throws Exception {
        HomeFragment home = HomeRun.open();
        WebView view = home.binding.webView;
        WebViewClient client = web(home).getWebViewClient();
        ShadowActivity activity = shadowOf(HomeRun.activity);

        // A link on the portal's own host is claimed (true) and loaded into the same web view.
        assertTrue(client.shouldOverrideUrlLoading(view, link("https://clientes.portal.example/recibos/2024")));
        assertEquals("https://clientes.portal.example/recibos/2024", web(home).getLastLoadedUrl());
        // A link to another host starts an outside activity; getNextStartedActivity removes the
        // intent from the queue, so each assertion reads the intent of the call just made.
        client.shouldOverrideUrlLoading(view, link("https://www.insurer.example/contacto"));
        assertEquals(Uri.parse("https://www.insurer.example/contacto"), activity.getNextStartedActivity().getData());
        // A tel: link is handed to an outside activity with the number as its data.
        client.shouldOverrideUrlLoading(view, link("tel:900123456"));
        assertEquals(Uri.parse("tel:900123456"), activity.getNextStartedActivity().getData());
        // A link that no installed app opens (checked as a device does) leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves fails, and the client
        // still claims the link, so the page stays as it is; it is turned off again so later
        // intents are simply recorded.
        assertTrue(client.shouldOverrideUrlLoading(view, link("whatsapp://send?text=hola")));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // Same host, but the redirectAppUrl flag sends the link out of the app as an ACTION_VIEW
        // intent instead of loading it inside.
        String redirect = "https://clientes.portal.example/oficina?redirectAppUrl=true";
        assertTrue(client.shouldOverrideUrlLoading(view, link(redirect)));
        assertEquals(Intent.ACTION_VIEW, activity.getNextStartedActivity().getAction());

        // SslErrorHandler has no public constructor, so the shadow framework builds one; the
        // asserted cancel means the page is never loaded past a certificate error.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(view, handler, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://clientes.portal.example"));
        assertTrue(shadowOf(handler).wasCancelCalled());

        // Back is routed to the page's own navigate-back script rather than popping home.
        HomeRun.activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(home.getNavigateBackScript(), web(home).getLastEvaluatedJavascript());

        // A page of another host (a sign-in form the portal redirects to) hides the bottom navigation.
        client.onPageStarted(view, "https://sso.example/auth", null);
        // Visibility follows the host of the page being started: another host hides the bar and
        // the portal's host shows it again.
        assertEquals(View.GONE, home.binding.bottomNavigation.getVisibility());
        client.onPageStarted(view, "https://clientes.portal.example/inicio", null);
        assertEquals(View.VISIBLE, home.binding.bottomNavigation.getVisibility());

        // This claims path with its flag opens the assistant dialog and stores the policy number
        // as an Integer; idle() is needed because the dialog is added through a fragment
        // transaction that runs on the main looper.
        assertTrue(client.shouldOverrideUrlLoading(view, link("https://clientes.portal.example/f/siniestros/apertura/?newVoiceGarrovia=true&numeropoliza=40012345")));
        idle();
        assertNotNull(HomeRun.activity.getSupportFragmentManager().findFragmentByTag("AssistantDialogFragment"));
        assertEquals(40012345, LoginRun.preference(Integer.class, "PREF_USER_POLICY"));

        // Logout is not claimed (false), so the web view loads it while the app itself navigates
        // to the login destination.
        assertFalse(client.shouldOverrideUrlLoading(view, link("https://clientes.portal.example/logout")));
        waitUntil("login shows", () -> destination(HomeRun.activity) == R.id.loginFragment);
        // The logout page's load fails after home's view is gone: nothing is left to update.
        client.onReceivedError(view, link("https://clientes.portal.example/logout"), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
    }

    @Test
    public void tabsSelectPagesAndMoreOpensAndClosesTheMenu() throws Exception {
        HomeFragment home = HomeRun.open();
        BottomNavigationView nav = home.binding.bottomNavigation;
        // The recipes tab is switched on only after the profile reply shows the first customer's
        // role, so its visibility is awaited first.
        waitUntil("the tomador sees the recipes tab", () -> nav.getMenu().findItem(R.id.ic_recipes).isVisible());

        nav.setSelectedItemId(R.id.ic_recipes);
        assertEquals("window.navigateByWebView(['/recipes'])", web(home).getLastEvaluatedJavascript());
        assertEquals(R.id.ic_recipes, nav.getSelectedItemId());

        nav.setSelectedItemId(R.id.ic_more);
        // The more tab evaluates the view model's analytics script instead of a navigation script,
        // then shows the overlay and panel with an animation.
        assertEquals(home.getViewModel().getAnalyticsMoreEvent(), web(home).getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, home.binding.overlay.getVisibility());
        assertEquals(View.VISIBLE, home.binding.panel.getVisibility());
        assertNotNull(home.binding.overlay.getAnimation());

        // Tapping more again acts as a toggle: the overlay is hidden and the selection returns to
        // the last page tab, recipes, so more is never left selected.
        nav.setSelectedItemId(R.id.ic_more);
        assertEquals(View.GONE, home.binding.overlay.getVisibility());
        assertEquals(R.id.ic_recipes, nav.getSelectedItemId());
    }

    @Test
    public void recipesTabStaysHiddenForAnotherRole() throws Exception {
        // The second customer's credentials give a role for which the recipes tab stays hidden.
        HomeRun.signedIn("87654321X", "Marta.2023");
        HomeFragment home = HomeRun.launch();
        // The profile preference is stored before the UI applies it; idle() then runs those queued
        // updates so the tab check sees their result.
        waitUntil("the profile is loaded", () -> LoginRun.preference(UserProfileModel.class, "PREF_USER_PROFILE") != null);
        idle();
        assertFalse(home.binding.bottomNavigation.getMenu().findItem(R.id.ic_recipes).isVisible());
        // Her given name has two spaces between its words.
        waitUntil("the menu header shows her initials", () -> "MI".contentEquals(home.includedBinding.initialsText.getText()));
    }

    @Test
    public void pageMessagesSavePdfStoreFlagsAndOpenTheAssistant() throws Exception {
        HomeFragment home = HomeRun.open();
        // The bridge object is fetched by the name it was registered under, and postMessage is
        // called directly, as page script would call it.
        RenteViaWebView.JsBridge bridge = (RenteViaWebView.JsBridge) web(home).getJavascriptInterface(RenteViaWebView.BRIDGE_NAME);
        byte[] pdf = "%PDF-1.4 recibo".getBytes("UTF-8");
        // The payload is JSON with the file name and Base64 content; NO_WRAP keeps line breaks out
        // of the JSON string.
        bridge.postMessage("download", "{\"nombre\":\"recibo.pdf\",\"datos\":\"" + Base64.encodeToString(pdf, Base64.NO_WRAP) + "\"}");
        idle();
        ShadowActivity activity = shadowOf(HomeRun.activity);
        // A download opens an ACTION_CREATE_DOCUMENT picker whose title ends with the file name
        // from the payload.
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).endsWith("recibo.pdf"));
        File file = File.createTempFile("recibo", ".pdf");
        // Switched on before the result, so the follow-up intent to view the saved PDF finds no
        // app and produces the toast asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Returning a file URI from the picker makes the app decode the Base64 content and write
        // the bytes there, compared byte for byte below.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
        assertEquals("No Application Available to View PDF", ShadowToast.getTextOfLatestToast());

        // Both flag messages carry null data; each is stored with the message name as its value
        // under its own preference key.
        bridge.postMessage("is_medical_chart_enabled", null);
        bridge.postMessage("is_online_quote_enabled", null);
        idle();
        waitUntil("the flags are stored", () -> "is_medical_chart_enabled".equals(LoginRun.preference(String.class, "PREF_MEDICAL_CHART"))
                && "is_online_quote_enabled".equals(LoginRun.preference(String.class, "PREF_ONLINE_QUOTE")));

        // With a policy number as data, this message opens the same assistant dialog as the claims
        // link above.
        bridge.postMessage("is_next_step_garrovia", "40012345");
        idle();
        assertNotNull(HomeRun.activity.getSupportFragmentManager().findFragmentByTag("AssistantDialogFragment"));
    }

    @Test
    public void fileChooserAndPagePermissions() throws Exception {
        HomeFragment home = HomeRun.open();
        WebChromeClient chrome = web(home).getWebChromeClient();
        ShadowActivity activity = shadowOf(HomeRun.activity);
        // Array slots let the callbacks write results from inside lambdas; slot 1 starts as an
        // empty array, so finding it null later proves the cancel path delivered null.
        Uri[][] chosen = new Uri[2][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        Uri photo = Uri.parse("content://media/external/images/1");
        // Returning true means the app handles the chooser itself: it starts the params' intent
        // for a result and answers through the callback.
        assertTrue(chrome.onShowFileChooser(home.binding.webView, value -> chosen[0] = value, params));
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen[0]);
        chosen[1] = new Uri[0];
        assertTrue(chrome.onShowFileChooser(home.binding.webView, value -> chosen[1] = value, params));
        // A cancelled chooser with no data is answered with null, which still releases the page's
        // pending file request.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(chosen[1]);

        // geolocation: the app asks for the permission; granted with location off -> settings, granted
        // on return with it on; then, location on -> granted at once
        LocationManager location = (LocationManager) HomeRun.activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Location services are off, so a granted permission must first send the user to the
        // location settings.
        shadowOf(location).setLocationEnabled(false);
        String[] granted = new String[1];
        // The callback records the origin when allowed and null when refused.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted[0] = allow ? origin : null;
        chrome.onGeolocationPermissionsShowPrompt("https://clientes.portal.example", callback);
        ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The grant is made in the shadow application before the result is delivered; the
        // zero-filled results array equals PERMISSION_GRANTED (0) for each permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        HomeRun.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // With the permission granted but location off, the app opens the location settings screen
        // and leaves the page's prompt unanswered until it returns.
        ShadowActivity.IntentForResult settings = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertNull(granted[0]);
        shadowOf(location).setLocationEnabled(true);
        // On return the app checks location again and grants, even though the result code is
        // RESULT_CANCELED; only the location state decides.
        activity.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("https://clientes.portal.example", granted[0]);
        // With the permission held and location on, a new prompt is answered at once, with no
        // intent started.
        chrome.onGeolocationPermissionsShowPrompt("https://portal.example", callback);
        assertEquals("https://portal.example", granted[0]);
        waitUntil("the location setting is stored", () -> LoginRun.preference(PermissionItem.class, "PREF_SETTING_LOCATION") instanceof PermissionItem
                && ((PermissionItem) LoginRun.preference(PermissionItem.class, "PREF_SETTING_LOCATION")).active);

        // Both requests ask for video capture; only the origin differs, and the local file origin
        // is granted while the remote one is denied.
        TestRequest local = new TestRequest("file:///"), remote = new TestRequest("https://ads.example");
        chrome.onPermissionRequest(local);
        chrome.onPermissionRequest(remote);
        assertTrue(local.granted && !local.denied);
        assertTrue(remote.denied && !remote.granted);
    }

    @Test
    public void ratingDialogShowsOnlyAfterTheInterval() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // A rating date 10 days back with no rating given must not show the dialog; 100 days back
        // below must, so the interval lies between those two.
        LoginRun.savePreference(System.currentTimeMillis() - 10 * DAY, "PREF_SETTING_RATING_DATE");
        LoginRun.savePreference(Boolean.FALSE, "PREF_SETTING_RATING_VALUE");
        HomeRun.launch();
        idle();
        assertNull(HomeRun.activity.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment"));

        LoginRun.savePreference(System.currentTimeMillis() - 100 * DAY, "PREF_SETTING_RATING_DATE");
        HomeFragment home = LoginRun.shown(HomeRun.activity, HomeFragment.class);
        // Calling onResume directly runs the rating check again without recreating the activity.
        home.onResume();
        waitUntil("the rating dialog shows", () -> HomeRun.activity.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment") != null);
        RatingDialogFragment dialog = (RatingDialogFragment) HomeRun.activity.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment");
        // Later stores a fresh date, so the check only needs the stored value to fall within the
        // last day.
        dialog.getDialog().findViewById(R.id.btnRatingLater).performClick();
        waitUntil("the new date is stored", () -> (Long) LoginRun.preference(Long.class, "PREF_SETTING_RATING_DATE") > System.currentTimeMillis() - DAY);
    }

    @Test
    public void consentOnWithThePermissionOffIsSentToTheServer() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // Notification consent is stored as active while the system permission is denied, and on
        // launch the app sends that mismatch to the server.
        LoginRun.savePreference(new PermissionItem("PREF_SETTING_NOTIFICATIONS", "", false, null, true, 12), "PREF_SETTING_NOTIFICATIONS");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeRun.launch();
        // The device id is read from preferences so the expected body matches the id the app
        // generated for this run.
        String device = (String) LoginRun.preference(String.class, "PREF_DEVICE_ID");
        // HomeRun.received matches method, path pattern and each body fragment against every
        // recorded request, so the waits end only when one request carries all three.
        waitUntil("the revoked consent is sent for this device", () -> HomeRun.received("POST", ".*/consentimientos",
                "\"estado\":2", "\"usuario\":\"12345678Z\"", "\"dispositivo\":\"" + device + "\""));
    }

    /** A page's permission request, recording the answer. */
    private static final class TestRequest extends PermissionRequest {
        /**
         * Kept as a Uri so getOrigin returns the parsed form that the chrome client compares.
         */
        private final Uri origin;
        /**
         * Package-visible so the test reads which answer the chrome client gave; both start false.
         */
        boolean granted, denied;

        TestRequest(String origin) {
            this.origin = Uri.parse(origin);
        }

        @Override public Uri getOrigin() { return origin; }
        /**
         * Every request asks for video capture, so a difference in outcome can come only from the
         * origin.
         */
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { granted = true; }
        @Override public void deny() { denied = true; }
    }
}

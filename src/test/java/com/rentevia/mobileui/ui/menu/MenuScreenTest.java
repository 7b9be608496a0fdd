/*
 * Tests the side menu over home after a signed-in start: each test starts with HomeRun.signedIn,
 * sets permissions, biometrics or stored preferences, then openMenu launches home and selects the
 * more item, which shows the overlay holding MenuFragment. Menu actions are checked by their
 * effects: the JavaScript home's web view evaluated last, activities started on the shadow
 * activity, dialogs and snackbars found by their text, analytics lines in the log, requests
 * HomeRun recorded, and settings read back as stored PermissionItem values. Switches are tapped
 * through touch because their listeners act only while pressed, and tearDown ends each test
 * through LoginRun.stop.
 */
package com.rentevia.mobileui.ui.menu;

import static com.rentevia.mobileui.ui.home.HomeRun.idle;
import static com.rentevia.mobileui.ui.home.HomeRun.web;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.logged;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.home.HomeRun;
import com.rentevia.mobileui.ui.loginauth.LoginRun;
import com.rentevia.webview.view.RenteViaWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import api.model.UserProfileModel;
import permission2.PermissionItem;

/** The side menu's jobs (issue 8), each from a logged-in start with the menu opened over home. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    /**
     * Assigned by openMenu; tests use it to reach home's web view.
     */
    private HomeFragment home;

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    /** Home after a logged-in start, with the side menu opened from the "more" tab. */
    private MenuFragment openMenu() throws Exception {
        // HomeRun.launch returns home after the signed-in start; selecting the more item then
        // opens the menu over it.
        home = HomeRun.launch();
        home.binding.bottomNavigation.setSelectedItemId(R.id.ic_more);
        // Lets the selection's work run on the looper before the overlay is checked.
        idle();
        assertEquals(View.VISIBLE, home.binding.overlay.getVisibility());
        // The menu is whichever resumed MenuFragment with a view is found in the activity's
        // fragment tree.
        return LoginRun.shown(HomeRun.activity, MenuFragment.class);
    }

    private View view(MenuFragment menu, int id) {
        return menu.requireView().findViewById(id);
    }

    /** A touch on a switch (the listeners act only on a pressed switch). */
    private static void touch(View view) {
        // Pressed is set around the click so listeners that check isPressed treat it as a user's
        // touch, and cleared afterwards so the switch does not stay pressed.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * Needs an exact text match, unlike RememberUserBiometricsTest.shows; a matching TextView that
     * is hidden yields false for its branch and the search goes on with its siblings.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean snackbar(int message) {
        Activity activity = HomeRun.activity;
        // Searches the whole decor view of home's activity for the resource's text, so a snackbar
        // anywhere in the window counts.
        return showsText(activity.getWindow().getDecorView(), activity.getString(message));
    }

    /**
     * Returns the active flag of the PermissionItem stored under the key, or null when none is
     * stored; the waits compare with Boolean.TRUE or Boolean.FALSE, so a missing item keeps them
     * waiting.
     */
    private static Object stored(String key) {
        Object item = LoginRun.preference(PermissionItem.class, key);
        return item == null ? null : ((PermissionItem) item).active;
    }

    @Test
    public void contentSectionsVersionTabLinksAndLegalPages() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // No strong biometric on the device, so the biometric row must be gone.
        LoginRun.biometrics(false);
        MenuFragment menu = openMenu();
        // The profile arrives after the menu opens; the name only has to appear in the header,
        // while the agency name must match exactly.
        waitUntil("the profile fills the header and the agency", () -> ((TextView) view(menu, R.id.nameText)).getText().toString().contains("Ana")
                && "Oficina Madrid Centro".contentEquals(((TextView) view(menu, R.id.agencyNameText)).getText()));
        assertEquals(View.VISIBLE, view(menu, R.id.agencyLayout).getVisibility());
        assertEquals(View.VISIBLE, view(menu, R.id.quoteLayout).getVisibility());
        assertEquals("(v4.0.1)", ((TextView) view(menu, R.id.versionText)).getText().toString());
        assertEquals(View.GONE, view(menu, R.id.biometricRow).getVisibility());

        // Sections start collapsed; a header opens its section, with its event and tracking script.
        assertEquals(View.GONE, view(menu, R.id.dropdownSection).getVisibility());
        // The tracking call is evaluated as the header is clicked, since the assertion below reads
        // it without idling.
        view(menu, R.id.dropdownHeader).performClick();
        assertEquals(View.VISIBLE, view(menu, R.id.dropdownSection).getVisibility());
        assertEquals("window.pushdatalayer('preferencias', 'click desplegable', 'aviso legal::desplegar')", web(home).getLastEvaluatedJavascript());
        view(menu, R.id.helpHeader).performClick();
        assertEquals(View.VISIBLE, view(menu, R.id.helpSection).getVisibility());
        view(menu, R.id.settingsHeader).performClick();
        assertEquals(View.VISIBLE, view(menu, R.id.settingsSection).getVisibility());
        // All three section events must reach the log before the test moves on.
        waitUntil("the section events are sent", () -> logged("ajustes::desplegar") && logged("ayuda::desplegar") && logged("tu agencia::desplegar"));

        // Section links open home's tabs and close the menu.
        view(menu, R.id.contactOption).performClick();
        // The link's navigation runs on the looper; after idling, the web view has received the
        // route and the overlay is gone, which closes the menu.
        idle();
        assertEquals("window.navigateByWebView(['/contacto'])", web(home).getLastEvaluatedJavascript());
        assertEquals(View.GONE, home.binding.overlay.getVisibility());
        // The menu's view is still reachable after closing, so the next link is clicked on the
        // same view.
        view(menu, R.id.profileOption).performClick();
        idle();
        assertEquals("window.navigateByWebView(['/profile'])", web(home).getLastEvaluatedJavascript());

        // Legal links open their pages outside the app.
        ShadowActivity activity = shadowOf(HomeRun.activity);
        // The two arrays are parallel: the i-th link must start a VIEW intent whose URI ends in
        // the i-th page path.
        int[] links = {R.id.cookiesLink, R.id.privacyLink, R.id.informationLink, R.id.protectionLink, R.id.accessibilityLink};
        String[] pages = {"politica-de-cookies", "politica-de-privacidad", "informacion-legal", "proteccion-de-datos", "accesibilidad"};
        for (int i = 0; i < links.length; i++) {
            view(menu, links[i]).performClick();
            idle();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the one its own click started.
            Intent page = activity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse("https://www.insurer.example/" + pages[i]), page.getData());
        }
        // Only the cookies link's event is waited for among the legal links.
        waitUntil("the link event is sent", () -> logged("aviso legal::politica de cookies"));
    }

    @Test
    public void notificationsWithoutThePermissionShowTheSettingsDialogAndTurnBack() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // With the notification permission denied, turning the switch on cannot succeed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MenuFragment menu = openMenu();
        CompoundButton toggle = (CompoundButton) view(menu, R.id.notificationSwitch);
        assertFalse(toggle.isChecked());

        touch(toggle);
        waitUntil("the settings dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog points the user to the system settings; its text is searched under the
        // dialog's own window.
        assertTrue(showsText(dialog.getWindow().getDecorView(), HomeRun.activity.getString(R.string.notifications_got_to_settings)));
        // The switch is turned back off and the stored setting stays false.
        assertFalse(toggle.isChecked());
        waitUntil("the setting stays off", () -> Boolean.FALSE.equals(stored("PREF_SETTING_NOTIFICATIONS")));
        // No POST to a consent path reaches the server when the permission is missing.
        assertFalse(HomeRun.received("POST", ".*/consentimientos.*"));
    }

    @Test
    public void notificationsWithThePermissionSendTheConsentAndStoreIt() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MenuFragment menu = openMenu();
        CompoundButton toggle = (CompoundButton) view(menu, R.id.notificationSwitch);
        // The consent is sent for the stored profile, so the test waits for the profile before the
        // touch.
        waitUntil("the profile is stored", () -> LoginRun.preference(UserProfileModel.class, "PREF_USER_PROFILE") != null);

        touch(toggle);
        // The consent goes out for the profile's NIF and the device id the app stored at its start.
        String device = (String) LoginRun.preference(String.class, "PREF_DEVICE_ID");
        // The patterns are matched against the request text, so "\"estado\":1" must appear
        // literally in a POST body to a consent path.
        waitUntil("the consent is granted", () -> HomeRun.received("POST", ".*/consentimientos.*", "\"estado\":1"));
        assertTrue(HomeRun.received("POST", ".*/consentimientos.*", "\"dispositivo\":\"" + device + "\""));
        assertTrue(HomeRun.received("POST", ".*/consentimientos.*", "12345678Z"));
        waitUntil("the enabled message shows", () -> snackbar(R.string.notifications_enabled_message));
        // After the server accepts, the setting is stored on and the switch stays checked.
        waitUntil("the setting is stored on", () -> Boolean.TRUE.equals(stored("PREF_SETTING_NOTIFICATIONS")));
        assertTrue(toggle.isChecked());

        // A second touch revokes the consent: a body with estado 2, the disabled message and the
        // setting stored off.
        touch(toggle);
        waitUntil("the consent is revoked", () -> HomeRun.received("POST", ".*/consentimientos.*", "\"estado\":2"));
        waitUntil("the disabled message shows", () -> snackbar(R.string.notifications_disabled_message));
        waitUntil("the setting is stored off", () -> Boolean.FALSE.equals(stored("PREF_SETTING_NOTIFICATIONS")));
    }

    @Test
    public void notificationsConsentRefusedByTheServerShowsTheErrorAndTurnsBack() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MenuFragment menu = openMenu();
        CompoundButton toggle = (CompoundButton) view(menu, R.id.notificationSwitch);
        // The stored profile names another customer: the consent service refuses it (403).
        waitUntil("the profile is stored", () -> LoginRun.preference(UserProfileModel.class, "PREF_USER_PROFILE") != null);
        UserProfileModel own = (UserProfileModel) LoginRun.preference(UserProfileModel.class, "PREF_USER_PROFILE");
        // Rebuilds the stored profile with every field the same except the NIF, then stores it
        // again, so the next consent request carries the other customer's NIF.
        LoginRun.savePreference(new UserProfileModel(own.surname, own.email, "87654321X", own.address, own.birthday, own.name, own.rol,
                own.identificationType, own.phoneNumber, own.mobileNumber, own.agencyName, own.agencyAddress, own.agencyPhone,
                own.codeMediationChannel, own.clientId), "PREF_USER_PROFILE");

        touch(toggle);
        // A refused consent shows the error message, sends the switch back off and leaves the
        // stored setting false.
        waitUntil("the error message shows", () -> snackbar(R.string.notifications_error_message));
        assertTrue(HomeRun.received("POST", ".*/consentimientos.*", "87654321X"));
        assertFalse(toggle.isChecked());
        waitUntil("the setting stays off", () -> Boolean.FALSE.equals(stored("PREF_SETTING_NOTIFICATIONS")));
    }

    @Test
    public void locationOnAsksThePermissionOpensSettingsAndFollowsTheResultOffStores() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // Stores the location setting as off before the menu opens, so the switch starts
        // unchecked.
        LoginRun.savePreference(new PermissionItem("PREF_SETTING_LOCATION", "", false, null, false, 12), "PREF_SETTING_LOCATION");
        MenuFragment menu = openMenu();
        CompoundButton toggle = (CompoundButton) view(menu, R.id.locationSwitch);
        waitUntil("the switch shows the stored setting", () -> !toggle.isChecked());
        ShadowActivity activity = shadowOf(HomeRun.activity);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // System location is off, so a granted permission leads on to the location settings
        // screen.
        shadowOf(locations).setLocationEnabled(false);

        // Without the permission, it is asked for; refused, the switch turns back off.
        touch(toggle);
        // The tracking call is made as soon as the switch is touched, before any permission
        // result.
        assertEquals("window.pushdatalayer('preferencias', 'click selector', 'ajustes::geolocalizacion on')", web(home).getLastEvaluatedJavascript());
        ShadowActivity.PermissionsRequest ask = activity.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask.requestedPermissions[0]);
        // Answers the permission request with -1, which is PackageManager.PERMISSION_DENIED.
        HomeRun.activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {-1});
        idle();
        assertFalse(toggle.isChecked());
        waitUntil("the setting is stored off", () -> Boolean.FALSE.equals(stored("PREF_SETTING_LOCATION")));

        // Granted while location is off: location settings open; back with location on, it is on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        touch(toggle);
        // The app started the system location settings for a result.
        ShadowActivity.IntentForResult settings = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(locations).setLocationEnabled(true);
        // Location is turned on before the result is delivered, so on return the app finds it
        // enabled and keeps the switch on.
        activity.receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(toggle.isChecked());
        waitUntil("the setting is stored on", () -> Boolean.TRUE.equals(stored("PREF_SETTING_LOCATION")));
        waitUntil("the toggle event is sent", () -> logged("ajustes::geolocalizacion on"));

        // Turning the switch off asks for nothing and stores false.
        touch(toggle);
        assertEquals("window.pushdatalayer('preferencias', 'click selector', 'ajustes::geolocalizacion off')", web(home).getLastEvaluatedJavascript());
        waitUntil("the setting is stored off", () -> Boolean.FALSE.equals(stored("PREF_SETTING_LOCATION")));
    }

    @Test
    public void biometricToggleShowsWhereTheDeviceCanAndStoresTheSetting() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        LoginRun.biometrics(true);
        MenuFragment menu = openMenu();
        assertEquals(View.VISIBLE, view(menu, R.id.biometricRow).getVisibility());
        CompoundButton toggle = (CompoundButton) view(menu, R.id.biometricSwitch);
        // The biometric setting starts stored as false and the switch mirrors it.
        waitUntil("the switch shows the stored setting", () -> Boolean.FALSE.equals(stored("PREF_SETTING_BIOMETRIC")) && !toggle.isChecked());

        touch(toggle);
        waitUntil("the setting is stored on", () -> Boolean.TRUE.equals(stored("PREF_SETTING_BIOMETRIC")));
        waitUntil("the toggle event is sent", () -> logged("ajustes::biometrico on"));
    }

    @Test
    public void logoutClearsTheSessionAndGoesToLogin() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // A stored medical chart flag lets the test see logout reset it.
        LoginRun.savePreference("is_medical_chart_enabled", "PREF_MEDICAL_CHART");
        MenuFragment menu = openMenu();
        assertNotNull(LoginRun.storedToken());

        view(menu, R.id.logoutOption).performClick();
        waitUntil("login shows", () -> destination(HomeRun.activity) == R.id.loginFragment);
        assertNull(LoginRun.storedToken());
        // Logout resets the menu flags to an empty string and the user policy to -1 rather than
        // leaving them unset.
        assertEquals("", LoginRun.preference(String.class, "PREF_MEDICAL_CHART"));
        assertEquals("", LoginRun.preference(String.class, "PREF_ONLINE_QUOTE"));
        assertEquals(-1, LoginRun.preference(Integer.class, "PREF_USER_POLICY"));
        waitUntil("the close-session event is sent", () -> logged("cerrar sesion"));
    }

    @Test
    public void medicalChartAndOnlineQuoteShowOnceThePageEnablesThem() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        MenuFragment menu = openMenu();
        View chart = view(menu, R.id.medicalChartItem), quote = view(menu, R.id.onlineQuoteItem);
        // Both items stay hidden until the page enables them, even once the profile has been read.
        waitUntil("the profile is read", () -> LoginRun.preference(UserProfileModel.class, "PREF_USER_PROFILE") != null);
        assertEquals(View.GONE, chart.getVisibility());
        assertEquals(View.GONE, quote.getVisibility());

        // The page's bridge is the JavaScript interface registered on home's web view under
        // BRIDGE_NAME; posting the two messages enables the items as the page would.
        RenteViaWebView.JsBridge bridge = (RenteViaWebView.JsBridge) web(home).getJavascriptInterface(RenteViaWebView.BRIDGE_NAME);
        bridge.postMessage("is_medical_chart_enabled", "");
        bridge.postMessage("is_online_quote_enabled", "");
        // The customer's mediation channel (AG) allows the quote.
        waitUntil("both items show", () -> chart.getVisibility() == View.VISIBLE && quote.getVisibility() == View.VISIBLE);

        // Each item navigates the web view to its own route once the looper has run.
        chart.performClick();
        idle();
        assertEquals("window.navigateByWebView(['/cuadro-medico'])", web(home).getLastEvaluatedJavascript());
        quote.performClick();
        idle();
        assertEquals("window.navigateByWebView(['/contratar-productos'])", web(home).getLastEvaluatedJavascript());
    }
}

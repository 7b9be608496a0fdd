/*
 * Robolectric tests of the settings screen reached by a first login, with LoginRun providing the
 * server, the launch, the biometric capability and stored preferences. settingsAfterFirstLogin
 * fills in and submits the native login form, declines the credential-storing prompt when it
 * appears, and returns the rows once they are shown. texts() and confirm() then read and submit
 * that screen. The tests vary the biometric capability, which decides whether the biometric row
 * exists and so shifts the notifications row's index. They also vary what happens on confirm:
 * permission granted, permission denied, device id removed, or server stopped.
 */
package com.rentevia.mobileui.ui.settings;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.NIF;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.PASSWORD;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.check;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.row;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.shown;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.loginauth.LoginRun;

import device.FingerprintSensor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;
import permission2.PermissionItem;
import persistence.PersistenceRepository;
import standin.StandInServer;

/**
 * Job 2 of issue 6: the settings screen after the first login. Its rows load (no biometric row:
 * the device can't); a toggle is stored at once; confirm reports the consents, then sends the push
 * consent (permission granted), shows the "notifications disabled" dialog (permission denied), or,
 * when the device id can't be read, the notification error dialog, whose OK goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Each expected text ends in a newline because texts() appends one after every row, so a full
     * list is just the concatenation.
     */
    private static final String LOCATION = "Doy permiso para usar los datos de mi localización\n";
    private static final String BIOMETRIC = "Doy permiso para usar sistemas biometricos para identificarme\n";
    private static final String NOTIFICATIONS = "Enviarme notificaciones con novedades sobre nuevas polizas\n";

    /**
     * Kept from startServer so the tests can read its recorded requests or stop it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = LoginRun.startServer();
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    /** The rows' texts, in order. */
    private static String texts(RecyclerView rows) {
        StringBuilder texts = new StringBuilder();
        // One line per adapter item; an empty adapter gives an empty string.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.append(text(row(rows, i))).append('\n');
        }
        return texts.toString();
    }

    /** Logs in for the first time on the started app, and waits for the settings rows. */
    private static RecyclerView settingsAfterFirstLogin(FragmentActivity activity) throws InterruptedException {
        waitUntil("the native login shows", () -> shown(activity, SLLoginNativeFragment.class) != null);
        View form = shown(activity, SLLoginNativeFragment.class).requireView();
        ((EditText) form.findViewById(R.id.etLoginNativeUser)).setText(NIF);
        ((EditText) form.findViewById(R.id.etLoginNativePassword)).setText(PASSWORD);
        form.findViewById(R.id.bLoginNativeAccess).performClick();
        // With a strong biometric enrolled, the login first offers to store the credentials: declined here.
        waitUntil("the store prompt or settings show", () -> FingerprintSensor.showing() != null || shown(activity, SettingsFragment.class) != null);
        if (FingerprintSensor.showing() != null) {
            FingerprintSensor.pressNegativeButton();
        }
        // Waiting for the fragment alone isn't enough; the rows' container has to be visible
        // before the rows are read.
        waitUntil("the settings rows show", () -> shown(activity, SettingsFragment.class) != null
                && shown(activity, SettingsFragment.class).requireView().findViewById(R.id.plSettings).isShown());
        return shown(activity, SettingsFragment.class).requireView().findViewById(R.id.rvPermission);
    }

    private static void confirm(FragmentActivity activity) {
        shown(activity, SettingsFragment.class).requireView().findViewById(R.id.bPermissionConfirm).performClick();
    }

    @Test
    public void notificationsOnSendsThePushConsentAndGoesHome() throws Exception {
        // A capable device adds the biometric row, making the list three rows long.
        LoginRun.biometrics(true);
        FragmentActivity activity = LoginRun.launch();
        RecyclerView rows = settingsAfterFirstLogin(activity);
        assertEquals(LOCATION + BIOMETRIC + NOTIFICATIONS, texts(rows));
        // Checking the location row stores it at once, before any confirm, so the test polls the
        // stored preference.
        check(rows, 0);
        waitUntil("the location setting is stored", () -> LoginRun.preference(PermissionItem.class, "PREF_SETTING_LOCATION") != null);
        assertTrue(((PermissionItem) LoginRun.preference(PermissionItem.class, "PREF_SETTING_LOCATION")).active);
        // Row 2 is the notifications row here, since the biometric row sits at index 1.
        check(rows, 2);
        // The biometric row shows its stored value (or the fallback, off).
        boolean biometric = ((CheckBox) row(rows, 1).findViewById(R.id.cbPermission)).isChecked();
        // This device id has to appear in the consent request body checked below.
        LoginRun.savePreference("device-42", "PREF_DEVICE_ID");

        confirm(activity);
        // The app asks; the user grants.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The grant is recorded on the application first, so a later permission check agrees with
        // the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result is delivered by hand with the request's own code, standing in for the user's
        // answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil("home shows", () -> destination(activity) == R.id.homeFragment);
        // A line logged under the FA tag must carry all three choices.
        waitUntil("the three consents reach analytics", () -> ShadowLog.getLogsForTag("FA").stream().anyMatch(log ->
                log.msg.contains("localizacion true::notificationes true::biometrico " + biometric)));
        // Takes the first POST to the consents path; get() fails the test if there is none.
        StandInServer.Recorded consent = server.requests().stream()
                .filter(r -> r.method().equals("POST") && r.path().equals(StandInServer.CONSENTS)).findFirst().get();
        assertTrue(consent.body(), consent.body().contains("\"usuario\":\"" + NIF + "\""));
        assertTrue(consent.body(), consent.body().contains("\"dispositivo\":\"device-42\""));
        // The body names the user and the stored device, and carries estado 1.
        assertTrue(consent.body(), consent.body().contains("\"estado\":1"));
    }

    @Test
    public void deniedPermissionShowsTheNotificationsDisabledDialog() throws Exception {
        // Without the biometric capability only two rows load, so the notifications row is row 1.
        LoginRun.biometrics(false);
        FragmentActivity activity = LoginRun.launch();
        RecyclerView rows = settingsAfterFirstLogin(activity);
        assertEquals(LOCATION + NOTIFICATIONS, texts(rows));
        check(rows, 1);
        confirm(activity);
        // SDK 35, no rationale: the app asks; the user denies.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil("a dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.notifications_disabled_outside_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Checked over every recorded request, whatever its method.
        assertTrue(server.requests().stream().noneMatch(r -> r.path().equals(StandInServer.CONSENTS)));
    }

    @Test
    public void failedDeviceIdReadShowsTheNotificationErrorWhoseOkGoesOn() throws Exception {
        LoginRun.biometrics(false);
        FragmentActivity activity = LoginRun.launch();
        // The rows aren't touched, so notifications stays off and confirm revokes the consent.
        settingsAfterFirstLogin(activity);
        // Notifications off: the consent is revoked, but the device id the splash stored is gone.
        PersistenceRepository preferences = GlobalContext.get().getKoin()
                .get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null);
        // blockingAwait makes sure the id is removed before confirm runs.
        preferences.clearPreferences(Collections.singletonList("PREF_DEVICE_ID")).blockingAwait();
        confirm(activity);
        waitUntil("a dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This dialog uses a custom message view, unlike the system message id read in the denied
        // test.
        assertEquals(activity.getString(R.string.setting_notification_error),
                ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("home shows", () -> destination(activity) == R.id.homeFragment);
        // Because the id is missing, no consents request was sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.path().equals(StandInServer.CONSENTS)));
    }

    @Test
    public void profileThatCannotBeLoadedLogsOutToLogin() throws Exception {
        LoginRun.biometrics(false);
        FragmentActivity activity = LoginRun.launch();
        settingsAfterFirstLogin(activity);
        // No profile is stored yet and the server is gone: the session ends.
        server.stop();
        confirm(activity);
        waitUntil("login shows", () -> destination(activity) == R.id.loginFragment);
        // The stored token is cleared when the session ends.
        assertNull(LoginRun.storedToken());
    }

    private static String text(View row) {
        // Returns the text of one row's label.
        return ((TextView) row.findViewById(R.id.tvPermission)).getText().toString();
    }
}

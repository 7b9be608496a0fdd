/*
 * Drives the forgotten-password flow from the native login: open the screen, send a document, read
 * the resulting dialog, then cancel back to login. The helper send types a document, clicks send
 * and waits for a dialog different from the last one shown, which lets one test check the success
 * and error dialogs in turn. Server requests are recorded by StandInServer and cleared before the
 * first send, so the asserted requests belong to this flow. The last part rotates the device with
 * a dialog showing to check that its window is detached.
 */
package com.rentevia.mobileui.ui.loginauth;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.NIF;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.logged;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeFragment;
import com.rentevia.apc.R;
import com.rentevia.mobileui.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Job 5: the forgotten-password link opens the native screen; send asks for the reset of the typed
 * document (client-credentials token, then the reset PUT) and shows the success or the error
 * dialog; cancel goes back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {
    /**
     * Held per test so the requests made by this flow can be read and cleared.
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

    /**
     * Resolves a string resource so the dialog text is compared with the app's own strings rather
     * than a literal.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Dialog send(View screen, String document) throws InterruptedException {
        // The previous dialog is captured first because getLatestDialog keeps returning it; the
        // wait below needs a different dialog to be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) screen.findViewById(R.id.etForgottenPasswordNativeUser)).setText(document);
        // The send button must already be enabled once a document is typed, so a disabled button
        // fails here instead of as a silent click.
        assertTrue(screen.findViewById(R.id.bForgottenPasswordNativeRecovery).isEnabled());
        screen.findViewById(R.id.bForgottenPasswordNativeRecovery).performClick();
        waitUntil("a dialog shows", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void resetRequestAndCancel() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        waitUntil("the native login shows", () -> LoginRun.shown(activity, SLLoginNativeFragment.class) != null);
        LoginRun.shown(activity, SLLoginNativeFragment.class).requireView().findViewById(R.id.tvLoginNativePasswordForgotten).performClick();
        waitUntil("the forgotten-password screen shows", () -> LoginRun.shown(activity, SLForgottenPasswordNativeFragment.class) != null);
        View screen = LoginRun.shown(activity, SLForgottenPasswordNativeFragment.class).requireView();
        // With the field empty, the send button starts disabled.
        assertFalse(screen.findViewById(R.id.bForgottenPasswordNativeRecovery).isEnabled());

        // Clears the requests made during launch, so the checks below see only this send.
        server.clearRequests();
        Dialog success = send(screen, NIF);
        // The click is reported as an analytics log line, which is awaited through
        // LoginRun.logged.
        waitUntil("the send click is reported", () -> logged("element_text=enviar"));
        assertEquals(text(R.string.auth_forgotten_password_send_email_success_message),
                ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        // A client-credentials token is requested first, then the PUT to the reset path with the
        // document as the dni query parameter.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals(StandInServer.TOKEN) && r.body().contains("client_credentials")));
        assertTrue(server.requests().stream().anyMatch(r -> r.method().equals("PUT") && r.path().equals(StandInServer.RESET) && ("dni=" + NIF).equals(r.query())));
        ((AlertDialog) success).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A document the server rejects produces the error dialog instead of the success one.
        Dialog error = send(screen, "00000000T");
        assertEquals(text(R.string.auth_forgotten_password_send_email_error_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Cancel pops the forgotten-password screen, so the wait needs both the login shown and
        // the forgotten-password fragment gone.
        screen.findViewById(R.id.bForgottenPasswordNativeCancel).performClick();
        waitUntil("the login form is back", () -> LoginRun.shown(activity, SLLoginNativeFragment.class) != null
                && LoginRun.shown(activity, SLForgottenPasswordNativeFragment.class) == null);
        waitUntil("the back click is reported", () -> logged("element_text=volver al login"));

        // Turning the device with a dialog up releases the dialog's window along with the old screen.
        LoginRun.shown(activity, SLLoginNativeFragment.class).requireView().findViewById(R.id.tvLoginNativePasswordForgotten).performClick();
        waitUntil("the forgotten-password screen shows", () -> LoginRun.shown(activity, SLForgottenPasswordNativeFragment.class) != null);
        Dialog up = send(LoginRun.shown(activity, SLForgottenPasswordNativeFragment.class).requireView(), "00000000T");
        // Rotation recreates the activity; the dialog shown from the old screen must have its
        // window detached rather than stay attached to it.
        AppStart.rotate();
        assertFalse(up.getWindow().getDecorView().isAttachedToWindow());
    }
}

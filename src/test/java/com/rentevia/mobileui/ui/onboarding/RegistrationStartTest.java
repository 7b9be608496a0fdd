/*
 * Runs the registration start screen in one sequence. It first checks the document field by
 * calling its focus-loss listener directly. It then submits a registered document, an unknown one
 * and a valid lowercase, padded one, reading each dialog through dialog() as "title|message". The
 * server's recorded requests confirm which document reached the registrable call and that it
 * carried a bearer token. Each dialog is dismissed before the next submission, so the latest
 * dialog always belongs to the current step.
 */
package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.rentevia.apc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 1: the document is checked when its field loses focus; Start fetches a client token, asks
 * whether the document can register and goes to step 1; "not registrable" and a service failure
 * show their dialogs; the login button goes back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStartTest extends OnBoardingRun {
    @Test
    public void documentCheckRegistrabilityAndLogin() throws Exception {
        FragmentActivity activity = openRegistration();
        EditText document = view(activity, R.id.on_boarding_fragment_register_et_identification_document);
        TextInputLayout layout = view(activity, R.id.on_boarding_fragment_register_et_identification_document_layout);
        String error = activity.getString(R.string.on_boarding_register_identification_document_error);
        for (String invalid : new String[]{"", "1234567Z", "12345678I", "W1234567L", "AB123456"}) {
            document.setText(invalid);
            // Calling the listener with hasFocus false runs the check without moving focus; the
            // invalid text doubles as the assert message.
            document.getOnFocusChangeListener().onFocusChange(document, false);
            assertEquals(invalid, error, String.valueOf(layout.getError()));
        }
        // These must pass, including lowercase with spaces; the request checked later shows the
        // padded one was sent trimmed and upper-cased.
        for (String valid : new String[]{"12345678Z", "X1234567L", "abc123456", " x1234567l "}) {
            document.setText(valid);
            document.getOnFocusChangeListener().onFocusChange(document, false);
            assertNull(valid, layout.getError());
        }

        type(activity, R.id.on_boarding_fragment_register_et_identification_document, REGISTERED);
        click(activity, R.id.on_boarding_fragment_register_bt_start_register);
        String notRegistrable = activity.getString(R.string.on_boarding_modal_no_registrable_title) + "|" + activity.getString(R.string.on_boarding_modal_no_registrable_message);
        // A registered document gets the not-registrable title and message joined by the bar.
        waitUntil("the not-registrable dialog shows", () -> notRegistrable.equals(dialog()));
        // Dismissing here keeps the next wait from matching this dialog, since dialog() reads the
        // latest one shown.
        dismissDialog();

        // A well-formed document the insurer doesn't know: the server answers 404.
        type(activity, R.id.on_boarding_fragment_register_et_identification_document, "00000000T");
        click(activity, R.id.on_boarding_fragment_register_bt_start_register);
        String serviceError = activity.getString(R.string.on_boarding_modal_service_error_title) + "|" + activity.getString(R.string.on_boarding_modal_service_error_message);
        // The service-error title and message differ from the not-registrable pair, so this wait
        // can only match the new dialog.
        waitUntil("the service error dialog shows", () -> serviceError.equals(dialog()));
        dismissDialog();

        type(activity, R.id.on_boarding_fragment_register_et_identification_document, " x1234567l ");
        click(activity, R.id.on_boarding_fragment_register_bt_start_register);
        waitUntil("step 1 shows", () -> destination(activity) == R.id.onBoardingStep1Fragment);
        // The padded lowercase input reaches the path as X1234567L, and the Authorization header
        // shows a token was fetched before the registrable call.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("/registrable/X1234567L")
                && r.header("Authorization").startsWith("Bearer ")));

        // Back from step 1 pops to the start screen, where the login button is then checked.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil("the registration shows again", () -> destination(activity) == R.id.onBoardingFragment);
        // The dialogs shown before are not shown again.
        assertNull(dialog());
        click(activity, R.id.on_boarding_fragment_register_bt_go_to_login);
        waitUntil("the login shows", () -> destination(activity) == R.id.loginFragment);
    }
}

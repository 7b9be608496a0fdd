/*
 * Robolectric tests of the assistant offered from the claim page, built on HomeRun for the home
 * screen and LoginRun for waiting, analytics and teardown. openDialog feeds home's WebViewClient a
 * claim-page request carrying the assistant headers, clicks the popup that request raises, and
 * returns the dialog. startAssistant takes the activity home asked to start and builds it from
 * that intent. returnTo passes the finished assistant's result back to home. One test covers a
 * customer with a policy token, ending on the loaded assistant page, and the other a customer
 * without one, ending on the error modal.
 */
package com.rentevia.mobileui.ui.sinesterassistant;

import static com.rentevia.mobileui.ui.home.HomeRun.idle;
import static com.rentevia.mobileui.ui.home.HomeRun.web;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.logged;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.error.ModalErrorFragment;
import com.rentevia.mobileui.ui.NewGarroviaActivity;
import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.home.HomeRun;
import com.rentevia.mobileui.ui.loginauth.LoginRun;
import com.rentevia.mobileui.ui.sinesterdialog.AssistantDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Issue 9: the claim page's assistant popup, its dialog and the assistant (URL or error modal), from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class ClaimAssistantTest {

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    @Test
    public void customerWithAPolicyTokenGetsTheAssistantPage() throws Exception {
        HomeFragment home = HomeRun.open();
        // Answering no closes the dialog without starting anything.
        openDialog(home, "40012345").binding.btnModalAssistanceNo.performClick();
        idle();
        assertNull(HomeRun.activity.getSupportFragmentManager().findFragmentByTag("AssistantDialogFragment"));

        // A second dialog is opened for the yes path.
        openDialog(home, "40012345").binding.btnModalAssistanceYes.performClick();
        NewGarroviaActivity assistant = startAssistant();
        NewGarroviaAssistantFragment page = LoginRun.shown(assistant, NewGarroviaAssistantFragment.class);
        waitUntil("the assistant page loads", () -> shadowOf(page.binding.webView).getLastLoadedUrl() != null);
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertEquals(HomeRun.server.baseUrl() + "/assistant/build.html?name=Ana&tlf=915550101&usertoken=ast-4f9c2a71e8b3", url);
        // The assistant login request must carry the policy number, the id number and an idDevice
        // parameter, whose value isn't checked.
        assertTrue(HomeRun.server.requests().stream().anyMatch(r -> r.path().equals("/asistente/v1/login")
                && r.query().contains("policyNumber=40012345") && r.query().contains("dni=12345678Z") && r.query().contains("idDevice=")));
        // Fetches the loaded page from the server to check it was built for this customer and
        // policy; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Hola Ana, póliza 40012345"));
        }
        waitUntil("the open and yes analytics are sent", () -> logged("asistente para abrir siniestro por voz") && logged("quieres que te ayude::si"));

        // Back finishes the assistant with RESULT_CANCELED, which home logs as the no answer.
        assistant.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, returnTo(home, assistant));
        waitUntil("the no analytics is sent", () -> logged("quieres que te ayude::no"));
    }

    @Test
    public void customerWithoutAPolicyTokenGetsTheErrorModal() throws Exception {
        // A different stored customer, for whom no policy token is obtained.
        HomeRun.signedIn("87654321X", "Marta.2023");
        HomeFragment home = HomeRun.launch();
        openDialog(home, "40054321").binding.btnModalAssistanceYes.performClick();
        NewGarroviaActivity assistant = startAssistant();
        waitUntil("the error modal shows", () -> assistant.getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG_FRAGMENT") != null);
        ModalErrorFragment modal = (ModalErrorFragment) assistant.getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG_FRAGMENT");
        idle();
        assertEquals(assistant.getString(R.string.error_generic_title), ((TextView) modal.requireView().findViewById(R.id.tvTitleModalError)).getText().toString());
        assertEquals(assistant.getString(R.string.error_generic_description), ((TextView) modal.requireView().findViewById(R.id.tvMessageModalError)).getText().toString());

        // Blanked so that a later reload by home can be detected after the modal closes.
        home.binding.webView.loadUrl("about:blank");
        modal.requireView().findViewById(R.id.ibClose).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, returnTo(home, assistant));
        // RESULT_OK from the assistant made home load another page.
        assertNotEquals("about:blank", web(home).getLastLoadedUrl());
    }

    /** The claim page's request carries the assistant keys: home shows the popup, whose button opens the dialog. */
    private static AssistantDialogFragment openDialog(HomeFragment home, String policy) throws Exception {
        Map<String, String> headers = Map.of("newVoiceGarrovia", "true", "numeropoliza", policy);
        // Calls shouldInterceptRequest directly, as if the page had issued this request with these
        // headers.
        web(home).getWebViewClient().shouldInterceptRequest(home.binding.webView, HomeRun.link("https://clientes.portal.example/f/siniestros/apertura/", headers));
        waitUntil("the assistant popup shows", () -> home.getPopupWindow() != null && home.getPopupWindow().isShowing());
        // Clicking the popup's content opens the dialog, which is then found by its tag after
        // idle().
        home.getPopupWindow().getContentView().performClick();
        idle();
        AssistantDialogFragment dialog = (AssistantDialogFragment) HomeRun.activity.getSupportFragmentManager().findFragmentByTag("AssistantDialogFragment");
        assertNotNull(dialog);
        return dialog;
    }

    /** "Yes" started the assistant through home's launcher: the activity runs as Android would start it. */
    private static NewGarroviaActivity startAssistant() {
        idle();
        // peek leaves the request queued, so returnTo's getNext later takes this same one.
        Intent intent = shadowOf(HomeRun.activity).peekNextStartedActivityForResult().intent;
        assertEquals(NewGarroviaActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real start would.
        return Robolectric.buildActivity(NewGarroviaActivity.class, intent).setup().get();
    }

    /** The finished assistant's result goes back to home's launcher; returns the result code. */
    private static int returnTo(HomeFragment home, FragmentActivity assistant) {
        // The back press or the modal's close must have finished the assistant.
        assertTrue(assistant.isFinishing());
        ShadowActivity shadow = shadowOf(assistant);
        // Consumes the request peeked at in startAssistant.
        ShadowActivity.IntentForResult started = shadowOf(HomeRun.activity).getNextStartedActivityForResult();
        // Delivers the assistant's result code and data to home's pending request.
        shadowOf(HomeRun.activity).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
        return shadow.getResultCode();
    }
}

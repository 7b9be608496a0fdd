package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCodeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Job 4: the SMS card leads to the code step; the six boxes move forward as digits are typed and
 * back on backspace; a wrong code shows the invalid-code dialog and the third the blocked-code
 * dialog, resend shows the "resent" title highlighting the phone, and the code the server sent
 * continues to step 2; back from there returns to the SMS step, whose resend sends the SMS again.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest extends OnBoardingRun {
    private static final String PHONE = "677889900";
    private static void typeCode(EditText[] boxes, String code) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(String.valueOf(code.charAt(i)));
        }
    }

    @Test
    public void wrongCodeResendAndRightCode() throws Exception {
        FragmentActivity activity = openStep1(PHONE_AND_EMAIL);
        click(activity, R.id.fragment_on_boarding_step1_third_card);
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        waitUntil("the SMS step shows", () -> destination(activity) == R.id.onBoardingStep2SMSFragment);
        assertEquals(activity.getString(R.string.on_boarding_step2_sms_main_title, PHONE), text(activity, R.id.fragment_on_boarding_step2_sms_tv_main_title));

        OnBoardingCodeInput input = view(activity, R.id.fragment_on_boarding_step2_sms_code_input);
        EditText[] boxes = {input.codeInput1, input.codeInput2, input.codeInput3, input.codeInput4, input.codeInput5, input.codeInput6};
        boxes[0].requestFocus();
        boxes[0].setText("1");
        assertTrue(boxes[1].isFocused());
        boxes[1].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(boxes[0].isFocused());
        assertEquals("", boxes[0].getText().toString());

        String sent = StandInServer.lastCode(PHONE_AND_EMAIL);
        String invalid = activity.getString(R.string.on_boarding_modal_invalid_otp_title) + "|" + activity.getString(R.string.on_boarding_modal_invalid_otp_message);
        String blocked = activity.getString(R.string.on_boarding_modal_blocked_otp_title) + "|" + activity.getString(R.string.on_boarding_modal_blocked_otp_message);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        // The stand-in blocks a code at its third wrong try (MAX_TRIES); then even the right one is refused.
        for (String[] attempt : new String[][]{{wrong, invalid}, {wrong, invalid}, {wrong, blocked}, {sent, blocked}}) {
            typeCode(boxes, attempt[0]);
            click(activity, R.id.fragment_on_boarding_step2_sms_bt_send_verification_code);
            waitUntil("the dialog " + attempt[1] + " shows", () -> attempt[1].equals(dialog()));
            dismissDialog();
        }

        click(activity, R.id.fragment_on_boarding_step2_sms_bt_resend_code);
        String resent = activity.getString(R.string.on_boarding_step2_step_resent_title, PHONE);
        waitUntil("the resent title shows", () -> resent.equals(text(activity, R.id.fragment_on_boarding_step2_sms_tv_main_title)));
        Spanned title = (Spanned) ((TextView) view(activity, R.id.fragment_on_boarding_step2_sms_tv_main_title)).getText();
        ForegroundColorSpan highlight = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(19, title.getSpanStart(highlight));
        assertEquals(19 + PHONE.length(), title.getSpanEnd(highlight));

        // A code sent too long ago (the stand-in's codes last 180 s, its client token 300 s) is expired.
        server.advanceClock(200);
        String stale = StandInServer.lastCode(PHONE_AND_EMAIL);
        typeCode(boxes, stale);
        click(activity, R.id.fragment_on_boarding_step2_sms_bt_send_verification_code);
        String expired = activity.getString(R.string.on_boarding_modal_expired_otp_title) + "|" + activity.getString(R.string.on_boarding_modal_expired_otp_message);
        waitUntil("the expired dialog shows", () -> expired.equals(dialog()));
        dismissDialog();
        click(activity, R.id.fragment_on_boarding_step2_sms_bt_resend_code);
        waitUntil("a new code is sent", () -> !stale.equals(StandInServer.lastCode(PHONE_AND_EMAIL)));
        String code = StandInServer.lastCode(PHONE_AND_EMAIL);

        typeCode(boxes, code);
        click(activity, R.id.fragment_on_boarding_step2_sms_bt_send_verification_code);
        waitUntil("step 2 shows", () -> destination(activity) == R.id.onBoardingStep2Fragment);
        assertTrue(server.requests().stream().anyMatch(r -> "pasoRegistro=confirmarSms".equals(r.query())
                && r.body().contains("\"codigoVerificacion\":\"" + code + "\"")));
        assertTrue(text(activity, R.id.fragment_on_boarding_step2_tv_main_title).contains("pablo.romero@correo.example"));

        // Back returns to the same SMS step, whose resend sends the SMS again (not step 2's e-mail).
        long smses = sent("pasoRegistro=sms"), emails = sent("pasoRegistro=email");
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil("the SMS step shows again", () -> destination(activity) == R.id.onBoardingStep2SMSFragment);
        click(activity, R.id.fragment_on_boarding_step2_sms_bt_resend_code);
        waitUntil("the SMS is sent again", () -> sent("pasoRegistro=sms") == smses + 1);
        assertEquals(emails, sent("pasoRegistro=email"));
    }

    /** How many registration calls with this query the stand-in received. */
    private long sent(String query) {
        return server.requests().stream().filter(r -> query.equals(r.query())).count();
    }
}

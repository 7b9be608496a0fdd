package otpauth;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.s_2;

import java.util.ArrayList;
import java.util.Collection;

import jwt.TokenParser;
import parser.DefaultTokenParser;
import pc.j_2;
import pc.l_2;
import app.auth.pkce.PKCEAuthenticator;

/**
 * Holds the OTP form state. Each mutable field is exposed through a second field that refers to
 * the same object.
 */
public final class RegisterOtpViewModel extends f0_2 {
    public OtpCallback callback;
    public String phoneNumber;
    public String requestId;
    public String sentTo;
    public String lastError;
    public final PKCEAuthenticator repository;
    public final TokenParser analytics;
    public final int codeLength;
    public final ArrayList allowedCharacters;
    public final s_2<String> mutableCode;
    public final s_2 code;
    public final s_2<Boolean> mutableResendEnabled;
    public final s_2 resendEnabled;

    public RegisterOtpViewModel(PKCEAuthenticator repository, DefaultTokenParser analytics) {
        this.repository = repository;
        this.analytics = analytics;
        // Fixed at 16 and not derived from the allowed characters.
        this.codeLength = 16;
        dd.c_2 chars_lower = new dd.c_2('a', 'z');
        dd.c_2 chars_upper = new dd.c_2('A', 'Z');
        // a-z and A-Z, followed by 0-9
        ArrayList letters;
        // The instanceof check picks one of two ways to build the letter list. Lowercase always
        // comes before uppercase, and the digit range is combined last.
        if ((Object) chars_lower instanceof Collection) {
            letters = l_2.m0(chars_upper, (Collection) (Object) chars_lower);
        } else {
            letters = new ArrayList<>();
            j_2.e0(chars_lower, letters);
            j_2.e0(chars_upper, letters);
        }
        this.allowedCharacters = l_2.m0(new dd.c_2('0', '9'), letters);
        this.mutableCode = new s_2<>();
        // code and mutableCode are the same object, as are resendEnabled and mutableResendEnabled.
        this.code = this.mutableCode;
        this.mutableResendEnabled = new s_2<>();
        this.resendEnabled = this.mutableResendEnabled;
    }
}

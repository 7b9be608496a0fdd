/*
 * View model holding the state of an OTP registration: phone number, request id, destination and
 * last error, an optional OtpCallback, and LiveData for the code and for whether resend is
 * enabled. The constructor fixes the code length at 16 and builds the list of allowed characters.
 */
package otpauth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

import jwt.TokenParser;
import parser.DefaultTokenParser;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import app.auth.pkce.PKCEAuthenticator;

public final class RegisterOtpViewModel extends ViewModel {
    /**
     * Set from outside; ErrorCallback forwards failures to it only when it is non-null.
     */
    public OtpCallback callback;
    public String phoneNumber;
    public String requestId;
    public String sentTo;
    public String lastError;
    public final PKCEAuthenticator repository;
    public final TokenParser analytics;
    public final int codeLength;
    public final ArrayList allowedCharacters;
    public final MutableLiveData<String> mutableCode;
    public final MutableLiveData code;
    public final MutableLiveData<Boolean> mutableResendEnabled;
    public final MutableLiveData resendEnabled;

    public RegisterOtpViewModel(PKCEAuthenticator repository, DefaultTokenParser analytics) {
        this.repository = repository;
        this.analytics = analytics;
        this.codeLength = 16;
        CharRange chars_lower = new CharRange('a', 'z');
        CharRange chars_upper = new CharRange('A', 'Z');
        // a-z and A-Z, followed by 0-9
        ArrayList letters;
        // Both branches yield the same 52 letters, a-z then A-Z.
        if ((Object) chars_lower instanceof Collection) {
            letters = (ArrayList) CollectionsKt.plus((Collection) (Object) chars_lower, chars_upper);
        } else {
            letters = new ArrayList<>();
            CollectionsKt.toCollection(chars_lower, letters);
            CollectionsKt.toCollection(chars_upper, letters);
        }
        // 26 + 26 + 10 gives 62 allowed characters.
        this.allowedCharacters = (ArrayList) CollectionsKt.plus(letters, new CharRange('0', '9'));
        this.mutableCode = new MutableLiveData<>();
        // Each public LiveData is the same object as its mutable twin.
        this.code = this.mutableCode;
        this.mutableResendEnabled = new MutableLiveData<>();
        this.resendEnabled = this.mutableResendEnabled;
    }
}

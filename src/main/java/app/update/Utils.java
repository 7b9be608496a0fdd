/*
 * Groups static helpers: string and map building, a JSON string reader, checks that throw
 * NullPointerException, and lookups from small int codes to names. The name lookups return the
 * text "null" for unknown codes, while validateChoice and channelName throw instead.
 */
package app.update;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Utils {
    public static String concatString(String method, int sdkInt) {
        // Appends the number's decimal form, so ("v", 21) gives "v21".
        return new StringBuilder(method).append(sdkInt).toString();
    }

    public static String readJsonString(JSONObject json, String name, String errorMessage) {
        // optString yields a default instead of throwing when the name is absent; the check after
        // it reports a null value using errorMessage.
        String value = json.optString(name);
        Intrinsics.checkNotNullExpressionValue(value, errorMessage);
        return value;
    }

    public static StringBuilder concatThree(String one, String two, String three) {
        return new StringBuilder(one).append(two).append(three);
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies first, so later changes to the passed map do not show through the returned
        // read-only view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    // An int-coded enum value of 0 stands for null
    public static void requireNonZero(int value, String message) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(message);
            throw exception;
        }
    }

    public static int validateChoice(int choice) {
        switch (choice) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                // throw null raises NullPointerException, so any value outside 1 to 4 fails.
                throw null;
        }
    }

    public static String channelName(int channel) {
        switch (channel) {
            case 1:
                return "sms";
            case 2:
                return "confirmarSms";
            case 3:
                return "poliza";
            case 4:
                return "email";
            default:
                throw null;
        }
    }

    public static String durationName(int duration) {
        switch (duration) {
            case 1:
                return "INFINITE";
            case 2:
                return "SHORT";
            case 3:
                return "LONG";
        }
        // Any other code, including 0, yields the four-letter text "null" rather than a null
        // reference.
        return "null";
    }

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction) {
        // Computes (startValue - endValue) * startFraction + endFraction; for (10, 4, 0.5, 1) that
        // is 6 * 0.5 + 1 = 4.
        return (startValue - endValue) * startFraction + endFraction;
    }

    public static void unsupported(int sdkInt, int method, Class cls) {
        // Ignores all arguments and always throws NullPointerException.
        throw null;
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "ERROR";
        }
        return "null";
    }

    public static String productName(int product) {
        switch (product) {
            case 1:
                return "APP_MON";
            case 2:
                return "SAAS";
        }
        return "null";
    }
}

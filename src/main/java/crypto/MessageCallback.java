/*
 * Adds onInfo, a callback carrying two strings, to BaseCallback.
 */
package crypto;

public interface MessageCallback extends BaseCallback {
    void onInfo(String str, String str2);
}

/*
 * Adds onMessage, a callback carrying one string, to BaseCallback.
 */
package crypto;

public interface TextCallback extends BaseCallback {
    void onMessage(String str);
}

/*
 * Three callbacks: start, cancel, and delivery of a CryptoResult.
 */
package crypto;

import crypto.CryptoResult;

public interface BaseCallback {
    void onCancel();

    void onResult(CryptoResult cryptoResult);

    void onStart();
}

package exceptions;

import crypto.CryptoResult;

/**
 * The prompt succeeded but encrypting or decrypting with its cipher did not.
 */
public final class CryptoException extends Exception implements CryptoResult {
    public CryptoException(String message) {
        super(message);
    }
}

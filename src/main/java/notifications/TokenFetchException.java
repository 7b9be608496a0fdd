/*
 * Throwable carrying a fixed message for failing to obtain a token.
 */
package notifications;

public final class TokenFetchException extends Throwable {

    public TokenFetchException() {
        super("Error getting token");
    }
}

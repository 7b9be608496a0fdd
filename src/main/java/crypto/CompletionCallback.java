package crypto;

import errors.CallbackError;

/**
 * Adds a no-argument completion signal to the base events.
 */
public interface CompletionCallback extends BaseCallback {
    void onComplete();

    /** The prompt ended with an error (other than its negative button). */
    void onError(CallbackError error);

    /** The operation failed without an error from the prompt. */
    void onFail();
}

package crypto;

/**
 * Adds a no-argument completion signal to the base events.
 */
public interface CompletionCallback extends BaseCallback {
    void onComplete();
}

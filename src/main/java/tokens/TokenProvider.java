/*
 * Contract for fetching a token, reading a cached copy and deleting it.
 */
package tokens;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    Task<String> fetchToken();

    String getCachedToken();

    void deleteToken();

}

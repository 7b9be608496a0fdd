/*
 * Unchecked subtype of Gson's JsonParseException, built from a cause, a message, or both.
 */
package json;

import com.google.gson.JsonParseException;

public final class JsonSyntaxException extends JsonParseException {
  public JsonSyntaxException(Exception cause) {
    super(cause);
  }

  public JsonSyntaxException(String message) {
    super(message);
  }

  public JsonSyntaxException(String message, Exception cause) {
    super(message, cause);
  }
}

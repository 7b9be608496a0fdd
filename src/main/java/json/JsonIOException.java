package json;

import com.google.gson.JsonParseException;

/**
 * Wraps I/O failures in the library's own unchecked exception type.
 */
public final class JsonIOException extends JsonParseException {
  /** Creates a new {@code JsonIOException} with the given cause. */
  public JsonIOException(Exception cause) {
    // The message is left to the superclass.
    super(cause);
  }

  /** Creates a new {@code JsonIOException} with the given message. */
  public JsonIOException(String message) {
    super(message);
  }

  /** Creates a new {@code JsonIOException} with the given message and cause. */
  public JsonIOException(String message, Throwable cause) {
    super(message, cause);
  }
}

package json;

import java.io.IOException;
import java.io.StringWriter;

import adapters.TypeAdapters;
import stream.JsonWriter;

/**
 * Base class of the JSON tree elements.
 */
public abstract class JsonElement {
  /**
   * Writes this element leniently as JSON text.
   */
  @Override
  public final String toString() {
    // StringWriter itself never throws IOException, so one caught here is treated as a bug rather
    // than passed on.
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter writer = new JsonWriter(stringWriter);
      // Lenient mode is set before anything is written, so it applies to the whole element.
      writer.lenient = true;
      TypeAdapters.JSON_ELEMENT.write(writer, this);
      return stringWriter.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  @Deprecated
  public JsonElement() {
  }

  /**
   * Returns this element as a string.
   *
   * @throws UnsupportedOperationException if this element has no string form.
   */
  public String getAsString() {
    // The message is only the runtime class name, such as "JsonObject".
    throw new UnsupportedOperationException(this.getClass().getSimpleName());
  }
}

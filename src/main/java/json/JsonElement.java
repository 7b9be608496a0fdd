package json;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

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
      writer.setLenient(true);
      TypeAdapters.JSON_ELEMENT.write(writer, toGsonTree(this));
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

  /**
   * Copies an element into Gson's own tree, which Gson's element adapter knows how to write.
   */
  static com.google.gson.JsonElement toGsonTree(JsonElement element) {
    if (element instanceof JsonPrimitive) {
      java.io.Serializable value = ((JsonPrimitive) element).value;
      if (value instanceof Boolean) {
        return new com.google.gson.JsonPrimitive((Boolean) value);
      }
      return value instanceof Number
          ? new com.google.gson.JsonPrimitive((Number) value)
          : new com.google.gson.JsonPrimitive((String) value);
    }
    if (element instanceof JsonObject) {
      com.google.gson.JsonObject object = new com.google.gson.JsonObject();
      for (java.util.Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
        object.add(member.getKey(), toGsonTree(member.getValue()));
      }
      return object;
    }
    return com.google.gson.JsonNull.INSTANCE;
  }
}

package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/** Wraps another adapter so that JSON null reads and writes as Java null. */
public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
  public final TypeAdapter delegate;

  /**
   * The delegate is stored as given, with no null check.
   */
  public NullSafeTypeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object read(JsonReader reader) throws IOException {
    // 9 is the null token
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // Only non-null tokens reach the delegate, which therefore never sees a JSON null.
    return delegate.read(reader);
  }

  @Override
  public final void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      // The delegate never receives a null value.
      writer.nullValue();
    }
    else {
      delegate.write(writer, value);
    }
  }
}

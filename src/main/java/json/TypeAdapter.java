/*
 * Abstract subclass of Gson's TypeAdapter that redeclares read and write as abstract, so
 * subclasses such as NullSafeTypeAdapter implement both.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/** Converter between Java and JSON types. */
public abstract class TypeAdapter<T> extends com.google.gson.TypeAdapter<T> {
  public abstract T read(JsonReader reader) throws IOException;

  public abstract void write(JsonWriter writer, T value) throws IOException;
}

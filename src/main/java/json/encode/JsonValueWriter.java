/*
 * Streams values as JSON through one android.util.JsonWriter. It serves both as the object context
 * that object encoders write fields into and as the value context that value encoders write one
 * value into. writeValue chooses how to write a value from its runtime type, and writeField adds a
 * named member under the null policy. Contexts returned by nested share the writer. checkOpen ends
 * an open nested object before its parent writes again and makes that nested context unusable, so
 * a nested object must be finished before the parent is used.
 */
package json.encode;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter jsonWriter;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * Cleared only when a parent closes this context; any later write through it throws in
   * checkOpen.
   */
  public boolean contextOpen;

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value)
      throws IOException {
    // Goes through writeField, so a null value follows the ignoreNullValues policy, unlike the
    // primitive overloads, which always write a name.
    return this.writeField(value, field.getName());
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, boolean value)
      throws IOException {
    String name = field.getName();
    this.checkOpen();
    this.jsonWriter.name(name);
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int value)
      throws IOException {
    String name = field.getName();
    this.checkOpen();
    this.jsonWriter.name(name);
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value)
      throws IOException {
    String name = field.getName();
    this.checkOpen();
    this.jsonWriter.name(name);
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  /**
   * The order of the tests decides the output: null, any Number, arrays, Collections, Maps, then
   * encoders looked up by exact runtime class, then Enums, and last the fallback. Because the
   * lookup uses getClass, subclasses are not matched; for example, a java.sql.Timestamp is not
   * found under Date.class and reaches the fallback.
   */
  public final JsonValueWriter writeValue(Object any)
      throws IOException {
    JsonWriter writer = this.jsonWriter;
    JsonValueWriter result;
    if (any == null) {
      writer.nullValue();
      result = this;
    } else if (any instanceof Number) {
      writer.value((Number) any);
      result = this;
    } else {
      if (any.getClass().isArray()) {
        int index;
        int length;
        // A byte array becomes one Base64 string, not a JSON array of numbers, so this branch
        // returns before beginArray.
        if (any instanceof byte[]) {
          byte[] bytes = (byte[]) any;
          this.checkOpen();
          this.jsonWriter.value(Base64.encodeToString(bytes, 2));
          result = this;
          return result;
        }

        writer.beginArray();
        if (any instanceof int[]) {
          int[] ints = (int[]) any;
          length = ints.length;

          for (index = 0; index < length; ++index) {
            writer.value(ints[index]);
          }
        } else if (any instanceof long[]) {
          long[] longs = (long[]) any;
          length = longs.length;

          for (index = 0; index < length; ++index) {
            long element = longs[index];
            this.checkOpen();
            writer.value(element);
          }
        } else if (any instanceof double[]) {
          double[] doubles = (double[]) any;
          length = doubles.length;

          for (index = 0; index < length; ++index) {
            writer.value(doubles[index]);
          }
        } else if (any instanceof boolean[]) {
          boolean[] booleans = (boolean[]) any;
          length = booleans.length;

          for (index = 0; index < length; ++index) {
            writer.value(booleans[index]);
          }
        } else if (any instanceof Number[]) {
          Number[] numbers = (Number[]) any;
          length = numbers.length;

          // Boxed numbers go back through writeValue, so a null element is written as JSON null.
          for (index = 0; index < length; ++index) {
            Object element = numbers[index];
            this.writeValue(element);
          }
        } else {
          // Object arrays such as String[] are written element by element through writeValue, so
          // the elements may be of any kind writeValue handles, nested arrays included.
          Object[] objects = (Object[]) any;
          length = objects.length;

          for (index = 0; index < length; ++index) {
            Object element = objects[index];
            this.writeValue(element);
          }
        }

        writer.endArray();
        result = this;
      } else if (any instanceof Collection) {
        Collection collection = (Collection) any;
        writer.beginArray();
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
          Object element = iterator.next();
          this.writeValue(element);
        }

        writer.endArray();
        result = this;
      } else if (any instanceof Map) {
        // Maps become JSON objects in the map's iteration order, and each entry goes through
        // writeField, so null values follow ignoreNullValues.
        Map map = (Map) any;
        writer.beginObject();
        Iterator entries = map.entrySet().iterator();

        while (entries.hasNext()) {
          Map.Entry entry = (Map.Entry) entries.next();
          Object key = entry.getKey();

          try {
            String name = (String) key;
            this.writeField(entry.getValue(), name);
          } catch (ClassCastException e) {
            // A non-String key fails the cast and is rethrown as an EncodingException naming the
            // key and its class; by then the object has been opened and earlier entries written.
            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
          }
        }

        this.jsonWriter.endObject();
        result = this;
      } else {
        Class type = any.getClass();
        // Object encoders are checked before value encoders, but the builder never keeps one type
        // in both tables.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(type);
        if (objectEncoder != null) {
          writer.beginObject();
          objectEncoder.encode(any, this);
          // Closes any nested object the encoder left open, so the endObject below closes this
          // object and not the nested one.
          this.checkOpen();
          writer.endObject();
          result = this;
        } else {
          type = any.getClass();
          ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(type);
          if (valueEncoder != null) {
            valueEncoder.encode(any, this);
            result = this;
          } else if (any instanceof Enum) {
            // An enum without a registered encoder is written as its constant name; for example, a
            // constant RED becomes the string "RED".
            String name = ((Enum) any).name();
            this.checkOpen();
            writer.value(name);
            result = this;
          } else {
            // The fallback is wrapped in braces like an object encoder; the builder's default
            // fallback throws an EncodingException naming the type.
            writer.beginObject();
            this.fallbackEncoder.encode(any, this);
            writer.endObject();
            result = this;
          }
        }
      }
    }

    return result;
  }

  /**
   * With ignoreNullValues set, a null value leaves nothing, not even the name; otherwise the name
   * is always written, followed by null or the value. For example, field "a" holding null gives
   * nothing in the first case and "a":null in the second.
   */
  public final JsonValueWriter writeField(Object any, String name)
      throws IOException {
    JsonValueWriter result;
    if (this.ignoreNullValues) {
      if (any == null) {
        result = this;
      } else {
        this.checkOpen();
        this.jsonWriter.name(name);
        result = this.writeValue(any);
      }
    } else {
      this.checkOpen();
      this.jsonWriter.name(name);
      if (any == null) {
        this.jsonWriter.nullValue();
        result = this;
      } else {
        result = this.writeValue(any);
      }
    }

    return result;
  }

  @Override
  public final ValueEncoderContext add(String value)
      throws IOException {
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean value)
      throws IOException {
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  /**
   * Runs before every write. Closing works through the child first, so when a parent, child and
   * grandchild are open, a write to the parent ends the grandchild's object, then the child's, and
   * both contexts become unusable.
   */
  public final void checkOpen()
      throws IOException {
    if (!this.contextOpen) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
    // A nested object still open is closed before this context writes again.
    if (this.child != null) {
      this.child.checkOpen();
      this.child.contextOpen = false;
      this.child = null;
      this.jsonWriter.endObject();
    }
  }

  /**
   * Creates the root context that JsonEncoder uses; the maps are the builder's own instances,
   * assigned by reference.
   */
  public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, UnsupportedEncoder fallbackEncoder, boolean ignoreNullValues) {
    this.contextOpen = true;
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /** The context of an object nested in parent's; it writes to the same JsonWriter. */
  public JsonValueWriter child;

  /**
   * A nested context shares the parent's writer and encoder tables, starts open and has no child
   * of its own.
   */
  private JsonValueWriter(JsonValueWriter parent) {
    this.contextOpen = true;
    this.jsonWriter = parent.jsonWriter;
    this.objectEncoders = parent.objectEncoders;
    this.valueEncoders = parent.valueEncoders;
    this.fallbackEncoder = parent.fallbackEncoder;
    this.ignoreNullValues = parent.ignoreNullValues;
  }

  @Override
  public final ObjectEncoderContext add(String name, Object value) throws IOException {
    return this.writeField(value, name);
  }

  @Override
  public final ObjectEncoderContext add(String name, double value) throws IOException {
    this.checkOpen();
    this.jsonWriter.name(name);
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, int value) throws IOException {
    return this.add(name, (long) value);
  }

  @Override
  public final ObjectEncoderContext add(String name, long value) throws IOException {
    this.checkOpen();
    this.jsonWriter.name(name);
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(String name, boolean value) throws IOException {
    this.checkOpen();
    this.jsonWriter.name(name);
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
    // float is widened to double, so the written number can show extra digits; for example, 0.1f
    // is written as 0.10000000149011612.
    return this.add(field.getName(), (double) value);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
    return this.add(field.getName(), value);
  }

  /** Writes the fields of value into the object being written, with no braces of its own. */
  @Override
  public final ObjectEncoderContext inline(Object value) throws IOException {
    // Inline encoding needs an object encoder for the exact class. Value-encoded types, enums and
    // null are rejected with an EncodingException, and null gives the message "null cannot be
    // encoded inline".
    ObjectEncoder objectEncoder = value == null ? null : (ObjectEncoder) this.objectEncoders.get(value.getClass());
    if (objectEncoder == null) {
      throw new EncodingException(String.format("%s cannot be encoded inline", value == null ? null : value.getClass()));
    }
    // checkOpen runs after the lookup, so a rejected value leaves an open nested object alone. It
    // runs before encoding, so the fields land in this object rather than in a nested one.
    this.checkOpen();
    objectEncoder.encode(value, this);
    return this;
  }

  /**
   * Opens an object under name and returns its context. Using this context again closes it, and
   * the nested context can no longer be used.
   */
  @Override
  public final ObjectEncoderContext nested(String name) throws IOException {
    // The existing child must be closed first: replacing this.child without doing so would leave
    // its object open, and later writes would land inside it.
    this.checkOpen();
    this.child = new JsonValueWriter(this);
    this.jsonWriter.name(name);
    this.jsonWriter.beginObject();
    // For example, nested("a"), then child.add("x", 1), then parent add("y", 2) writes
    // "a":{"x":1},"y":2, after which any use of the child throws.
    return this.child;
  }

  @Override
  public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
    return this.nested(field.getName());
  }

  @Override
  public final ValueEncoderContext add(double value) throws IOException {
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(float value) throws IOException {
    return this.add((double) value);
  }

  @Override
  public final ValueEncoderContext add(int value) throws IOException {
    return this.add((long) value);
  }

  @Override
  public final ValueEncoderContext add(long value) throws IOException {
    this.checkOpen();
    this.jsonWriter.value(value);
    return this;
  }

  /** Bytes are written as one Base64 string, as byte arrays are in writeValue. */
  @Override
  public final ValueEncoderContext add(byte[] bytes) throws IOException {
    this.checkOpen();
    // A null array is written as JSON null regardless of ignoreNullValues.
    if (bytes == null) {
      this.jsonWriter.nullValue();
    } else {
      this.jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }
    return this;
  }
}

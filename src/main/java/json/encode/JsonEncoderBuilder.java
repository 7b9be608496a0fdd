/*
 * Collects the encoder tables and options that JsonEncoder passes to each JsonValueWriter. Object
 * encoders write a type as a JSON object, value encoders write it as a single value, and
 * unregistered types fall back to an encoder that throws. A new builder starts with value encoders
 * for String, Boolean and Date.
 */
package json.encode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Holds the encoders and options used by {@link JsonEncoder}.
 */
public final class JsonEncoderBuilder implements EncoderConfig<JsonEncoderBuilder> {
  public static final UnsupportedEncoder UNSUPPORTED_ENCODER;
  public static final StringEncoder STRING_ENCODER;
  public static final BooleanEncoder BOOLEAN_ENCODER;
  public static final DateEncoder DATE_ENCODER;
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final UnsupportedEncoder fallbackEncoder;
  /**
   * When true, JsonValueWriter.writeField drops a null field entirely, name included; when false
   * it writes the name followed by a JSON null.
   */
  public boolean ignoreNullValues;

  /**
   * Putting a type in one table and removing it from the other keeps each type in at most one
   * table, so the latest registration decides how that type is written.
   */
  public final JsonEncoderBuilder registerEncoder(Class type, ObjectEncoder objectEncoder) {
    this.objectEncoders.put(type, objectEncoder);
    this.valueEncoders.remove(type);
    return this;
  }

  /**
   * The value-encoder counterpart: it removes any object encoder for the same type.
   */
  public final JsonEncoderBuilder registerEncoder(Class type, ValueEncoder valueEncoder) {
    this.valueEncoders.put(type, valueEncoder);
    this.objectEncoders.remove(type);
    return this;
  }

  public JsonEncoderBuilder() {
    this.objectEncoders = new HashMap();
    this.valueEncoders = new HashMap();
    this.fallbackEncoder = UNSUPPORTED_ENCODER;
    this.ignoreNullValues = false;
    this.valueEncoders.put(String.class, STRING_ENCODER);
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, DATE_ENCODER);
    this.objectEncoders.remove(Date.class);
  }

  static {
    UNSUPPORTED_ENCODER = new UnsupportedEncoder();
    STRING_ENCODER = new StringEncoder();
    BOOLEAN_ENCODER = new BooleanEncoder();
    DATE_ENCODER = new DateEncoder();
  }

  public static final class DateEncoder implements ValueEncoder<Object> {
    public static final SimpleDateFormat DATE_FORMAT;

    @Override
    public final void encode(Object obj, ValueEncoderContext sequence)
        throws IOException {
      // The constructor registers this encoder under Date.class, and lookups use the exact runtime
      // class, so only plain Date instances reach this cast.
      Date date = (Date) obj;
      sequence.add(DateEncoder.DATE_FORMAT.format(date));
    }

    static {
      // Times are formatted in UTC with milliseconds and a literal Z, and Locale.US keeps the
      // output independent of the device locale.
      DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
  }
}

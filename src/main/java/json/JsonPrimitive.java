/*
 * Immutable JSON scalar that holds exactly one String, Number or Boolean; each constructor rejects
 * null. Conversions go through getAsNumber and getAsString. equals compares numbers by value
 * across boxed types.
 */
package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * Holds a JSON string, number or boolean.
 */
public final class JsonPrimitive extends JsonElement {
  /**
   * Primitive value.
   */
  public final Serializable value;

  /**
   * Returns this value as a string.
   */
  @Override
  public final String getAsString() {
    if (value instanceof String) {
      return (String) value;
    }
    else if (value instanceof Number) {
      // Numbers print through toString, e.g. Integer 5 gives "5" and Double 5.0 gives "5.0".
      return getAsNumber().toString();
    }
    else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    else {
      throw new AssertionError("Unexpected value type: " + value.getClass());
    }
  }

  /**
   * Returns this value as a boolean, parsing its string form if it is not a boolean.
   */
  public final boolean getAsBoolean() {
    // A string is parsed case-insensitively, so "TRUE" gives true, while "yes" or a number such as
    // 1 gives false.
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
  }

  public JsonPrimitive(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    this.value = Objects.requireNonNull(string);
  }

  /**
   * Only whole-number boxed types count; Double 2.0 is not integral, and neither is any string.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
          || number instanceof Short  || number instanceof Byte;
    }
    return false;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null || JsonPrimitive.class != obj.getClass()) {
      return false;
    }
    JsonPrimitive otherPrimitive = (JsonPrimitive) obj;
    if (value == null) {
      return otherPrimitive.value == null;
    }
    if (isIntegral(this) && isIntegral(otherPrimitive)) {
      // Integral values compare as longs, so Integer 7 equals Long 7.
      return getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
    }
    else if (value instanceof Number && otherPrimitive.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      // Two NaN values count as equal.
      double b = otherPrimitive.getAsNumber().doubleValue();
      // Mixed numbers compare as doubles, e.g. Integer 1 and Double 1.0 are equal.
      return a == b || Double.isNaN(a) && Double.isNaN(b);
    }
    // The remaining cases compare raw values, so the string "1" never equals the number 1.
    return value.equals(otherPrimitive.value);
  }

  public final Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    else if (value instanceof String) {
      // A string becomes a lazily parsed number; a non-numeric string then fails only when a value
      // is read from it.
      return new LazilyParsedNumber((String) value);
    }
    throw new UnsupportedOperationException("Primitive is neither a number nor a string");
  }

  @Override
  public final int hashCode() {
    if (value == null) {
      return 31;
    }

    long longValue;
    if (isIntegral(this)) {
      longValue = getAsNumber().longValue();
    }
    else if (value instanceof Number) { // Non-integral numbers hash by their double bits.
      longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
    }
    else {
      return value.hashCode();
    }
    // Folds the high 32 bits into the low ones, e.g. 1L << 32 folds to 1.
    return (int) (longValue ^ (longValue >>> 32));
  }
}

package json;

/**
 * Translates to JSON null.
 */
public final class JsonNull extends JsonElement {
  /** Shared instance for JSON null. */
  public static final JsonNull INSTANCE = new JsonNull();

  @Deprecated
  public JsonNull() {
  }

  /**
   * Returns {@code true} if the given object is also a {@link JsonNull} instance.
   */
  @Override
  public final boolean equals(Object obj) {
    // Any JsonNull instance equals any other, not just INSTANCE.
    return obj instanceof JsonNull;
  }

  /**
   * Returns a hash code value for this instance. The object class is used, so every instance will have the same
   * hash code.
   */
  @Override
  public final int hashCode() {
    // A constant hash keeps hashCode consistent with equals.
    return JsonNull.class.hashCode();
  }
}

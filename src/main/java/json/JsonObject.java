package json;

import com.google.gson.internal.LinkedTreeMap;

/**
 * JSON object, a collection of key-value pairs.
 */
public final class JsonObject extends JsonElement {
  /**
   * The two checks below depend only on these members.
   */
  public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

  /**
   * Returns {@code true} if the given object is also a JSON object with equal members.
   */
  @Override
  public final boolean equals(Object obj) {
    return obj == this || obj instanceof JsonObject && ((JsonObject) obj).members.equals(members);
  }

  /**
   * Objects with equal members share a hash, matching equals.
   */
  @Override
  public final int hashCode() {
    return members.hashCode();
  }
}

/*
 * Checks the JSON tree value types in one test. Numeric primitives must compare and hash alike
 * across integer, long and double forms, while a string never equals a number. A JsonObject is
 * built and copied through its public members map, then compared and printed compactly.
 * NullSafeTypeAdapter is checked to answer JSON null itself, both on read and on write.
 */
package json;

import static org.junit.Assert.*;

import com.google.gson.stream.JsonReader;
import java.io.StringReader;
import org.junit.Test;

public class JsonTreeTest {
  @Test
  public void buildsComparesAndPrintsValues() throws Exception {
    // Integer 1, long 1 and double 1.0 must all be equal, so equality goes by numeric value and
    // not by the boxed class.
    assertEquals(new JsonPrimitive(1), new JsonPrimitive(1L));
    assertEquals(new JsonPrimitive(1), new JsonPrimitive(1.0));
    assertEquals(new JsonPrimitive(1).hashCode(), new JsonPrimitive(1L).hashCode());
    assertNotEquals(new JsonPrimitive("1"), new JsonPrimitive(1));
    // NaN must equal NaN here, unlike == on doubles.
    assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
    assertEquals(2.5, new JsonPrimitive("2.5").getAsNumber().doubleValue(), 0);
    assertEquals("7", new JsonPrimitive(7).getAsString());
    // Upper-case "TRUE" must still read as true.
    assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
    assertEquals(JsonNull.INSTANCE, new JsonNull());

    JsonObject object = new JsonObject();
    object.members.put("a", new JsonPrimitive(1));
    object.members.put("b", new JsonPrimitive("x\""));
    object.members.put("c", JsonNull.INSTANCE);
    JsonObject same = new JsonObject();
    // The copy has the same entries in a separate object, so equality and hashing must follow
    // content, not identity.
    same.members.putAll(object.members);
    assertEquals(object, same);
    assertEquals(object.hashCode(), same.hashCode());
    // The quote inside "x\"" comes out escaped as \", and the JSON null member prints as null,
    // with no spaces anywhere.
    assertEquals("{\"a\":1,\"b\":\"x\\\"\",\"c\":null}", object.toString());

    // wrong kinds are refused
    assertThrows(UnsupportedOperationException.class, () -> new JsonPrimitive(true).getAsNumber());
    assertThrows(UnsupportedOperationException.class, object::getAsString);
    assertThrows(NullPointerException.class, () -> new JsonPrimitive((String) null));

    // null-safe adapter: JSON null never reaches the delegate
    NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(new TypeAdapter<Object>() {
      @Override public Object read(JsonReader reader) throws java.io.IOException {
        return reader.nextString();
      }
      @Override public void write(com.google.gson.stream.JsonWriter writer, Object value) {
        throw new AssertionError();
      }
    });
    // The delegate's nextString would throw on a null token, so this passes only if the wrapper
    // consumes null itself.
    assertNull(adapter.read(new JsonReader(new StringReader("null"))));
    assertEquals("v", adapter.read(new JsonReader(new StringReader("\"v\""))));
    // The delegate's write throws AssertionError, so "null" must be written without reaching it.
    assertEquals("null", adapter.toJson(null));
  }
}

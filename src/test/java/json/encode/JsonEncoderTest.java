/*
 * Checks JsonEncoder, built from a JsonEncoderBuilder that has an ObjectEncoder registered for
 * Item. One mixed map covers dates, byte arrays, enums, lists with nulls and a nested object
 * graph. Setting ignoreNullValues on the builder must drop null fields. Failures must appear as
 * EncodingException: for a type with no encoder, and for a map whose keys are not strings.
 */
package json.encode;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class JsonEncoderTest {
  enum Kind { CLAIM }

  static final class Item {
    final String name = "n";
    final Item child;
    Item(Item child) { this.child = child; }
  }

  /**
   * A fresh encoder is built on each call, so a builder change made between calls is seen by the
   * next encode.
   */
  static String encode(JsonEncoderBuilder builder, Object value) throws Exception {
    StringWriter out = new StringWriter();
    new JsonEncoder(builder).encode(value, out);
    return out.toString();
  }

  @Test
  public void encodesAnObjectGraph() throws Exception {
    JsonEncoderBuilder builder = new JsonEncoderBuilder();
    builder.registerEncoder(Item.class, (ObjectEncoder<Item>) (item, ctx) -> ctx
        .add(FieldDescriptor.of("name"), item.name)
        .add(FieldDescriptor.of("child"), item.child)
        .nested("meta").add("n", 1));
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("date", new Date(0));
    map.put("bytes", new byte[] {1, 2, 3});
    map.put("kind", Kind.CLAIM);
    map.put("list", Arrays.asList(1, true, null));
    map.put("item", new Item(new Item(null)));
    // Date(0) is the epoch, printed in UTC with milliseconds. The three bytes 1, 2, 3 become the
    // four Base64 characters AQID. The enum is written by its name.
    assertEquals("{\"date\":\"1970-01-01T00:00:00.000Z\",\"bytes\":\"AQID\",\"kind\":\"CLAIM\","
        + "\"list\":[1,true,null],\"item\":{\"name\":\"n\",\"child\":{\"name\":\"n\",\"child\":null,"
        + "\"meta\":{\"n\":1}},\"meta\":{\"n\":1}}}", encode(builder, map));

    builder.ignoreNullValues = true;
    // With ignoreNullValues, the null child field disappears, but the nested meta object stays.
    assertEquals("{\"name\":\"n\",\"meta\":{\"n\":1}}", encode(builder, new Item(null)));

    // no encoder for the type, and map keys that are not strings
    EncodingException e = assertThrows(EncodingException.class, () -> encode(new JsonEncoderBuilder(), new Object()));
    // The message names the fully qualified class that had no encoder.
    assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
    // A map whose key is the integer 1 is refused.
    assertThrows(EncodingException.class, () -> encode(builder, java.util.Collections.singletonMap(1, 2)));
  }
}

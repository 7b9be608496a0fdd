/*
 * Checks the SQL date, time and timestamp adapters registered on Gson, then
 * HierarchyTypeAdapterFactory. Locale and time zone are fixed first, because every expected text
 * depends on them. Date and Time use their own fixed formats. Timestamp follows the pattern given
 * to setDateFormat. The hierarchy factory applies one Number adapter to Number and its subtypes,
 * and fails when a value read does not fit the type that was asked for.
 */
package sqltypes;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;
import json.TypeAdapter;
import org.junit.Test;
import serialization.adapters.HierarchyTypeAdapterFactory;

public class SqlTypesTest {
  @Test
  public void roundTripsSqlTypesAndHierarchies() throws Exception {
    // The US locale gives texts such as "Mar 5, 2021" and "PM", and UTC keeps Timestamp
    // conversions free of offsets.
    Locale.setDefault(Locale.US);
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    // Only true when the java.sql classes are present.
    assertTrue(SqlTypes.sqlAvailable);
    Gson gson = new GsonBuilder().registerTypeAdapterFactory(SqlTypes.sqlDateFactory)
        .registerTypeAdapterFactory(SqlTypes.sqlTimeFactory)
        .registerTypeAdapterFactory(SqlTypes.timestampFactory)
        .setDateFormat("yyyy-MM-dd HH:mm").create();

    // SQL Date is written in US medium form, not in the pattern given to setDateFormat.
    assertEquals("\"Mar 5, 2021\"", gson.toJson(Date.valueOf("2021-03-05")));
    assertEquals(Date.valueOf("2021-03-05"), gson.fromJson("\"Mar 5, 2021\"", Date.class));
    // Time is written on a 12-hour clock with seconds, so 13:02:03 becomes 01:02:03 PM.
    assertEquals("\"01:02:03 PM\"", gson.toJson(Time.valueOf("13:02:03")));
    assertEquals(Time.valueOf("13:02:03"), gson.fromJson("\"01:02:03 PM\"", Time.class));
    Timestamp stamp = Timestamp.valueOf("2021-03-05 13:02:00");
    // The pattern has no seconds. The round trip works only because the seconds here are 00:
    // 13:02:30 would read back as 13:02:00.
    assertEquals("\"2021-03-05 13:02\"", gson.toJson(stamp));
    assertEquals(stamp, gson.fromJson("\"2021-03-05 13:02\"", Timestamp.class));
    assertNull(gson.fromJson("null", Date.class));
    assertNull(gson.fromJson("null", Timestamp.class));
    JsonSyntaxException bad = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"5/3/2021\"", Date.class));
    // The message quotes the text and names the SQL type and the JSON path.
    assertEquals("Failed parsing '5/3/2021' as SQL Date; at path $", bad.getMessage());
    assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"13h\"", Time.class));

    // one adapter for Number and its subtypes, checked on read
    TypeAdapter<Number> numbers = new TypeAdapter<Number>() {
      // Text with a dot becomes a Double, anything else an Integer: "4" gives Integer 4 and "2.5"
      // gives Double 2.5.
      @Override public Number read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        String text = in.nextString();
        return text.contains(".") ? (Number) Double.valueOf(text) : (Number) Integer.valueOf(text);
      }
      @Override public void write(com.google.gson.stream.JsonWriter out, Number value) throws java.io.IOException {
        // Numbers are written as JSON strings, so 4 becomes "\"4\"".
        out.value(value.toString());
      }
    };
    Gson hierarchy = new GsonBuilder().registerTypeAdapterFactory(new HierarchyTypeAdapterFactory(Number.class, numbers)).create();
    assertEquals(Integer.valueOf(4), hierarchy.fromJson("\"4\"", Integer.class));
    // Asking for Number accepts whatever subtype the adapter returns.
    assertEquals(2.5, hierarchy.fromJson("\"2.5\"", Number.class));
    assertEquals("\"4\"", hierarchy.toJson(4, Integer.class));
    // String is not a Number, so Gson's own adapter reads it.
    assertEquals("other types are left to Gson", "4", hierarchy.fromJson("\"4\"", String.class));
    // Integer was asked for but the adapter gave a Double, so the factory throws the json
    // package's JsonSyntaxException.
    json.JsonSyntaxException wrong = assertThrows(json.JsonSyntaxException.class, () -> hierarchy.fromJson("\"2.5\"", Integer.class));
    assertEquals("Expected a java.lang.Integer but was java.lang.Double; at path $", wrong.getMessage());
  }
}

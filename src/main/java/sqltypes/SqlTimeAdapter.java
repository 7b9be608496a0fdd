/*
 * Gson adapter that writes java.sql.Time values as text and parses them back, with JSON null
 * mapping to Java null both ways. FACTORY creates a new adapter only for the exact java.sql.Time
 * type and returns null for any other type. The adapter's single SimpleDateFormat is used only
 * while holding the adapter's lock, because that class is not thread-safe.
 */
package sqltypes;

import app.update.Utils;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson jsonMapper, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return (TypeAdapter<T>) new SqlTimeAdapter();
            }
            return null;
        }
    };
    /**
     * A twelve-hour clock with an AM/PM marker: 14:05:09 is written as "02:05:09 PM" in an English
     * locale. With no date fields, a parsed value keeps SimpleDateFormat's default date part, and
     * the default locale decides the marker text.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Time time) throws IOException {
        String str;
        if (time == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            str = this.format.format(time);
        }
        jsonWriter.value(str);
    }

    @Override
    public final Time read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // 9 is the reader's token code for a JSON null
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        Time time;
        try {
            synchronized (this) {
                Date parse = this.format.parse(nextString);
                // The Time copies the parsed value's milliseconds.
                time = new Time(parse.getTime());
            }
        } catch (ParseException e) {
            // The ParseException becomes the cause of a JsonSyntaxException whose message names
            // the bad text and the reader's path.
            throw new JsonSyntaxException(Utils.concatThree("Failed parsing '", nextString, "' as SQL Time; at path ").append(jsonReader.getPath()).toString(), e);
        }
        return time;
    }
}

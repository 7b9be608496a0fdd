/*
 * Gson adapter that writes java.sql.Date values as text in the pattern "MMM d, yyyy" and reads
 * them back; JSON null maps to Java null in both directions. FACTORY creates a new adapter only
 * for the exact java.sql.Date type and returns null for any other type, so Gson keeps searching.
 * Each adapter owns one SimpleDateFormat and locks on itself around every format and parse call.
 */
package sqltypes;

import app.update.Utils;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson jsonMapper, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return (TypeAdapter<T>) new SqlDateAdapter();
            }
            return null;
        }
    };
    /**
     * No locale is given, so month names follow the default locale when the adapter is created.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Date date) throws IOException {
        String str;
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        // SimpleDateFormat is not thread-safe, and Gson can share one adapter across threads.
        synchronized (this) {
            str = this.format.format(date);
        }
        jsonWriter.value(str);
    }

    @Override
    public final Date read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // 9 is the reader's token code for a JSON null
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            java.util.Date parse;
            synchronized (this) {
                parse = this.format.parse(nextString);
            }
            // Only the millisecond value of the parsed java.util.Date is copied into the
            // java.sql.Date.
            return new Date(parse.getTime());
        } catch (ParseException e) {
            // The ParseException is kept as the cause, and the message names the rejected text and
            // the reader's path.
            throw new JsonSyntaxException(Utils.concatThree("Failed parsing '", nextString, "' as SQL Date; at path ").append(jsonReader.getPath()).toString(), e);
        }
    }
}

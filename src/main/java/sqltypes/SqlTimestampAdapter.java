/*
 * Gson adapter for java.sql.Timestamp that reuses whatever adapter the same Gson instance supplies
 * for java.util.Date. Writing passes the Timestamp straight to that adapter, which accepts it
 * because Timestamp extends java.util.Date. Reading copies the returned Date's milliseconds into a
 * new Timestamp, and a null result stays null.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson jsonMapper, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // The Date adapter is looked up once, when the factory creates this adapter; other
                // raw types get null.
                return (TypeAdapter<T>) new SqlTimestampAdapter(jsonMapper.getAdapter(Date.class));
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Timestamp timestamp) throws IOException {
        this.dateAdapter.write(jsonWriter, timestamp);
    }

    @Override
    public final Timestamp read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        Date read = this.dateAdapter.read(jsonReader);
        if (read != null) {
            return new Timestamp(read.getTime());
        }
        return null;
    }
}

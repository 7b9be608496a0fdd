package sqltypes;

import json.a0_2;
import json.i_2;
import json.z_2;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Handles java.sql.Timestamp by reusing the mapper's adapter for java.util.Date, so it shares that
 * adapter's text form.
 */
public final class SqlTimestampAdapter extends z_2<Timestamp> {
    public static final a0_2 FACTORY = new a0_2() {
        @Override
        public final <T> z_2<T> b(i_2 jsonMapper, p8.a_2<T> typeToken) {
            if (typeToken.a == Timestamp.class) {
                return (z_2<T>) new SqlTimestampAdapter(jsonMapper.d(new p8.a_2(Date.class)));
            }
            return null;
        }
    };
    public final z_2<Date> dateAdapter;

    public SqlTimestampAdapter(z_2 typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final void b(q8.b_2 jsonWriter, Timestamp timestamp) throws IOException {
        // Timestamp extends java.util.Date, so it can be handed to the date adapter unchanged.
        this.dateAdapter.b(jsonWriter, timestamp);
    }

    @Override
    public final Timestamp a(q8.a_2 jsonReader) throws IOException {
        Date read = this.dateAdapter.a(jsonReader);
        // A null date stays null. Otherwise only its milliseconds carry over.
        if (read != null) {
            return new Timestamp(read.getTime());
        }
        return null;
    }
}

package sqltypes;

import app.update.Utils;
import json.a0_2;
import json.i_2;
import json.t_2;
import json.z_2;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Maps java.sql.Date to and from text with an abbreviated month name, an unpadded day and a
 * four-digit year.
 */
public final class SqlDateAdapter extends z_2<Date> {
    public static final a0_2 FACTORY = new a0_2() {
        @Override
        public final <T> z_2<T> b(i_2 jsonMapper, p8.a_2<T> typeToken) {
            // The match is on the exact class, so subclasses of java.sql.Date don't get this
            // adapter, and any other type gets null.
            if (typeToken.a == Date.class) {
                return (z_2<T>) new SqlDateAdapter();
            }
            return null;
        }
    };
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so every format and parse below
     * holds this object's lock. The month name follows the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override
    public final void b(q8.b_2 jsonWriter, Date date) throws IOException {
        String str;
        if (date == null) {
            jsonWriter.r();
            return;
        }
        synchronized (this) {
            str = this.format.format(date);
        }
        jsonWriter.H(str);
    }

    @Override
    public final Date a(q8.a_2 jsonReader) throws IOException {
        // 9 is the reader's token code for a JSON null
        if (jsonReader.Z() == 9) {
            jsonReader.V();
            return null;
        }
        String nextString = jsonReader.X();
        try {
            java.util.Date parse;
            synchronized (this) {
                parse = this.format.parse(nextString);
            }
            // Only the millisecond value of the parsed java.util.Date carries over.
            return new Date(parse.getTime());
        } catch (ParseException e) {
            // Unparseable text fails with the raw string and the reader path in the message, and
            // the ParseException is kept as the cause.
            throw new t_2(Utils.concatThree("Failed parsing '", nextString, "' as SQL Date; at path ").append(jsonReader.s()).toString(), e);
        }
    }
}

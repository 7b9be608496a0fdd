package sqltypes;

import app.update.Utils;
import json.a0_2;
import json.i_2;
import json.t_2;
import json.z_2;
import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Maps java.sql.Time to and from 12-hour text with seconds and an AM/PM marker.
 */
public final class SqlTimeAdapter extends z_2<Time> {
    public static final a0_2 FACTORY = new a0_2() {
        @Override
        public final <T> z_2<T> b(i_2 jsonMapper, p8.a_2<T> typeToken) {
            // The match is on the exact class, so subclasses and any other type get null.
            if (typeToken.a == Time.class) {
                return (z_2<T>) new SqlTimeAdapter();
            }
            return null;
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so all use of it stays inside synchronized (this). No
     * date part is written, so a parsed Time lands on the format's default day.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public final void b(q8.b_2 jsonWriter, Time time) throws IOException {
        String str;
        if (time == null) {
            jsonWriter.r();
            return;
        }
        synchronized (this) {
            str = this.format.format(time);
        }
        jsonWriter.H(str);
    }

    @Override
    public final Time a(q8.a_2 jsonReader) throws IOException {
        // 9 is the reader's token code for a JSON null
        if (jsonReader.Z() == 9) {
            jsonReader.V();
            return null;
        }
        String nextString = jsonReader.X();
        Time time;
        try {
            synchronized (this) {
                Date parse = this.format.parse(nextString);
                time = new Time(parse.getTime());
            }
        } catch (ParseException e) {
            // The message carries the raw text and the reader path, and the ParseException is kept
            // as the cause.
            throw new t_2(Utils.concatThree("Failed parsing '", nextString, "' as SQL Time; at path ").append(jsonReader.s()).toString(), e);
        }
        return time;
    }
}

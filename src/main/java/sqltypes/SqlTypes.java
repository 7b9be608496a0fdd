package sqltypes;

import json.a0_2;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the java.sql adapters only when that package exists at runtime. Otherwise every field here
 * is null, so callers must check sqlAvailable or null first.
 */
public final class SqlTypes {
    public static final boolean sqlAvailable;
    public static l8.d.a_2 dateMapper;
    public static l8.d.a_2 timestampMapper;
    public static a0_2 sqlDateFactory;
    public static a0_2 sqlTimeFactory;
    public static final a0_2 timestampFactory;

    static {
        boolean z = false;
        try {
            // This probe alone decides sqlAvailable and, with it, which branch fills the fields.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            // java.sql is not available on this platform
        }
        sqlAvailable = z;
        a0_2 typeAdapterFactory;
        if (z) {
            dateMapper = new l8.d.a_2(Date.class) {
                @Override
                public final java.util.Date a(java.util.Date date) {
                    // Copies the instant into a java.sql.Date by its millisecond value.
                    return new Date(date.getTime());
                }
            };
            timestampMapper = new l8.d.a_2(Timestamp.class) {
                @Override
                public final java.util.Date a(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;
            typeAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            typeAdapterFactory = null;
            dateMapper = null;
            timestampMapper = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
        }
        timestampFactory = typeAdapterFactory;
    }
}

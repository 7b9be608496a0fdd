/*
 * Checks at class load whether java.sql.Date can be loaded and, if so, fills the static fields
 * with SQL date and time support. That means two DateType mappers, which turn a parsed
 * java.util.Date into a java.sql.Date or a Timestamp by copying its milliseconds, and the three
 * adapter factories. When the class cannot be loaded, sqlAvailable is false and the other five
 * fields are null, so callers must check before use.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypes {
    public static final boolean sqlAvailable;
    public static DefaultDateTypeAdapter.DateType dateMapper;
    public static DefaultDateTypeAdapter.DateType timestampMapper;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static final TypeAdapterFactory timestampFactory;

    static {
        boolean z = false;
        try {
            // Only ClassNotFoundException is caught, so z stays false just when the class is
            // absent.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            // java.sql is not available on this platform
        }
        sqlAvailable = z;
        TypeAdapterFactory typeAdapterFactory;
        // Date.class and Timestamp.class are referenced only inside this branch, after the class
        // check succeeded.
        if (z) {
            dateMapper = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            timestampMapper = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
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

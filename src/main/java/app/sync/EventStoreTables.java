/*
 * Queries the datatransport event store's SQLite tables: it finds a transport context's row id,
 * loads a batch of that context's events with their payloads, and indexes event_metadata rows by
 * event id. Every query runs through tryWithCursor, so its cursor is closed even when reading
 * throws. loadEvents first turns the context into a context_id filter through transportContextId,
 * and then uses readPayload for events whose payload is stored out of line in chunks.
 */
package app.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The steps of the datatransport SQLiteEventStore that TaskHandler and EventTaskHandler run over
 * its tables (private in the library): transport context lookup, event and payload loading, and
 * the event metadata reader.
 */
final class EventStoreTables {
    /**
     * Used for event rows whose payload_encoding column is null.
     */
    static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");
    /** EventStoreConfig's default batch size. */
    static final int LOAD_BATCH_SIZE = 200;

    private EventStoreTables() {
    }

    /** One event_metadata row. */
    static final class Metadata {
        final String key;
        final String value;

        Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Runs the function over the cursor and closes it. */
    static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        // The cursor is closed whether the function returns or throws, so the function must copy
        // out everything it needs before returning.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The transport_contexts row id of the context, or null when it has none. */
    static Long transportContextId(SQLiteDatabase db, TransportContext context) {
        // A row matches on backend name, priority as its integer mapping, and extras. The same
        // backend and priority with different extras is a different row.
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>(Arrays.asList(
                context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))));
        // Extras are compared as Base64 with DEFAULT flags, so they must be encoded the way they
        // were stored. Null extras need "is null" because "= ?" never matches NULL in SQL.
        if (context.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        // Only the first matching row is read, and no matching row yields null.
        return tryWithCursor(db.query("transport_contexts", new String[] {"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null),
                cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    /** Up to {@code limit} stored events of the context, with their payloads. */
    static List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        Long contextId = transportContextId(db, context);
        // An unknown context cannot have stored events, so the empty list is returned without
        // querying events.
        if (contextId == null) {
            return events;
        }
        // The last argument caps the result at limit rows. With no orderBy, the order of rows is
        // not specified.
        tryWithCursor(db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[] {contextId.toString()}, null, null, null, String.valueOf(limit)),
                cursor -> {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? PROTOBUF_ENCODING : Encoding.of(encodingName);
                        // A nonzero inline column means the blob sits in this row. Zero means the
                        // payload was split into event_payloads chunks, which a second query reads
                        // while this cursor is still open.
                        byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(db, id);
                        EventInternal.Builder event = EventInternal.builder()
                                .setTransportName(cursor.getString(1))
                                .setEventMillis(cursor.getLong(2))
                                .setUptimeMillis(cursor.getLong(3))
                                .setEncodedPayload(new EncodedPayload(encoding, bytes));
                        // A NULL code leaves the builder's code unset rather than setting 0.
                        if (!cursor.isNull(6)) {
                            event.setCode(cursor.getInt(6));
                        }
                        events.add(PersistedEvent.create(id, context, event.build()));
                    }
                    // The return value is unused, because the events are collected into the list
                    // by side effect.
                    return null;
                });
        return events;
    }

    /** The payload of an event stored out of line, joined from its event_payloads chunks. */
    private static byte[] readPayload(SQLiteDatabase db, long eventId) {
        // Chunks are ordered by sequence_num so that appending them restores the payload's byte
        // order. With no chunk rows, the result is an empty array.
        return tryWithCursor(db.query("event_payloads", new String[] {"bytes"}, "event_id = ?",
                new String[] {String.valueOf(eventId)}, null, null, "sequence_num"),
                cursor -> {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    while (cursor.moveToNext()) {
                        byte[] chunk = cursor.getBlob(0);
                        out.write(chunk, 0, chunk.length);
                    }
                    return out.toByteArray();
                });
    }

    /** Reads event_id, name, value rows into the index by event id. */
    static Function<Cursor, Object> metadataReader(Map<Long, Set<Metadata>> index) {
        // Fills the caller's map in place. Metadata keeps identity equality, so each row adds its
        // own entry even when the key and value repeat for one event id.
        return cursor -> {
            while (cursor.moveToNext()) {
                index.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                        .add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
            return null;
        };
    }
}

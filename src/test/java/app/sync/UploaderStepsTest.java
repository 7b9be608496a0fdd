/*
 * Drives the app/sync step classes against the datatransport library's real SQLite event store
 * under Robolectric. The first test loads a batch and asks whether events are pending. The second
 * runs uploads offline and then online, records a failed send and counts dropped events. The third
 * feeds Remote Config fetch results through a continuation and reads back the metadata it stores.
 * A fresh store is opened before each test and both clocks are fixed, so the times in the asserts
 * are exact.
 */
package app.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The datatransport steps of app/sync over the library's own SQLiteEventStore and tables: the batch
 * and pending-event queries, the upload run with its reschedule, the failure and dropped-event
 * records, and the Remote Config fetch-status continuation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploaderStepsTest {

    /**
     * Fixed instant used for every clock and every event time, so stored times compare exactly.
     */
    private final long now = 1_700_000_000_000L;
    /**
     * Backend name cct at default priority. Pending checks and batches are kept per context, so a
     * different priority is a different queue.
     */
    private final TransportContext cct =
            TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
    private Context context;
    private SQLiteEventStore store;
    private SQLiteDatabase db;

    @Before
    public void openStore() {
        context = RuntimeEnvironment.getApplication();
        // The schema helper both creates the tables and is handed to the store, so the store and
        // the raw db below share one database.
        Object schema = SchemaManager_Factory.newInstance(context, EventStoreModule_DbNameFactory.dbName(),
                EventStoreModule_SchemaVersionFactory.schemaVersion());
        store = SQLiteEventStore_Factory.newInstance(() -> now, () -> now,
                EventStoreModule_StoreConfigFactory.storeConfig(), schema, context::getPackageName);
        // Raw database that the step classes' apply(db) runs on and that the num_attempts query
        // reads.
        db = ((SQLiteOpenHelper) schema).getWritableDatabase();
    }

    private EventInternal event(String transport, byte[] payload, String... metadata) {
        EventInternal.Builder builder = EventInternal.builder().setTransportName(transport).setEventMillis(now)
                .setUptimeMillis(42).setEncodedPayload(new EncodedPayload(Encoding.of("proto"), payload));
        // metadata is read as key, value pairs, so an odd count would index past the end of the
        // array.
        for (int i = 0; i < metadata.length; i += 2) {
            builder.addMetadata(metadata[i], metadata[i + 1]);
        }
        return builder.build();
    }

    private static List<Long> ids(Iterable<PersistedEvent> events) {
        List<Long> ids = new ArrayList<>();
        for (PersistedEvent event : events) {
            ids.add(event.getId());
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventStoreStepsLoadBatchWithMetadataAndTellPendingEvents() {
        // On an empty store the pending check answers FALSE.
        assertEquals(Boolean.FALSE, new EventTaskHandler(0, store, cct).apply(db));

        PersistedEvent small = store.persist(cct, event("log_a", new byte[] {1, 2, 3}, "net", "wifi", "sdk", "35"));
        // A 200000-byte payload filled with i % 251, so its bytes are not uniform and a lost or
        // reordered piece shows up in the compare below.
        byte[] big = new byte[200_000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) (i % 251);
        }
        // Stored under the same backend at VERY_LOW priority; the batch for cct still returns it,
        // after the small event.
        PersistedEvent large = store.persist(cct.withPriority(Priority.VERY_LOW), event("log_b", big));

        // the context's own priority first, then the others; big payloads come back from their chunks
        List<PersistedEvent> batch = (List<PersistedEvent>) new TaskHandler(0, store, cct).apply(db);
        assertEquals(Arrays.asList(small.getId(), large.getId()), ids(batch));
        // The step's batch must match what loadBatch gives for the same context.
        assertEquals(ids(store.loadBatch(cct)), ids(batch));
        EventInternal first = batch.get(0).getEvent();
        assertEquals("log_a", first.getTransportName());
        assertEquals("wifi", first.get("net"));
        assertEquals("35", first.get("sdk"));
        assertArrayEquals(new byte[] {1, 2, 3}, first.getPayload());
        // Each persisted event keeps the priority of its own context, not that of the batch.
        assertEquals(Priority.VERY_LOW, batch.get(1).getTransportContext().getPriority());
        assertTrue(batch.get(1).getEvent().getMetadata().isEmpty());
        assertArrayEquals(big, batch.get(1).getEvent().getPayload());

        assertEquals(Boolean.TRUE, new EventTaskHandler(0, store, cct).apply(db));
        // Marking the small event sent leaves only the VERY_LOW one. The check is then FALSE for
        // cct at default priority but TRUE for the VERY_LOW context.
        store.recordSuccess(Collections.singletonList(small));
        assertEquals(Boolean.FALSE, new EventTaskHandler(0, store, cct).apply(db));
        assertEquals(Boolean.TRUE, new EventTaskHandler(0, store, cct.withPriority(Priority.VERY_LOW)).apply(db));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void uploadStepsRescheduleOfflineUploadOnlineAndRecordFailures() {
        // Each reschedule is recorded as backend#attempt, for example cct#2.
        List<String> scheduled = new ArrayList<>();
        WorkScheduler workScheduler = new WorkScheduler() {
            @Override
            public void schedule(TransportContext transportContext, int attempt) {
                scheduled.add(transportContext.getBackendName() + "#" + attempt);
            }

            @Override
            public void schedule(TransportContext transportContext, int attempt, boolean force) {
                // The forced variant ignores force and records the call the same way.
                schedule(transportContext, attempt);
            }
        };
        List<String> sent = new ArrayList<>();
        // Fake backend: it passes events through undecorated, records each transport name and
        // answers ok, so every send succeeds.
        TransportBackend backend = new TransportBackend() {
            @Override
            public EventInternal decorate(EventInternal event) {
                return event;
            }

            @Override
            public BackendResponse send(BackendRequest request) {
                for (EventInternal event : request.getEvents()) {
                    sent.add(event.getTransportName());
                }
                return BackendResponse.ok(0);
            }
        };
        // Only the name cct resolves to a backend. Runnable::run executes queued work on the
        // calling thread, so every step has finished when the call returns.
        TransportUploader uploader = new TransportUploader(context, name -> "cct".equals(name) ? backend : null, store, workScheduler,
                Runnable::run, store, () -> now, () -> now, store);
        store.persist(cct, event("log_a", new byte[] {7}));
        int[] done = {0};

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the run sends nothing and reschedules with the attempt raised by
        // one, from 1 to 2, leaving the event pending.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new NetworkRetryTask(uploader, cct, 1, () -> done[0]++).run();
        assertEquals(Collections.singletonList("cct#2"), scheduled);
        assertTrue(sent.isEmpty());
        assertTrue(store.hasPendingEventsFor(cct));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once the network is connected, the same task sends log_a and clears it from the store.
        new NetworkRetryTask(uploader, cct, 1, () -> done[0]++).run();
        assertEquals(Collections.singletonList("log_a"), sent);
        // After the upload, the uploader's pending check for cct is FALSE.
        assertEquals(Boolean.FALSE, new EventTaskHandler(0, uploader, cct).execute());
        // The completion callback ran after both runs, offline and online, while only the offline
        // run rescheduled.
        assertEquals(2, done[0]);
        assertEquals(1, scheduled.size());

        // a failed send: one more attempt on the events and the next call pushed back
        store.persist(cct, event("log_a", new byte[] {8}));
        Iterable<PersistedEvent> pending = (Iterable<PersistedEvent>) new TaskHandler(0, uploader, cct).execute();
        // Records the batch as failed with a 60000 ms back-off. The next call time becomes now +
        // 60000, and each event's num_attempts goes from 0 to 1.
        new EventLogTask(uploader, pending, cct, 60_000L).execute();
        assertEquals(now + 60_000L, store.getNextCallTime(cct));
        try (Cursor cursor = db.rawQuery("SELECT num_attempts FROM events WHERE _id = ?",
                new String[] {String.valueOf(ids(pending).get(0))})) {
            assertTrue(cursor.moveToNext());
            assertEquals(1, cursor.getInt(0));
        }
        // Kind 1 over the same pending batch takes those events out of the store, so nothing is
        // pending afterwards.
        new TaskHandler(1, uploader, pending).execute();
        assertFalse(store.hasPendingEventsFor(cct));

        // events the backend refused as invalid are counted as dropped, by log source
        new PreferenceTask(0, uploader, Collections.singletonMap("log_a", 3)).execute();
        // Dropped counts are kept per log source, together with a reason; three invalid events for
        // log_a give a count of 3 under INVALID_PAYLOD.
        LogSourceMetrics metrics = store.loadClientMetrics().getLogSourceMetricsList().get(0);
        assertEquals("log_a", metrics.getLogSource());
        LogEventDropped dropped = metrics.getLogEventDroppedList().get(0);
        assertEquals(3L, dropped.getEventsDroppedCount());
        assertEquals(LogEventDropped.Reason.INVALID_PAYLOD, dropped.getReason());
    }

    @Test
    public void remoteConfigContinuationRecordsFetchOutcome() throws Exception {
        // Preferences named frc_metadata back the ConfigMetadataClient. The reads default to 0 or
        // 0L, so a value that was never written stands out.
        SharedPreferences prefs = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
        ConfigFetchHandler handler = new ConfigFetchHandler(new ConfigMetadataClient(prefs),
                () -> ConfigContainer.newBuilder().build());

        Task<ConfigContainer> fetched = Tasks.forResult(ConfigContainer.newBuilder().withFetchTime(new Date(now)).build());
        // then returns the task it was given, whatever its outcome, after writing the fetch
        // status.
        assertSame(fetched, new PreferenceTask(0, handler, new Date(now)).then(fetched));
        // A successful fetch stores status -1 and the container's fetch time.
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(now, prefs.getLong("last_fetch_time_in_millis", 0L));

        // A throttled fetch stores status 2; any other failure stores 1.
        Task<ConfigContainer> throttled = Tasks.forException(new FirebaseRemoteConfigFetchThrottledException(now + 60_000L));
        assertSame(throttled, new PreferenceTask(0, handler, new Date(now + 1)).then(throttled));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));

        Task<ConfigContainer> failed = Tasks.forException(new FirebaseRemoteConfigException("The fetch failed."));
        new PreferenceTask(0, handler, new Date(now + 2)).then(failed);
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        // only a successful fetch moves the fetch time
        assertEquals(now, prefs.getLong("last_fetch_time_in_millis", 0L));
    }
}

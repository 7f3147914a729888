/*
 * Runs store maintenance through dispatcher codes against a Robolectric SQLite database whose
 * clock reads the mutable now field. Code 25 deletes old events and records them as drops per
 * transport, and code 24 reads those counts back as a metrics report. Code 23, with the uploader,
 * clears the counts and stores the upload time. The second test checks which transport contexts
 * are scheduled, and with what priority and extras.
 */
package transport.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metrics.ClientMetricsReport;
import metrics.DropReason;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runtime.DeliveryContext;

import scheduling.MetricsUploader;
import scheduling.WorkInitializer;

import storage.EventDatabase;
import storage.StoreConfig;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    long now = 10_000_000;
    /**
     * StoreConfig holds the 3_600_000 age limit that the deletion test below is measured against.
     */
    EventDatabase store = new EventDatabase(RuntimeEnvironment.getApplication(), null, () -> now, new StoreConfig(3_600_000));
    SQLiteDatabase db = store.getDatabase();

    @After
    public void close() {
        store.close();
    }

    /**
     * Inserts a raw event row for the given context, transport and timestamp.
     */
    void event(long contextId, String transport, long timestampMs) {
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (?, ?, ?)",
                new Object[]{contextId, transport, timestampMs});
    }

    /**
     * Returns the first column of the first row of a single-value query.
     */
    long count(String sql) {
        try (Cursor cursor = db.rawQuery(sql, new String[0])) {
            cursor.moveToNext();
            return cursor.getLong(0);
        }
    }

    @Test
    public void deletesOldEventsAndRecordsThemAsDroppedPerTransport() {
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL)");
        event(1, "crash", 6_399_999);
        event(1, "crash", 1);
        event(1, "perf", 2);
        event(1, "perf", 6_400_000);
        // With now at 10_000_000, the cutoff is 10_000_000 − 3_600_000 = 6_400_000. Events at
        // 6_399_999, 1 and 2 are deleted and counted, so the call returns 3. The event at exactly
        // 6_400_000 is kept.
        assertEquals(3, new TaskDispatcher(25, store).execute());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
        event(1, "crash", 5);
        // A second deletion adds to the existing crash count rather than replacing it, leaving
        // crash with 3 drops and perf with 1.
        assertEquals(1, new TaskDispatcher(25, store).execute());

        // The report has an empty namespace and one entry per transport, each mapping
        // MESSAGE_TOO_OLD to that transport's drop count.
        ClientMetricsReport report = (ClientMetricsReport) new TaskDispatcher(24, store).execute();
        assertEquals("", report.namespace);
        assertEquals(2, report.sourceMetrics.size());
        for (Object entry : report.sourceMetrics) {
            Map.Entry source = (Map.Entry) entry;
            long expected = source.getKey().equals("crash") ? 3 : 1;
            assertEquals(Map.of(DropReason.MESSAGE_TOO_OLD, expected), source.getValue());
        }

        now = 12_345;
        // The upload returns null, empties log_event_dropped and records the current clock value
        // 12_345 as the last upload time.
        assertNull(new TaskDispatcher(23, new MetricsUploader(store)).execute());
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(12_345, count("SELECT last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void schedulesEachContextThatStillHasEventsOnce() {
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQID')");
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'idle', 1, NULL)");
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'logs', 1, NULL)");
        // Context 2 gets no events, so only contexts 1 and 3 should be scheduled, each once even
        // though context 1 has two events.
        event(1, "crash", 1);
        event(1, "crash", 2);
        event(3, "perf", 3);
        List<DeliveryContext> scheduled = new ArrayList<>();
        // Every scheduling call must use attempt 1 and no force.
        new TaskDispatcher(0, new WorkInitializer(store, (context, attempt, force) -> {
            assertEquals(1, attempt);
            assertEquals(false, force);
            scheduled.add(context);
        })).execute();
        // Sorting by backend name makes the checks independent of the order in which contexts
        // arrive.
        scheduled.sort((a, b) -> a.backendName.compareTo(b.backendName));
        assertEquals(2, scheduled.size());
        assertEquals("cct", scheduled.get(0).backendName);
        // Context 1's stored priority 2 becomes HIGHEST and its extras arrive as the bytes 1, 2,
        // 3. Context 3's priority 1 becomes VERY_LOW, and its null extras stay null.
        assertEquals(Priority.HIGHEST, scheduled.get(0).priority);
        assertArrayEquals(new byte[]{1, 2, 3}, scheduled.get(0).extras);
        assertEquals(Priority.VERY_LOW, scheduled.get(1).priority);
        assertNull(scheduled.get(1).extras);

        db.execSQL("INSERT INTO transport_contexts VALUES (4, 'bad', 9, NULL)");
        event(4, "crash", 4);
        // A context stored with priority value 9 makes scheduling throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new TaskDispatcher(0, new WorkInitializer(store, (context, attempt, force) -> {})).execute());
    }
}

package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import base.Function;

import metrics.DropReason;

import util.Clock;

/**
 * The one SQLite database of the events waiting to be sent, their transport contexts, and the
 * counts of dropped events.
 */
public final class EventDatabase extends SQLiteOpenHelper implements EventStore {

    public final Clock clock;

    public final StoreConfig config;

    /**
     * A null name keeps the database in memory.
     */
    public EventDatabase(Context context, String name, Clock clock, StoreConfig config) {
        // Version 1. Raising it makes SQLite call onUpgrade, which does nothing.
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    /**
     * Makes the tables, and the one row of global_log_event_state, stamped with the clock's time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        // Each event points at a transport_contexts row through context_id.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts (_id), transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        // recordDropped's ON CONFLICT upsert relies on this primary key on (log_source, reason).
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        // Holds exactly one row, which the next statement inserts.
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // Uses the injected clock rather than system time, so a fixed clock gives a fixed stamp.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{this.clock.getTime()});
    }

    /**
     * There is only version 1, so there is nothing to upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // The first call opens the database and runs onCreate if the tables don't exist yet.
        return getWritableDatabase();
    }

    /**
     * Adds count to the dropped events of that log source and reason; the reason is stored as its
     * ordinal.
     */
    public void recordDropped(long count, DropReason reason, String logSource) {
        // excluded is the row being inserted. For example, 3 and then 4 for the same pair store 7.
        getDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count", new Object[]{logSource, reason.ordinal(), count});
    }

    /**
     * Applies the function to the cursor, then closes the cursor.
     */
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            // The cursor is closed even when apply throws, so it can't be used after this call.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}

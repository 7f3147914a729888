package storage;

import android.database.Cursor;

import base.Function;
import base.MetricsBuilder;

import java.util.HashMap;
import java.util.Map;

import metrics.ClientMetricsReport;
import metrics.DropReason;

/**
 * Turns the rows (log_source, reason, events_dropped_count) of log_event_dropped into a
 * ClientMetricsReport.
 */
public final class DroppedCountsReader implements Function {

    public final HashMap countsBySource;

    public final MetricsBuilder builder;

    public DroppedCountsReader(HashMap countsBySource, MetricsBuilder builder) {
        this.countsBySource = countsBySource;
        this.builder = builder;
    }

    /**
     * Groups the counts by log source, then by reason, and adds one entry per log source to the
     * builder's source metrics.
     */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // One map per log source, made on its first row, so later rows of that source add to
            // the same map.
            Map counts = (Map) countsBySource.computeIfAbsent(cursor.getString(0), source -> new HashMap());
            // The reason column holds the ordinal, and a value outside DropReason throws. Rows
            // with the same source and reason are summed.
            counts.merge(DropReason.values()[cursor.getInt(1)], cursor.getLong(2), (a, b) -> (Long) a + (Long) b);
        }
        // Adds the map's live entries. countsBySource is never cleared here, so reusing it carries
        // old counts.
        builder.sourceMetrics.addAll(countsBySource.entrySet());
        return new ClientMetricsReport(builder);
    }
}

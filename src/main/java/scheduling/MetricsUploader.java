package scheduling;

import storage.EventStore;

/**
 * Uploads the metrics of the event store.
 */
public final class MetricsUploader {

    public final EventStore eventStore;

    public MetricsUploader(EventStore eventStore) {
        // Keeps the store whose metrics it uploads.
        this.eventStore = eventStore;
    }
}

package storage;

public final class StoreConfig {

    /** Events older than this are deleted. */
    public final long maxAgeMs;

    /**
     * In milliseconds, e.g. 86400000 is one day.
     */
    public StoreConfig(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }
}

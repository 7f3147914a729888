package storage;

/**
 * Stores the counts of events that were dropped.
 */
public interface MetricsStore {
}

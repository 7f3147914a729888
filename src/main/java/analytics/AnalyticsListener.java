package analytics;

/**
 * Receives analytics events.
 */
public interface AnalyticsListener {
}

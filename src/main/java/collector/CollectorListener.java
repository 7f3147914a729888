package collector;

/**
 * Receives the events that a collector passes on.
 */
public interface CollectorListener {
}

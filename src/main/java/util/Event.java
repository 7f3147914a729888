package util;

/**
 * Marks a class as an event.
 */
public interface Event {
}

package util;

/**
 * The tests pass a lambda that returns a fixed time.
 */
public interface Clock {

    /**
     * Returns the current time in milliseconds.
     */
    long getTime();
}

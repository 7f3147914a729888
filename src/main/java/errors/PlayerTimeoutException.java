package errors;

/**
 * Thrown when the player does not answer in time.
 */
public final class PlayerTimeoutException extends Exception {

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public PlayerTimeoutException(String message) {
        super(message);
    }
}

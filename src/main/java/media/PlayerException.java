package media;

/**
 * A player error with its type and error code.
 */
public final class PlayerException extends Exception {

    public final int type;

    public final int errorCode;

    /**
     * The cause goes to Exception, so getCause() returns it unchanged.
     */
    public PlayerException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}

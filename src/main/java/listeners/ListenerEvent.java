package listeners;

/**
 * An event that is handed to one listener at a time.
 */
public interface ListenerEvent {

    /**
     * The listener is untyped; implementations cast it themselves.
     */
    void invoke(Object listener);
}

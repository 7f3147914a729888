package listeners;

import common.FlagSet;

/**
 * Called for each listener once all events of one iteration have been sent.
 */
public interface IterationFinishedEvent {

    /**
     * The listener is untyped; implementations cast it to the type they serve.
     */
    void onIterationFinished(Object listener, FlagSet flags);
}

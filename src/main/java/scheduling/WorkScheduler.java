package scheduling;

import runtime.DeliveryContext;

/**
 * Schedules the delivery of a context's events.
 */
public interface WorkScheduler {

    /**
     * Takes the context whose stored events are to be delivered.
     */
    void schedule(DeliveryContext context, int attempt, boolean force);
}

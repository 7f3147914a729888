package scheduling;

import storage.EventStore;

/**
 * Schedules, at start, the delivery of every context that still has events.
 */
public final class WorkInitializer {

    public final EventStore store;

    public final WorkScheduler scheduler;

    /**
     * Needs both the store with pending contexts and the scheduler to hand them to.
     */
    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}

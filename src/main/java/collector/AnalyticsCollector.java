package collector;

import util.Clock;

/**
 * Collects analytics events, timing them with its clock.
 */
public final class AnalyticsCollector {

    public final Clock clock;

    /**
     * The clock is held as given; timing goes through this one instance.
     */
    public AnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}

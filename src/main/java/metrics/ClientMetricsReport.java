package metrics;

import base.MetricsBuilder;

import java.util.List;

/**
 * The dropped-event counts of a client. Each entry of sourceMetrics maps a log source to the
 * counts by DropReason.
 */
public final class ClientMetricsReport {

    public final Object timeWindow;

    public final List sourceMetrics;

    public final Object globalMetrics;

    public final String namespace;

    /**
     * Shares the builder's sourceMetrics list, so entries added to the builder later also show
     * here.
     */
    public ClientMetricsReport(MetricsBuilder builder) {
        this.timeWindow = builder.timeWindow;
        this.sourceMetrics = builder.sourceMetrics;
        this.globalMetrics = builder.globalMetrics;
        this.namespace = builder.namespace;
    }
}

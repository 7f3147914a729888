package base;

import java.util.List;

/**
 * The parts of a metrics report as they are gathered.
 */
public final class MetricsBuilder {

    /**
     * Each field stays null until assigned, and nothing checks that all are set.
     */
    public Object timeWindow;

    public List sourceMetrics;

    public Object globalMetrics;

    public String namespace;
}

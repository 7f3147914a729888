/*
 * Plain holder of timed cues; the list is stored by reference, not copied.
 */
package text;

import java.util.List;

/**
 * Cues that show from startTimeUs for durationUs.
 */
public final class TimedCues {

    public final long startTimeUs;

    public final long durationUs;

    public final List cues;

    /**
     * For example, start 1_000_000 and duration 500_000 cover the span up to 1_500_000
     * microseconds.
     */
    public TimedCues(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}

/*
 * Holds a list of cues and a duration in microseconds; create only calls the constructor.
 */
package text;

import java.util.List;

/**
 * Cues with how long they show.
 */
public final class CueGroups {

    public final List cues;

    public final long durationUs;

    /**
     * Stores the caller's list itself, so later changes to it show here.
     */
    public CueGroups(List cues, long durationUs) {
        this.cues = cues;
        this.durationUs = durationUs;
    }

    public static CueGroups create(List cues, long durationUs) {
        return new CueGroups(cues, durationUs);
    }
}

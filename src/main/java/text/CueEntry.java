/*
 * Pairs a start time in microseconds with the cue groups shown from then.
 */
package text;

public final class CueEntry {

    public final long startTimeUs;

    public final CueGroups groups;

    public CueEntry(long startTimeUs, CueGroups groups) {
        this.startTimeUs = startTimeUs;
        this.groups = groups;
    }
}

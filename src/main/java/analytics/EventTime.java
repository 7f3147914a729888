/*
 * Immutable value holding two parallel sets of position data, each a long timestamp, a Timeline,
 * an int index and a MediaPeriodId, plus two further long values. equals and hashCode both cover
 * all ten fields, so two instances built from equal arguments compare equal and hash alike. No
 * method changes a field after the constructor has run.
 */
package analytics;

import source.MediaPeriodId;

import common.Timeline;

import java.util.Arrays;
import java.util.Objects;

public final class EventTime {

    public final long timestampUs;

    public final Timeline firstSegment;

    public final int firstIndex;

    public final MediaPeriodId firstRange;

    public final long secondTimestampUs;

    public final Timeline secondSegment;

    public final int secondIndex;

    public final MediaPeriodId secondRange;

    public final long durationUs;

    public final long offsetUs;

    /**
     * Stores each argument as given; the Timeline and MediaPeriodId references are kept as passed,
     * so equality of two instances also depends on those objects' own equals.
     */
    public EventTime(long timestampUs, Timeline firstSegment, int firstIndex, MediaPeriodId firstRange, long secondTimestampUs, Timeline secondSegment, int secondIndex, MediaPeriodId secondRange, long durationUs, long offsetUs) {
        this.timestampUs = timestampUs;
        this.firstSegment = firstSegment;
        this.firstIndex = firstIndex;
        this.firstRange = firstRange;
        this.secondTimestampUs = secondTimestampUs;
        this.secondSegment = secondSegment;
        this.secondIndex = secondIndex;
        this.secondRange = secondRange;
        this.durationUs = durationUs;
        this.offsetUs = offsetUs;
    }

    /**
     * Equal only to another EventTime whose ten fields all match. The primitive fields are
     * compared first, then the reference fields go through Objects.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test rejects null and every other type; the class is final, so no
        // subclass instance can reach the cast below.
        if (obj == null || EventTime.class != obj.getClass()) {
            return false;
        }
        EventTime other = (EventTime) obj;
        return this.timestampUs == other.timestampUs && this.firstIndex == other.firstIndex && this.secondTimestampUs == other.secondTimestampUs && this.secondIndex == other.secondIndex && this.durationUs == other.durationUs && this.offsetUs == other.offsetUs && Objects.equals(this.firstSegment, other.firstSegment) && Objects.equals(this.firstRange, other.firstRange) && Objects.equals(this.secondSegment, other.secondSegment) && Objects.equals(this.secondRange, other.secondRange);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, autoboxing the primitives into the
        // array, so two equal instances always get the same hash.
        return Arrays.hashCode(new Object[]{this.timestampUs, this.firstSegment, this.firstIndex, this.firstRange, this.secondTimestampUs, this.secondSegment, this.secondIndex, this.secondRange, this.durationUs, this.offsetUs});
    }
}

package track;

/**
 * A group of tracks of which length are present.
 */
public final class TrackSet {

    public final int length;

    /**
     * Track indexes run from 0 to length - 1.
     */
    public TrackSet(int length) {
        this.length = length;
    }
}

package transport.backend;

/**
 * The samples of one track.
 */
public final class SampleTable {

    public final Track track;

    public SampleTable(Track track) {
        // Holds the track, whose encryption boxes apply to these samples.
        this.track = track;
    }
}

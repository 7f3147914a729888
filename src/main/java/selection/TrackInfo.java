package selection;

import track.TrackSet;

/**
 * One track of a set, with the value that the caller gives for it.
 */
public final class TrackInfo {

    public final int index;

    public final TrackSet trackSet;

    public final int trackIndex;

    public final SelectorSettings settings;

    public final int value;

    /**
     * trackIndex picks a track within trackSet, so it is below trackSet.length.
     */
    public TrackInfo(int index, TrackSet trackSet, int trackIndex, SelectorSettings settings, int value) {
        this.index = index;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.settings = settings;
        this.value = value;
    }
}

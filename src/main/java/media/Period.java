/*
 * Mutable period record that set overwrites in one call, so a single instance can be refilled
 * instead of allocated again.
 */
package media;

import ads.AdPlaybackState;

import analytics.SharedCallbacks;

/**
 * A period of a timeline; restored from a Bundle by SharedCallbacks with any kind outside 18 to 28.
 */
public final class Period implements Bundleable {

    /**
     * Five keys cover windowIndex, durationUs, positionInWindowUs, isPlaceholder and
     * adPlaybackState; id and uid have no key.
     */
    public static final String KEY_WINDOW_INDEX = "window_index";
    public static final String KEY_DURATION_US = "duration_us";
    public static final String KEY_POSITION_IN_WINDOW_US = "position_in_window_us";
    public static final String KEY_IS_PLACEHOLDER = "is_placeholder";
    public static final String KEY_AD_PLAYBACK_STATE = "ad_playback_state";

    /**
     * Kind 0 lies outside 18 to 28.
     */
    public static final BundleCreator CREATOR = new SharedCallbacks(0);

    public Object id;

    public Object uid;

    public int windowIndex;

    public long durationUs;

    public long positionInWindowUs;

    /**
     * AdPlaybackState.NONE stands for a period with no ads.
     */
    public AdPlaybackState adPlaybackState;

    public boolean isPlaceholder;

    /**
     * Overwrites all seven fields without any checks, so every value must be passed; nothing from
     * an earlier set survives.
     */
    public void set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }
}

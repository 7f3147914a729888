/*
 * Immutable copy of a ClippingConfigurationBuilder's start and end positions and three flags. It
 * is not final, so ClippingProperties can reuse its fields and its creator.
 */
package media;

import analytics.SharedCallbacks;

/**
 * Which part of an item plays; restored from a Bundle by SharedCallbacks kind 21.
 */
public class ClippingConfiguration implements Bundleable {

    /**
     * Bundle key names, one per field below.
     */
    public static final String KEY_START_POSITION_MS = "start_position_ms";
    public static final String KEY_END_POSITION_MS = "end_position_ms";
    public static final String KEY_RELATIVE_TO_LIVE_WINDOW = "relative_to_live_window";
    public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = "relative_to_default_position";
    public static final String KEY_STARTS_AT_KEY_FRAME = "starts_at_key_frame";

    /**
     * Built from an untouched builder, so it starts at 0, ends at Long.MIN_VALUE (the end of the
     * item) and has every flag false.
     */
    public static final ClippingConfiguration UNSET = new ClippingConfiguration(new ClippingConfigurationBuilder());

    public static final BundleCreator CREATOR = new SharedCallbacks(21);

    public final long startPositionMs;

    public final long endPositionMs;

    public final boolean relativeToLiveWindow;

    public final boolean relativeToDefaultPosition;

    public final boolean startsAtKeyFrame;

    /**
     * All five values are primitives copied at construction, so later changes to the builder never
     * reach this object.
     */
    public ClippingConfiguration(ClippingConfigurationBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}

package media;

import analytics.SharedCallbacks;

/**
 * Target offsets and playback speeds of a live stream; restored from a Bundle by SharedCallbacks
 * kind 22.
 */
public final class LiveConfiguration implements Bundleable {

    public static final String KEY_TARGET_OFFSET_MS = "target_offset_ms";
    public static final String KEY_MIN_OFFSET_MS = "min_offset_ms";
    public static final String KEY_MAX_OFFSET_MS = "max_offset_ms";
    public static final String KEY_MIN_PLAYBACK_SPEED = "min_playback_speed";
    public static final String KEY_MAX_PLAYBACK_SPEED = "max_playback_speed";

    /** Every value unset: the fallbacks that kind 22 reads for missing keys. */
    public static final LiveConfiguration UNSET = new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);

    /**
     * Kind 22 must match the live case in SharedCallbacks.
     */
    public static final BundleCreator CREATOR = new SharedCallbacks(22);

    public final long targetOffsetMs;

    public final long minOffsetMs;

    public final long maxOffsetMs;

    public final float minPlaybackSpeed;

    public final float maxPlaybackSpeed;

    /**
     * Order is target, min, max offset, then min, max speed; the types won't catch a swap of like
     * values.
     */
    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}

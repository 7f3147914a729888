package ads;

import media.BundleCreator;
import media.Bundleable;

/**
 * The ad groups of a period, by their times, and the content's duration.
 */
public final class AdPlaybackState implements Bundleable {

    public static final String KEY_AD_GROUP_TIMES_US = "ad_group_times_us";
    public static final String KEY_CONTENT_DURATION_US = "content_duration_us";

    /** No ads, and an unknown content duration. */
    public static final AdPlaybackState NONE = new AdPlaybackState(new long[0], -9223372036854775807L);

    public static final BundleCreator CREATOR = bundle -> {
        long[] adGroupTimesUs = bundle.getLongArray(KEY_AD_GROUP_TIMES_US);
        // A missing key falls back to NONE's value; a missing time array reuses NONE's empty
        // array.
        return new AdPlaybackState(adGroupTimesUs == null ? NONE.adGroupTimesUs : adGroupTimesUs, bundle.getLong(KEY_CONTENT_DURATION_US, NONE.contentDurationUs));
    };

    public final long[] adGroupTimesUs;

    public final long contentDurationUs;

    /**
     * The array is kept as passed, so later writes to it show here.
     */
    public AdPlaybackState(long[] adGroupTimesUs, long contentDurationUs) {
        this.adGroupTimesUs = adGroupTimesUs;
        this.contentDurationUs = contentDurationUs;
    }
}

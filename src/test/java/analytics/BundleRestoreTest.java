/*
 * Restores media objects from hand-built Bundles and checks both the keys that were put and the
 * defaults for keys that were not: a Format with its ColorInfo and initialization data, a
 * MediaItem with its nested parts, the four rating types, clipping and live settings, and a Period
 * with its ad state. Empty bundles must give the shared constant instances where one exists. Bad
 * rating types and negative clipping positions must throw IllegalArgumentException.
 */
package analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ads.AdPlaybackState;

import android.net.Uri;
import android.os.Bundle;

import media.ClippingConfiguration;
import media.ClippingProperties;
import media.Format;
import media.HeartRating;
import media.LiveConfiguration;
import media.MediaItem;
import media.MediaMetadata;
import media.PercentageRating;
import media.Period;
import media.Rating;
import media.RequestMetadata;
import media.StarRating;
import media.ThumbRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import video.ColorInfo;

/**
 * Robolectric supplies working Bundle and Uri classes on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleRestoreTest {

    /**
     * Builds a rating bundle of the given type with the rated flag set and one extra boolean; the
     * rated flag goes under HeartRating's key whatever the type.
     */
    static Bundle rating(int type, String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putInt(Rating.KEY_RATING_TYPE, type);
        bundle.putBoolean(HeartRating.KEY_RATED, true);
        bundle.putBoolean(key, value);
        return bundle;
    }

    @Test
    public void restoresAFormat() {
        Bundle colorInfo = new Bundle();
        // Only space and transfer are set, so the range must fall back to -1.
        colorInfo.putInt(ColorInfo.KEY_COLOR_SPACE, 6);
        colorInfo.putInt(ColorInfo.KEY_COLOR_TRANSFER, 7);
        Bundle bundle = new Bundle();
        bundle.putString(Format.KEY_ID, "video-1");
        bundle.putString(Format.KEY_SAMPLE_MIME_TYPE, "video/hevc");
        bundle.putInt(Format.KEY_WIDTH, 1920);
        bundle.putFloat(Format.KEY_FRAME_RATE, 29.97f);
        // Initialization data entries are numbered _0, _1 and _3; the gap at _2 must end the list,
        // so only two entries are expected.
        bundle.putByteArray(Format.KEY_INITIALIZATION_DATA + "_0", new byte[]{1});
        bundle.putByteArray(Format.KEY_INITIALIZATION_DATA + "_1", new byte[]{2});
        bundle.putByteArray(Format.KEY_INITIALIZATION_DATA + "_3", new byte[]{4});
        bundle.putBundle(Format.KEY_COLOR_INFO, colorInfo);

        Format format = (Format) Format.CREATOR.fromBundle(bundle);

        assertEquals("video-1", format.id);
        assertEquals("video/hevc", format.sampleMimeType);
        assertEquals(1920, format.width);
        assertEquals(29.97f, format.frameRate, 0f);
        // Height and pixel ratio were not put, so they must match Format.DEFAULT.
        assertEquals(Format.DEFAULT.height, format.height);
        assertEquals(Format.DEFAULT.pixelWidthHeightRatio, format.pixelWidthHeightRatio, 0f);
        assertNull(format.label);
        assertEquals(2, format.initializationData.size());
        assertArrayEquals(new byte[]{2}, (byte[]) format.initializationData.get(1));
        assertEquals(6, format.colorInfo.colorSpace);
        assertEquals(-1, format.colorInfo.colorRange);
        assertEquals(7, format.colorInfo.colorTransfer);
        // Without a color_info bundle the format has no ColorInfo at all, rather than one holding
        // all -1 values.
        assertNull(((Format) Format.CREATOR.fromBundle(new Bundle())).colorInfo);
    }

    @Test
    public void restoresAMediaItemWithItsParts() {
        Bundle live = new Bundle();
        live.putLong(LiveConfiguration.KEY_TARGET_OFFSET_MS, 5000L);
        Bundle metadata = new Bundle();
        metadata.putCharSequence(MediaMetadata.KEY_TITLE, "Song");
        metadata.putInt(MediaMetadata.KEY_TRACK_NUMBER, 3);
        metadata.putBoolean(MediaMetadata.KEY_IS_PLAYABLE, false);
        // The helper's type 0 makes the user rating a HeartRating with isHeart true.
        metadata.putBundle(MediaMetadata.KEY_USER_RATING, rating(0, HeartRating.KEY_IS_HEART, true));
        Bundle clipping = new Bundle();
        clipping.putLong(ClippingConfiguration.KEY_START_POSITION_MS, 1000L);
        Bundle request = new Bundle();
        // The URI travels as a Parcelable, and the extras travel as a nested Bundle.
        request.putParcelable(RequestMetadata.KEY_MEDIA_URI, Uri.parse("https://media.test/song"));
        request.putString(RequestMetadata.KEY_SEARCH_QUERY, "song");
        Bundle extras = new Bundle();
        extras.putString("source", "search");
        request.putBundle(RequestMetadata.KEY_EXTRAS, extras);
        Bundle bundle = new Bundle();
        bundle.putString(MediaItem.KEY_MEDIA_ID, "item-1");
        bundle.putBundle(MediaItem.KEY_LIVE_CONFIGURATION, live);
        bundle.putBundle(MediaItem.KEY_MEDIA_METADATA, metadata);
        bundle.putBundle(MediaItem.KEY_CLIPPING_PROPERTIES, clipping);
        bundle.putBundle(MediaItem.KEY_REQUEST_METADATA, request);

        MediaItem item = (MediaItem) MediaItem.CREATOR.fromBundle(bundle);

        assertEquals("item-1", item.mediaId);
        assertEquals(5000L, item.liveConfiguration.targetOffsetMs);
        // Offsets that were not put keep the values of LiveConfiguration.UNSET.
        assertEquals(LiveConfiguration.UNSET.maxOffsetMs, item.liveConfiguration.maxOffsetMs);
        assertEquals("Song", item.mediaMetadata.title.toString());
        // Numeric and boolean metadata are boxed: keys that were put give values, and keys left
        // out give null, as discNumber and isBrowsable show.
        assertEquals(Integer.valueOf(3), item.mediaMetadata.trackNumber);
        assertEquals(Boolean.FALSE, item.mediaMetadata.isPlayable);
        assertNull(item.mediaMetadata.discNumber);
        assertNull(item.mediaMetadata.isBrowsable);
        assertTrue(((HeartRating) item.mediaMetadata.userRating).isHeart);
        assertNull(item.mediaMetadata.overallRating);
        assertEquals(1000L, item.clippingProperties.startPositionMs);
        assertEquals("https://media.test/song", item.requestMetadata.mediaUri.toString());
        assertEquals("song", item.requestMetadata.searchQuery);
        assertEquals("search", item.requestMetadata.extras.getString("source"));

        // An empty bundle gives an empty media ID and, for each nested part, the shared constant
        // itself (assertSame) rather than a new equal object.
        MediaItem empty = (MediaItem) MediaItem.CREATOR.fromBundle(new Bundle());
        assertEquals("", empty.mediaId);
        assertSame(LiveConfiguration.UNSET, empty.liveConfiguration);
        assertSame(MediaMetadata.EMPTY, empty.mediaMetadata);
        assertSame(ClippingProperties.NONE, empty.clippingProperties);
        assertSame(RequestMetadata.EMPTY, empty.requestMetadata);
    }

    @Test
    public void restoresRatingsByType() {
        // Rating.CREATOR returns the subclass for the type, so each cast here must succeed and
        // that subclass's value key must be read.
        assertTrue(((HeartRating) Rating.CREATOR.fromBundle(rating(0, HeartRating.KEY_IS_HEART, true))).isHeart);
        assertTrue(((ThumbRating) Rating.CREATOR.fromBundle(rating(3, ThumbRating.KEY_IS_THUMBS_UP, true))).isThumbsUp);
        Bundle percent = new Bundle();
        percent.putInt(Rating.KEY_RATING_TYPE, 1);
        percent.putFloat(PercentageRating.KEY_PERCENT, 80f);
        assertEquals(80f, ((PercentageRating) Rating.CREATOR.fromBundle(percent)).percent, 0f);
        Bundle stars = new Bundle();
        stars.putInt(Rating.KEY_RATING_TYPE, 2);
        stars.putFloat(StarRating.KEY_STAR_RATING, 3.5f);
        // Neither max_stars nor a rated key is put, yet the rating must be rated and use 5 as the
        // default maximum.
        StarRating starRating = (StarRating) Rating.CREATOR.fromBundle(stars);
        assertTrue(starRating.rated);
        assertEquals(3.5f, starRating.starRating, 0f);
        assertEquals(5, starRating.maxStars);

        // One bundle is reused: before each subclass CREATOR runs, its type is set to match that
        // subclass, and with no value key every result must be unrated.
        Bundle unrated = new Bundle();
        unrated.putInt(Rating.KEY_RATING_TYPE, 0);
        assertFalse(((Rating) HeartRating.CREATOR.fromBundle(unrated)).rated);
        unrated.putInt(Rating.KEY_RATING_TYPE, 1);
        assertFalse(((Rating) PercentageRating.CREATOR.fromBundle(unrated)).rated);
        unrated.putInt(Rating.KEY_RATING_TYPE, 2);
        assertFalse(((Rating) StarRating.CREATOR.fromBundle(unrated)).rated);
        unrated.putInt(Rating.KEY_RATING_TYPE, 3);
        assertFalse(((Rating) ThumbRating.CREATOR.fromBundle(unrated)).rated);
    }

    @Test
    public void rejectsAWrongOrUnknownRatingType() {
        Bundle bundle = new Bundle();
        bundle.putInt(Rating.KEY_RATING_TYPE, 7);
        // An unknown type fails with a message naming it, e.g. 7 gives "Unknown RatingType: 7".
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> Rating.CREATOR.fromBundle(bundle));
        assertEquals("Unknown RatingType: 7", unknown.getMessage());
        // A bundle without any type is rejected too.
        assertThrows(IllegalArgumentException.class, () -> Rating.CREATOR.fromBundle(new Bundle()));
        bundle.putInt(Rating.KEY_RATING_TYPE, 3);
        // A subclass CREATOR also checks the type, so the heart and star restorers both refuse a
        // thumb bundle (type 3).
        assertThrows(IllegalArgumentException.class, () -> HeartRating.CREATOR.fromBundle(bundle));
        assertThrows(IllegalArgumentException.class, () -> StarRating.CREATOR.fromBundle(bundle));
    }

    @Test
    public void restoresClippingAndLiveConfiguration() {
        Bundle bundle = new Bundle();
        bundle.putLong(ClippingConfiguration.KEY_START_POSITION_MS, 200L);
        bundle.putLong(ClippingConfiguration.KEY_END_POSITION_MS, 900L);
        bundle.putBoolean(ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, true);
        // Start, end and the key-frame flag come from the bundle; relativeToLiveWindow was not put
        // and must be false.
        ClippingProperties clipping = (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(bundle);
        assertEquals(200L, clipping.startPositionMs);
        assertEquals(900L, clipping.endPositionMs);
        assertTrue(clipping.startsAtKeyFrame);
        assertFalse(clipping.relativeToLiveWindow);

        ClippingProperties unset = (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(new Bundle());
        assertEquals(0L, unset.startPositionMs);
        // An empty bundle gives start 0 and end Long.MIN_VALUE, and the restorer accepts that
        // negative end.
        assertEquals(Long.MIN_VALUE, unset.endPositionMs);

        bundle.putLong(ClippingConfiguration.KEY_START_POSITION_MS, -1L);
        // Start -1 must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ClippingConfiguration.CREATOR.fromBundle(bundle));
        bundle.putLong(ClippingConfiguration.KEY_START_POSITION_MS, 0L);
        bundle.putLong(ClippingConfiguration.KEY_END_POSITION_MS, -5L);
        // With start back at 0, end -5 must also throw, unlike the Long.MIN_VALUE default above.
        assertThrows(IllegalArgumentException.class, () -> ClippingConfiguration.CREATOR.fromBundle(bundle));

        Bundle live = new Bundle();
        live.putLong(LiveConfiguration.KEY_MIN_OFFSET_MS, 1000L);
        live.putFloat(LiveConfiguration.KEY_MAX_PLAYBACK_SPEED, 1.05f);
        // LiveConfiguration restores through its own CREATOR; the fields that were not put keep
        // the values of LiveConfiguration.UNSET.
        LiveConfiguration configuration = (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(live);
        assertEquals(1000L, configuration.minOffsetMs);
        assertEquals(1.05f, configuration.maxPlaybackSpeed, 0f);
        assertEquals(LiveConfiguration.UNSET.targetOffsetMs, configuration.targetOffsetMs);
        assertEquals(LiveConfiguration.UNSET.minPlaybackSpeed, configuration.minPlaybackSpeed, 0f);
    }

    @Test
    public void restoresAPeriodWithItsAdPlaybackState() {
        Bundle ads = new Bundle();
        // Ad groups at 0 and 30 seconds within 60 seconds of content, all in microseconds.
        ads.putLongArray(AdPlaybackState.KEY_AD_GROUP_TIMES_US, new long[]{0L, 30_000_000L});
        ads.putLong(AdPlaybackState.KEY_CONTENT_DURATION_US, 60_000_000L);
        Bundle bundle = new Bundle();
        bundle.putInt(Period.KEY_WINDOW_INDEX, 2);
        bundle.putLong(Period.KEY_DURATION_US, 60_000_000L);
        bundle.putLong(Period.KEY_POSITION_IN_WINDOW_US, 1_000L);
        bundle.putBoolean(Period.KEY_IS_PLACEHOLDER, true);
        bundle.putBundle(Period.KEY_AD_PLAYBACK_STATE, ads);

        // SharedCallbacks kind 3 restores a Period directly, and the nested ad bundle is restored
        // into adPlaybackState.
        Period period = (Period) new SharedCallbacks(3).fromBundle(bundle);

        assertEquals(2, period.windowIndex);
        assertEquals(60_000_000L, period.durationUs);
        assertEquals(1_000L, period.positionInWindowUs);
        assertTrue(period.isPlaceholder);
        assertArrayEquals(new long[]{0L, 30_000_000L}, period.adPlaybackState.adGroupTimesUs);
        assertEquals(60_000_000L, period.adPlaybackState.contentDurationUs);
        // No id key was put, so the id must be null.
        assertNull(period.id);

        // Period.CREATOR on an empty bundle gives the shared AdPlaybackState.NONE, window index 0,
        // and a duration one above Long.MIN_VALUE.
        Period empty = (Period) Period.CREATOR.fromBundle(new Bundle());
        assertSame(AdPlaybackState.NONE, empty.adPlaybackState);
        assertEquals(-9223372036854775807L, empty.durationUs);
        assertEquals(0, empty.windowIndex);
    }
}

/*
 * One callback object serving four interfaces, with the kind fixed at construction choosing the
 * behaviour. apply turns a Clock into an AnalyticsCollector whatever the kind. fromBundle rebuilds
 * a Bundleable from a Bundle: kinds 18 to 28 restore a Format, ratings, a MediaItem and its nested
 * parts, and any other kind restores a Period. invoke hands an event to a listener, where kind 15
 * reports a player error and kind 16 a first rendered frame. Nested values are decoded through the
 * CREATOR objects of their own types.
 */
package analytics;

import android.os.Bundle;

import ads.AdPlaybackState;

import base.Function;

import collector.AnalyticsCollector;

import errors.PlayerTimeoutException;

import java.util.ArrayList;

import listeners.ListenerEvent;

import media.BundleCreator;
import media.Bundleable;
import media.ClippingConfiguration;
import media.ClippingConfigurationBuilder;
import media.ClippingProperties;
import media.Format;
import media.FormatBuilder;
import media.HeartRating;
import media.LiveConfiguration;
import media.MediaItem;
import media.MediaMetadata;
import media.MediaMetadataBuilder;
import media.PercentageRating;
import media.Period;
import media.PlayerException;
import media.PlayerListener;
import media.Rating;
import media.RequestMetadata;
import media.RequestMetadataBuilder;
import media.StarRating;
import media.ThumbRating;

import metadata.Metadata;

import util.Assertions;
import util.Clock;
import util.Event;

import video.ColorInfo;

public final class SharedCallbacks implements ListenerEvent, Function, Event, BundleCreator {

    /**
     * Set once; the same value selects the branch in both fromBundle and invoke, so an instance
     * with kind 15 reports an error in invoke but decodes a Period in fromBundle.
     */
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Does not read kind; the argument must be a Clock or the cast throws ClassCastException.
        return new AnalyticsCollector((Clock) obj);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Every branch reads from bundle directly; a key that is absent falls back to a default
        // passed to the getter or to a shared constant, never to an exception, except where an
        // Assertions check fails.
        switch (this.kind) {
            case 18: {
                FormatBuilder builder = new FormatBuilder();
                if (bundle != null) {
                    // The class loader is set before the getParcelable reads of metadata and DRM
                    // init data below, so those parcelables are unmarshalled with the loader that
                    // holds this code's classes.
                    bundle.setClassLoader(Assertions.class.getClassLoader());
                }
                String id = bundle.getString(Format.KEY_ID);
                Format defaults = Format.DEFAULT;
                // String fields use a null test instead of a getter default: a missing id takes
                // Format.DEFAULT.id, and the same holds for label, language, codecs and both MIME
                // types.
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(Format.KEY_LABEL);
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(Format.KEY_LANGUAGE);
                builder.language = language == null ? defaults.language : language;
                // Numeric fields pass the matching Format.DEFAULT field as the getter's fallback,
                // so a missing key yields the default value rather than 0.
                builder.selectionFlags = bundle.getInt(Format.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Format.KEY_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Format.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Format.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(Format.KEY_CODECS);
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                Metadata metadata = bundle.getParcelable(Format.KEY_METADATA);
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(Format.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(Format.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(Format.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList initializationData = new ArrayList<>();
                int index = 0;
                // Entries are stored under the key prefix plus a base-36 index, until one is missing.
                while (true) {
                    // Index 0 gives suffix "_0", index 10 gives "_a" and index 36 gives "_10"; if
                    // entries 0, 1 and 3 exist, the loop stops at 2 and entry 3 is never read.
                    byte[] entry = bundle.getByteArray(Format.KEY_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                    if (entry == null) {
                        break;
                    }
                    initializationData.add(entry);
                    index++;
                }
                builder.initializationData = initializationData;
                // No default is supplied here or for projectionData, so a missing key leaves null
                // in the builder.
                builder.drmInitData = bundle.getParcelable(Format.KEY_DRM_INIT_DATA);
                builder.subsampleOffsetUs = bundle.getLong(Format.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Format.KEY_WIDTH, defaults.width);
                builder.height = bundle.getInt(Format.KEY_HEIGHT, defaults.height);
                builder.frameRate = bundle.getFloat(Format.KEY_FRAME_RATE, defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Format.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Format.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Format.KEY_PROJECTION_DATA);
                builder.stereoMode = bundle.getInt(Format.KEY_STEREO_MODE, defaults.stereoMode);
                Bundle colorInfoBundle = bundle.getBundle(Format.KEY_COLOR_INFO);
                // colorInfo is assigned only when the nested bundle exists; otherwise the builder
                // keeps whatever value it already holds.
                if (colorInfoBundle != null) {
                    builder.colorInfo = (ColorInfo) ColorInfo.CREATOR.fromBundle(colorInfoBundle);
                }
                builder.channelCount = bundle.getInt(Format.KEY_CHANNEL_COUNT, defaults.channelCount);
                builder.sampleRate = bundle.getInt(Format.KEY_SAMPLE_RATE, defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Format.KEY_PCM_ENCODING, defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Format.KEY_ENCODER_DELAY, defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Format.KEY_ENCODER_PADDING, defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Format.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                builder.tileCountHorizontal = bundle.getInt(Format.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                builder.tileCountVertical = bundle.getInt(Format.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                builder.cryptoType = bundle.getInt(Format.KEY_CRYPTO_TYPE, defaults.cryptoType);
                return new Format(builder);
            }
            case 19:
                // Rating type 0 is expected here.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 0);
                // The rating type read above uses -1 as its fallback, so a bundle without a type
                // fails the check; after it, an unrated flag gives an empty HeartRating and a
                // rated one reads isHeart with false as fallback.
                if (bundle.getBoolean(HeartRating.KEY_RATED, false)) {
                    return new HeartRating(bundle.getBoolean(HeartRating.KEY_IS_HEART, false));
                }
                return new HeartRating();
            case 20: {
                // A missing media id becomes the empty string, not null.
                String mediaId = bundle.getString(MediaItem.KEY_MEDIA_ID, "");
                Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.KEY_LIVE_CONFIGURATION);
                // Each nested bundle is decoded only if present; otherwise the shared UNSET, EMPTY
                // or NONE constant of that type is used.
                LiveConfiguration liveConfiguration = liveConfigurationBundle == null ? LiveConfiguration.UNSET : (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);
                Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.KEY_MEDIA_METADATA);
                MediaMetadata mediaMetadata = mediaMetadataBundle == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItem.KEY_CLIPPING_PROPERTIES);
                // The decoded value is cast to ClippingProperties, so the result of
                // ClippingConfiguration.CREATOR must be of that type or this throws
                // ClassCastException.
                ClippingProperties clippingProperties = clippingBundle == null ? ClippingProperties.NONE : (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                Bundle requestMetadataBundle = bundle.getBundle(MediaItem.KEY_REQUEST_METADATA);
                RequestMetadata requestMetadata = requestMetadataBundle == null ? RequestMetadata.EMPTY : (RequestMetadata) RequestMetadata.CREATOR.fromBundle(requestMetadataBundle);
                // Nothing is read for the third constructor argument; null is passed in that slot.
                return new MediaItem(mediaId, clippingProperties, null, liveConfiguration, mediaMetadata, requestMetadata);
            }
            case 21: {
                ClippingConfigurationBuilder builder = new ClippingConfigurationBuilder();
                ClippingConfiguration unset = ClippingConfiguration.UNSET;
                // A missing start falls back to UNSET.startPositionMs; a stored start of -1 fails
                // the check below with an exception.
                long startPositionMs = bundle.getLong(ClippingConfiguration.KEY_START_POSITION_MS, unset.startPositionMs);
                Assertions.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(ClippingConfiguration.KEY_END_POSITION_MS, unset.endPositionMs);
                // Long.MIN_VALUE is allowed as the end position; other negative values are not.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                builder.endPositionMs = endPositionMs;
                // The three flags fall back to the values held by ClippingConfiguration.UNSET when
                // their keys are missing.
                builder.relativeToLiveWindow = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_LIVE_WINDOW, unset.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_DEFAULT_POSITION, unset.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, unset.startsAtKeyFrame);
                return new ClippingProperties(builder);
            }
            case 22:
                // Arguments are target, minimum and maximum offset, then minimum and maximum
                // speed; the three offsets share one fallback value and the two speeds share
                // another, so a missing key gives that shared value.
                return new LiveConfiguration(bundle.getLong(LiveConfiguration.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(LiveConfiguration.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(LiveConfiguration.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            case 23: {
                RequestMetadataBuilder builder = new RequestMetadataBuilder();
                // None of these reads supplies a default, so each absent key leaves null in the
                // builder.
                builder.mediaUri = bundle.getParcelable(RequestMetadata.KEY_MEDIA_URI);
                builder.searchQuery = bundle.getString(RequestMetadata.KEY_SEARCH_QUERY);
                builder.extras = bundle.getBundle(RequestMetadata.KEY_EXTRAS);
                return new RequestMetadata(builder);
            }
            case 24: {
                MediaMetadataBuilder builder = new MediaMetadataBuilder();
                // Text fields come back as CharSequence and are null when their key is missing.
                builder.title = bundle.getCharSequence(MediaMetadata.KEY_TITLE);
                builder.artist = bundle.getCharSequence(MediaMetadata.KEY_ARTIST);
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(MediaMetadata.KEY_SUBTITLE);
                builder.description = bundle.getCharSequence(MediaMetadata.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaMetadata.KEY_ARTWORK_DATA);
                String artworkDataTypeKey = MediaMetadata.KEY_ARTWORK_DATA_TYPE;
                // Held as an Integer so that a missing key stays null; getInt alone would return 0
                // and make an absent type look like a stored 0.
                Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? bundle.getInt(artworkDataTypeKey) : null;
                if (artworkData == null) {
                    builder.artworkData = null;
                } else {
                    // The array is cloned, so the builder does not share the array the bundle
                    // handed back.
                    builder.artworkData = artworkData.clone();
                }
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = bundle.getParcelable(MediaMetadata.KEY_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(MediaMetadata.KEY_WRITER);
                builder.composer = bundle.getCharSequence(MediaMetadata.KEY_COMPOSER);
                builder.conductor = bundle.getCharSequence(MediaMetadata.KEY_CONDUCTOR);
                builder.genre = bundle.getCharSequence(MediaMetadata.KEY_GENRE);
                builder.compilation = bundle.getCharSequence(MediaMetadata.KEY_COMPILATION);
                builder.station = bundle.getCharSequence(MediaMetadata.KEY_STATION);
                builder.extras = bundle.getBundle(MediaMetadata.KEY_EXTRAS);
                String userRatingKey = MediaMetadata.KEY_USER_RATING;
                // A rating is decoded only when the key is present and holds a non-null nested
                // bundle; otherwise the builder's field is left as it was.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        builder.userRating = (Rating) Rating.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = MediaMetadata.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        builder.overallRating = (Rating) Rating.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // The int and boolean fields from here on are set only when their key is present,
                // because getInt and getBoolean would turn a missing key into 0 or false; the
                // builder keeps its own value for absent keys.
                String trackNumberKey = MediaMetadata.KEY_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = MediaMetadata.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = MediaMetadata.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = MediaMetadata.KEY_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = MediaMetadata.KEY_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = MediaMetadata.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaMetadata.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaMetadata.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaMetadata.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaMetadata.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaMetadata.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = MediaMetadata.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey);
                }
                String totalDiscCountKey = MediaMetadata.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = MediaMetadata.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey);
                }
                // Every field has been set or deliberately left alone on the builder before it is
                // turned into the result.
                return new MediaMetadata(builder);
            }
            case 25: {
                // Rating type 1 is expected here.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 1);
                // -1.0f is the fallback, so a missing percent gives an unrated PercentageRating; a
                // stored value of -1.0f is treated the same way, while 50.0f gives
                // PercentageRating(50.0f).
                float percent = bundle.getFloat(PercentageRating.KEY_PERCENT, -1.0f);
                if (percent == -1.0f) {
                    return new PercentageRating();
                }
                return new PercentageRating(percent);
            }
            case 26: {
                // Types 0, 1, 2 and 3 go to the heart, percentage, star and thumb creators; a
                // missing key reads as -1 and throws IllegalArgumentException with message
                // "Unknown RatingType: -1".
                int ratingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType == 3) {
                                return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                            }
                            throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                        }
                        return (Rating) StarRating.CREATOR.fromBundle(bundle);
                    }
                    return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                }
                return (Rating) HeartRating.CREATOR.fromBundle(bundle);
            }
            case 27: {
                // Rating type 2 is expected here.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 2);
                // Without a stored count, five stars is assumed; a missing rating reads as -1.0f
                // and gives an unrated StarRating, while a stored 3.0f with no count gives
                // StarRating(3.0f, 5).
                int maxStars = bundle.getInt(StarRating.KEY_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarRating.KEY_STAR_RATING, -1.0f);
                if (starRating == -1.0f) {
                    return new StarRating(maxStars);
                }
                return new StarRating(starRating, maxStars);
            }
            case 28:
                // Rating type 3 is expected here.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 3);
                // Same shape as the heart case: unrated when the flag is false or missing,
                // otherwise thumbsUp is read with false as fallback.
                if (bundle.getBoolean(ThumbRating.KEY_RATED, false)) {
                    return new ThumbRating(bundle.getBoolean(ThumbRating.KEY_IS_THUMBS_UP, false));
                }
                return new ThumbRating();
            default: {
                // Reached by any kind outside 18 to 28, including 0 to 17; window index and
                // in-window position default to 0 and the placeholder flag to false.
                int windowIndex = bundle.getInt(Period.KEY_WINDOW_INDEX, 0);
                // A missing duration takes this fixed fallback value rather than 0.
                long durationUs = bundle.getLong(Period.KEY_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Period.KEY_POSITION_IN_WINDOW_US, 0L);
                boolean isPlaceholder = bundle.getBoolean(Period.KEY_IS_PLACEHOLDER, false);
                Bundle adPlaybackStateBundle = bundle.getBundle(Period.KEY_AD_PLAYBACK_STATE);
                // Ad playback state is decoded only if its nested bundle is present, otherwise
                // AdPlaybackState.NONE.
                AdPlaybackState adPlaybackState = adPlaybackStateBundle != null ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle) : AdPlaybackState.NONE;
                Period period = new Period();
                // The first two arguments are null, so those slots are never restored from the
                // bundle.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 0 to 13 cast to AnalyticsListener and only call getClass; kinds 15 and 16 need a
        // PlayerListener; kind 14 and any other value take the default branch, which also casts to
        // PlayerListener.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).getClass();
                return;
            case 6:
                ((AnalyticsListener) obj).getClass();
                return;
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            case 10:
                ((AnalyticsListener) obj).getClass();
                return;
            case 11:
                ((AnalyticsListener) obj).getClass();
                return;
            case 12:
                ((AnalyticsListener) obj).getClass();
                return;
            case 13:
                ((AnalyticsListener) obj).getClass();
                return;
            case 15: {
                PlayerListener listener = (PlayerListener) obj;
                // A new exception is created on each call, so every listener gets its own cause
                // object carrying this message.
                PlayerTimeoutException cause = new PlayerTimeoutException("Player release timed out.");
                // The exception is built from type 2, the timeout as its cause, and code 1003,
                // then passed straight to the listener's error callback.
                listener.onPlayerError(new PlayerException(2, cause, 1003));
                return;
            }
            case 16:
                ((PlayerListener) obj).onRenderedFirstFrame();
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }
}

/*
 * Immutable snapshot of a MediaMetadataBuilder: text fields, artwork, ratings, track and disc
 * numbers, date parts, flags and extras. Boxed Integer and Boolean fields let null mean absent,
 * which keeps it apart from a real 0 or false. EMPTY is built from an untouched builder, so every
 * one of its fields is null.
 */
package media;

import analytics.SharedCallbacks;

import android.net.Uri;
import android.os.Bundle;

/**
 * Descriptive metadata of an item; restored from a Bundle by SharedCallbacks kind 24. Absent
 * fields stay null.
 */
public final class MediaMetadata implements Bundleable {

    /**
     * Each key string is the field's name in snake_case, one key per field below.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_ALBUM_TITLE = "album_title";
    public static final String KEY_ALBUM_ARTIST = "album_artist";
    public static final String KEY_DISPLAY_TITLE = "display_title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_ARTWORK_DATA = "artwork_data";
    public static final String KEY_ARTWORK_DATA_TYPE = "artwork_data_type";
    public static final String KEY_ARTWORK_URI = "artwork_uri";
    public static final String KEY_WRITER = "writer";
    public static final String KEY_COMPOSER = "composer";
    public static final String KEY_CONDUCTOR = "conductor";
    public static final String KEY_GENRE = "genre";
    public static final String KEY_COMPILATION = "compilation";
    public static final String KEY_STATION = "station";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_USER_RATING = "user_rating";
    public static final String KEY_OVERALL_RATING = "overall_rating";
    public static final String KEY_TRACK_NUMBER = "track_number";
    public static final String KEY_TOTAL_TRACK_COUNT = "total_track_count";
    public static final String KEY_FOLDER_TYPE = "folder_type";
    public static final String KEY_IS_BROWSABLE = "is_browsable";
    public static final String KEY_IS_PLAYABLE = "is_playable";
    public static final String KEY_RECORDING_YEAR = "recording_year";
    public static final String KEY_RECORDING_MONTH = "recording_month";
    public static final String KEY_RECORDING_DAY = "recording_day";
    public static final String KEY_RELEASE_YEAR = "release_year";
    public static final String KEY_RELEASE_MONTH = "release_month";
    public static final String KEY_RELEASE_DAY = "release_day";
    public static final String KEY_DISC_NUMBER = "disc_number";
    public static final String KEY_TOTAL_DISC_COUNT = "total_disc_count";
    public static final String KEY_MEDIA_TYPE = "media_type";

    /**
     * Every field is null, because every builder field starts null.
     */
    public static final MediaMetadata EMPTY = new MediaMetadata(new MediaMetadataBuilder());

    public static final BundleCreator CREATOR = new SharedCallbacks(24);

    /**
     * The text fields are CharSequence rather than String, so styled text types such as Spanned
     * fit.
     */
    public final CharSequence title;

    public final CharSequence artist;

    public final CharSequence albumTitle;

    public final CharSequence albumArtist;

    public final CharSequence displayTitle;

    public final CharSequence subtitle;

    public final CharSequence description;

    /**
     * Raw image bytes, shared with the builder; artworkDataType sits alongside them to describe
     * their kind.
     */
    public final byte[] artworkData;

    public final Integer artworkDataType;

    /**
     * Gives the artwork by location rather than by bytes; nothing stops both this and artworkData
     * from being set.
     */
    public final Uri artworkUri;

    public final CharSequence writer;

    public final CharSequence composer;

    public final CharSequence conductor;

    public final CharSequence genre;

    public final CharSequence compilation;

    public final CharSequence station;

    /**
     * Free-form Bundle, shared by reference with the builder.
     */
    public final Bundle extras;

    /**
     * May hold any Rating subtype, such as HeartRating or PercentageRating; overallRating works
     * the same way.
     */
    public final Rating userRating;

    public final Rating overallRating;

    /**
     * Null when unknown, which is distinct from 0.
     */
    public final Integer trackNumber;

    public final Integer totalTrackCount;

    public final Integer folderType;

    /**
     * Boolean rather than boolean, so unset differs from false; isPlayable works the same way.
     */
    public final Boolean isBrowsable;

    public final Boolean isPlayable;

    /**
     * Each date part is a separate nullable field, so a year can be set without a month or a day;
     * the release date works the same way.
     */
    public final Integer recordingYear;

    public final Integer recordingMonth;

    public final Integer recordingDay;

    public final Integer releaseYear;

    public final Integer releaseMonth;

    public final Integer releaseDay;

    /**
     * Pairs with totalDiscCount, just as trackNumber pairs with totalTrackCount.
     */
    public final Integer discNumber;

    public final Integer totalDiscCount;

    public final Integer mediaType;

    /**
     * Copies each builder reference, so the arrays, the Bundle and the ratings are shared and
     * later changes to them show here; reassigning a builder field afterwards does not.
     */
    public MediaMetadata(MediaMetadataBuilder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.artworkUri = builder.artworkUri;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.genre = builder.genre;
        this.compilation = builder.compilation;
        this.station = builder.station;
        this.extras = builder.extras;
        this.userRating = builder.userRating;
        this.overallRating = builder.overallRating;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        this.folderType = builder.folderType;
        this.isBrowsable = builder.isBrowsable;
        this.isPlayable = builder.isPlayable;
        this.recordingYear = builder.recordingYear;
        this.recordingMonth = builder.recordingMonth;
        this.recordingDay = builder.recordingDay;
        this.releaseYear = builder.releaseYear;
        this.releaseMonth = builder.releaseMonth;
        this.releaseDay = builder.releaseDay;
        this.discNumber = builder.discNumber;
        this.totalDiscCount = builder.totalDiscCount;
        this.mediaType = builder.mediaType;
    }
}

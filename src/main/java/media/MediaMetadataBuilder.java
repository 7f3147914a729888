/*
 * Mutable set of public fields, filled in before the builder goes to the MediaMetadata
 * constructor, which copies each one.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

/**
 * The fields of a MediaMetadata; each is null until set.
 */
public final class MediaMetadataBuilder {

    public CharSequence title;

    public CharSequence artist;

    public CharSequence albumTitle;

    public CharSequence albumArtist;

    public CharSequence displayTitle;

    public CharSequence subtitle;

    public CharSequence description;

    /**
     * Not copied when built, so mutating this array after build also changes the built metadata.
     */
    public byte[] artworkData;

    public Integer artworkDataType;

    public Uri artworkUri;

    public CharSequence writer;

    public CharSequence composer;

    public CharSequence conductor;

    public CharSequence genre;

    public CharSequence compilation;

    public CharSequence station;

    public Bundle extras;

    public Rating userRating;

    public Rating overallRating;

    public Integer trackNumber;

    public Integer totalTrackCount;

    public Integer folderType;

    /**
     * Boxed types keep null as the unset value, apart from false or 0.
     */
    public Boolean isBrowsable;

    public Boolean isPlayable;

    public Integer recordingYear;

    public Integer recordingMonth;

    public Integer recordingDay;

    public Integer releaseYear;

    public Integer releaseMonth;

    public Integer releaseDay;

    public Integer discNumber;

    public Integer totalDiscCount;

    public Integer mediaType;
}

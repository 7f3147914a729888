/*
 * Immutable record of one item's id, URI, clipping, live settings, descriptive metadata and
 * request metadata, each stored exactly as given.
 */
package media;

import analytics.SharedCallbacks;

import android.net.Uri;

/**
 * A media item; restored from a Bundle by SharedCallbacks kind 20.
 */
public final class MediaItem implements Bundleable {

    /**
     * Bundle keys cover five of the six fields; there is no key constant for uri.
     */
    public static final String KEY_MEDIA_ID = "media_id";
    public static final String KEY_LIVE_CONFIGURATION = "live_configuration";
    public static final String KEY_MEDIA_METADATA = "media_metadata";
    public static final String KEY_CLIPPING_PROPERTIES = "clipping_properties";
    public static final String KEY_REQUEST_METADATA = "request_metadata";

    public static final BundleCreator CREATOR = new SharedCallbacks(20);

    public final String mediaId;

    /**
     * ClippingProperties.NONE stands for no clipping.
     */
    public final ClippingProperties clippingProperties;

    public final Uri uri;

    /**
     * LiveConfiguration.UNSET holds every live value unset.
     */
    public final LiveConfiguration liveConfiguration;

    public final MediaMetadata mediaMetadata;

    public final RequestMetadata requestMetadata;

    /**
     * Stores each argument by reference and checks none of them for null.
     */
    public MediaItem(String mediaId, ClippingProperties clippingProperties, Uri uri, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.uri = uri;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}

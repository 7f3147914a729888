/*
 * Holds the URI, search query and extras an item was requested with, taken from a
 * RequestMetadataBuilder; EMPTY comes from a fresh builder, so all three of its fields are null.
 */
package media;

import analytics.SharedCallbacks;

import android.net.Uri;
import android.os.Bundle;

/**
 * What the item was requested by; restored from a Bundle by SharedCallbacks kind 23.
 */
public final class RequestMetadata implements Bundleable {

    public static final String KEY_MEDIA_URI = "media_uri";
    public static final String KEY_SEARCH_QUERY = "search_query";
    public static final String KEY_EXTRAS = "extras";

    public static final RequestMetadata EMPTY = new RequestMetadata(new RequestMetadataBuilder());

    public static final BundleCreator CREATOR = new SharedCallbacks(23);

    public final Uri mediaUri;

    public final String searchQuery;

    public final Bundle extras;

    /**
     * Copies the builder's references, so later reassignments on the builder don't reach this
     * object, but edits inside the shared extras Bundle do.
     */
    public RequestMetadata(RequestMetadataBuilder builder) {
        this.mediaUri = builder.mediaUri;
        this.searchQuery = builder.searchQuery;
        this.extras = builder.extras;
    }
}

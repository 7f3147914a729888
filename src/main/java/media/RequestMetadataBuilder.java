package media;

import android.net.Uri;
import android.os.Bundle;

/**
 * The fields of a RequestMetadata; each is null until set.
 */
public final class RequestMetadataBuilder {

    public Uri mediaUri;

    public String searchQuery;

    /**
     * Handed to RequestMetadata as it is; no copy is made.
     */
    public Bundle extras;
}

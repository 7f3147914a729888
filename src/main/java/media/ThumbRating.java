/*
 * A thumb rating whose rated flag comes from the constructor chosen.
 */
package media;

import analytics.SharedCallbacks;

public final class ThumbRating extends Rating {

    public static final String KEY_RATED = "rated";
    public static final String KEY_IS_THUMBS_UP = "is_thumbs_up";

    public static final BundleCreator CREATOR = new SharedCallbacks(28);

    public final boolean isThumbsUp;

    /** An unrated thumb rating. */
    public ThumbRating() {
        super(false);
        this.isThumbsUp = false;
    }

    /**
     * Rated in either direction, so false here means thumbs down; the unrated constructor also
     * stores false, but there it carries no vote.
     */
    public ThumbRating(boolean isThumbsUp) {
        super(true);
        this.isThumbsUp = isThumbsUp;
    }
}

/*
 * Heart rating whose rated state goes to the Rating superclass constructor.
 */
package media;

import analytics.SharedCallbacks;

public final class HeartRating extends Rating {

    public static final String KEY_RATED = "rated";
    public static final String KEY_IS_HEART = "is_heart";

    public static final BundleCreator CREATOR = new SharedCallbacks(19);

    public final boolean isHeart;

    /** An unrated heart rating. */
    public HeartRating() {
        // false marks the rating unrated, and isHeart stays false.
        super(false);
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        // Marks the rating rated, whether isHeart is true or false.
        super(true);
        this.isHeart = isHeart;
    }
}

/*
 * A star rating kept as a value out of maxStars; the constructor chosen decides the rated flag
 * passed to Rating.
 */
package media;

import analytics.SharedCallbacks;

public final class StarRating extends Rating {

    public static final String KEY_MAX_STARS = "max_stars";
    public static final String KEY_STAR_RATING = "star_rating";

    public static final BundleCreator CREATOR = new SharedCallbacks(27);

    public final int maxStars;

    /** -1 when unrated. */
    public final float starRating;

    /** An unrated star rating out of maxStars. */
    public StarRating(int maxStars) {
        super(false);
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    /**
     * Takes both values as given, e.g. (3.5f, 5) gives rated true, starRating 3.5 and maxStars 5.
     */
    public StarRating(float starRating, int maxStars) {
        super(true);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}

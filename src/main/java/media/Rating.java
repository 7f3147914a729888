package media;

import analytics.SharedCallbacks;

/**
 * A rating; its type (0 heart, 1 percentage, 2 star, 3 thumb) picks the subclass that
 * SharedCallbacks kind 26 restores.
 */
public abstract class Rating implements Bundleable {

    public static final String KEY_RATING_TYPE = "rating_type";

    public static final BundleCreator CREATOR = new SharedCallbacks(26);

    public final boolean rated;

    /**
     * Package-private, so only classes in package media can extend Rating.
     */
    Rating(boolean rated) {
        this.rated = rated;
    }
}

/*
 * Rating with a float percentage; its rated state goes to the Rating superclass constructor.
 */
package media;

import analytics.SharedCallbacks;

public final class PercentageRating extends Rating {

    public static final String KEY_PERCENT = "percent";

    public static final BundleCreator CREATOR = new SharedCallbacks(25);

    /** -1 when unrated. */
    public final float percent;

    /** An unrated percentage rating. */
    public PercentageRating() {
        super(false);
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        // There is no range check, so any float is kept, -1 included, and still marked rated.
        super(true);
        this.percent = percent;
    }
}

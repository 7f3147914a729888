package text;

public final class Strings {

    /**
     * Returns the prefix followed by the value, e.g. "Unknown RatingType: 7".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}

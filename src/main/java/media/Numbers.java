package media;

public final class Numbers {

    /**
     * Returns value, raised to min or lowered to max where it lies outside them.
     */
    public static long constrain(long value, long min, long max) {
        // When min is above max, returns min. constrain(5, 0, 3) is 3.
        return Math.max(min, Math.min(value, max));
    }
}

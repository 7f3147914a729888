package encoding;

public final class PriorityCodec {

    /**
     * Returns the priority stored as value; an unknown value throws IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        // Checked here so a bad value gets this message; with three constants, 3 throws.
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}

package util;

public final class Assertions {

    /**
     * Throws IllegalArgumentException when the expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Throws with no message, so the stack trace is the only locator.
            throw new IllegalArgumentException();
        }
    }
}

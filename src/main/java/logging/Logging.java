/*
 * Thin wrapper over android.util.Log that uses the caller's name unchanged as the tag.
 */
package logging;

import android.util.Log;

/**
 * Logs through android.util.Log, under the name as its tag.
 */
public final class Logging {

    public static String tag(String name) {
        return name;
    }

    public static void error(String name, String message, Throwable e) {
        Log.e(tag(name), message, e);
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        // Checking first skips String.format whenever debug logging is off for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}

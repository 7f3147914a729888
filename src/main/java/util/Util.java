package util;

import android.os.Build;

public final class Util {

    /** The SDK level of the device this runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

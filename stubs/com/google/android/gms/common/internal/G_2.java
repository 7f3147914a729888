// Stand-in for a helper of the Google Play services library, which no registry here serves.
package com.google.android.gms.common.internal;

public final class G_2 {

    /**
     * Returns the object, or throws NullPointerException with the message when it is null.
     */
    public static Object h(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

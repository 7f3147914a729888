// Stand-in for a helper of the Google Play services library, which no registry here serves.
package com.google.android.gms.internal.measurement;

public final class C1_2 {

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean e(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

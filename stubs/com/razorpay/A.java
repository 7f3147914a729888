// Stand-in for a builder class of an outside library, which no registry here serves: it only
// carries the request metadata's media URI (t) and search query (u).
package com.razorpay;

import android.net.Uri;

public final class A {

    public Uri t;

    public String u;

    public A(char c, int i) {
    }
}

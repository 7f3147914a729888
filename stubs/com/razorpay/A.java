// Stand-in for a builder class of an outside library, which no registry here serves: it only
// carries the request metadata's media URI (t), search query (u) and extras (v).
package com.razorpay;

import android.net.Uri;
import android.os.Bundle;

public final class A {

    public Uri t;

    public String u;

    public Bundle v;

    public A(char c, int i) {
    }
}

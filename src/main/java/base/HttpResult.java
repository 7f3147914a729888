package base;

import java.net.URL;

/**
 * A response's status code, its redirect URL (or null), and how long to wait before the next
 * request.
 */
public final class HttpResult {

    public final int code;

    public final URL redirect;

    public final long nextRequestWaitMillis;

    /**
     * Values are stored as given; nothing checks the code or the wait against a range.
     */
    public HttpResult(int code, URL redirect, long nextRequestWaitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}

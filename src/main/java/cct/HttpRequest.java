package cct;

import java.net.URL;

/**
 * A batch of events to post to url; apiKey may be null.
 */
public final class HttpRequest {

    public final URL url;

    public final Object body;

    public final String apiKey;

    /**
     * Values are stored as given; the body is untyped and unchecked.
     */
    public HttpRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}

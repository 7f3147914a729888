// Stand-in for a class of the Sessions library, which no registry here serves.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class EventGDTLogger {

    /**
     * Encodes the event as the JSON bytes that the logger sends.
     */
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        String json = "{\"sessionId\":" + JSONObject.quote(event.sessionId) + ",\"timestampUs\":" + event.timestampUs + "}";
        return json.getBytes(StandardCharsets.UTF_8);
    }
}

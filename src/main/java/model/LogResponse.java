package model;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log server's answer to a batch.
 */
public final class LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Reads a JSON object; a missing nextRequestWaitMillis is 0. A body that is no JSON object
     * throws IOException.
     */
    public static LogResponse parse(Reader reader) throws IOException {
        StringWriter body = new StringWriter();
        reader.transferTo(body);
        try {
            // optLong gives 0 for a missing or non-numeric value, e.g. "{}" gives 0.
            return new LogResponse(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            // Keeps the JSON error as the cause, so callers catch only IOException.
            throw new IOException("Malformed log response", e);
        }
    }
}

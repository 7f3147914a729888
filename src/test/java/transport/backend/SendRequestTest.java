/*
 * Sends log batches through the CCT backend to a local LogServer and checks how each reply maps to
 * an HttpResult: status code, redirect and the wait before the next request. The encoder wraps the
 * body's string form in a fixed JSON object and throws on a null body, which the backend reports
 * as 400. A server that is already closed yields 500.
 */
package transport.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import base.HttpResult;

import cct.CctBackend;
import cct.HttpRequest;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.net.URL;
import java.util.List;

import model.LogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LogServer;

@RunWith(RobolectricTestRunner.class)
public class SendRequestTest {

    /**
     * The encoder throws EncodingException for a null body, and the failure test depends on that.
     */
    static final DataEncoder JSON = new DataEncoder() {
        @Override
        public void encode(Object body, Writer writer) throws IOException {
            writer.write(encode(body));
            writer.flush();
        }

        @Override
        public String encode(Object body) {
            if (body == null) {
                throw new EncodingException("nothing to encode");
            }
            return "{\"logRequest\":\"" + body + "\"}";
        }
    };

    static HttpResult send(URL url, Object body) throws IOException {
        // Each call builds a fresh dispatcher around the backend and sends one request carrying
        // the URL, body and key.
        return new TaskDispatcher(0, new CctBackend(JSON, 5000)).sendRequest(new HttpRequest(url, body, "key"));
    }

    @Test
    public void postsTheBatchAndReadsTheWait() throws IOException {
        try (LogServer server = new LogServer(3600, null)) {
            // The server was set to reply with a 3600 wait and no redirect, and it records each
            // request body it receives.
            HttpResult result = send(server.url(), "batch");
            assertEquals(200, result.code);
            assertNull(result.redirect);
            assertEquals(3600, result.nextRequestWaitMillis);
            assertEquals(List.of("{\"logRequest\":\"batch\"}"), server.bodies);
        }
    }

    @Test
    public void mapsRedirectsAndFailures() throws IOException {
        // A redirect target makes the server answer 302, and the result carries that target as a
        // URL.
        try (LogServer server = new LogServer(0, "http://127.0.0.1:1/moved")) {
            HttpResult result = send(server.url(), "batch");
            assertEquals(302, result.code);
            assertEquals(new URL("http://127.0.0.1:1/moved"), result.redirect);
        }
        try (LogServer server = new LogServer(0, null)) {
            // Encoding a null body fails, and the result is 400.
            assertEquals(400, send(server.url(), null).code);
        }
        LogServer closed = new LogServer(0, null);
        URL url = closed.url();
        // Closing the server before sending makes the connection fail, giving 500 with a zero
        // wait.
        closed.close();
        HttpResult refused = send(url, "batch");
        assertEquals(500, refused.code);
        assertEquals(0, refused.nextRequestWaitMillis);

        // A reply without a wait field parses as 0, and text that is not JSON throws IOException.
        assertEquals(0, LogResponse.parse(new StringReader("{}")).nextRequestWaitMillis);
        assertThrows(IOException.class, () -> LogResponse.parse(new StringReader("not json")));
    }
}

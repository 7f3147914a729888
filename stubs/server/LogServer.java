// Stand-in for the log server that an HttpRequest's URL names, which can't be reached from here: a
// small HTTP server on loopback that takes the gzip JSON POST, keeps each body, and answers with the
// wait it was started with, or with a redirect.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class LogServer implements AutoCloseable {

    /** Each decompressed request body, in the order they came. */
    public final List<String> bodies = new CopyOnWriteArrayList<>();

    public final HttpServer server;

    /**
     * Answers 302 with redirect as Location where redirect is not null, else 200 with
     * {"nextRequestWaitMillis": waitMillis}.
     */
    public LogServer(long waitMillis, String redirect) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", exchange -> {
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                this.bodies.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (redirect != null) {
                exchange.getResponseHeaders().set("Location", redirect);
                exchange.sendResponseHeaders(302, -1);
            } else {
                byte[] answer = ("{\"nextRequestWaitMillis\":" + waitMillis + "}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        this.server.start();
    }

    public URL url() throws IOException {
        return new URL("http://127.0.0.1:" + this.server.getAddress().getPort() + "/log");
    }

    @Override
    public void close() {
        this.server.stop(0);
    }
}

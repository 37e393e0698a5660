package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the ad server the SDK talks to (an outside service): a small HTTP server on
 * 127.0.0.1 that answers the SDK's requests from what they ask for.
 * <ul>
 * <li>GET /config?app=A: the SDK config of app A: tracker settings and the ad slots this server
 * has ads for;</li>
 * <li>GET /ad?slot=S&amp;type=T: one ad for slot S (404 for a slot it has no ads for);</li>
 * <li>GET /creative.png: an image creative;</li>
 * <li>POST /report: takes a batch of report events;</li>
 * <li>GET of any other path: takes a tracker call, or serves a creative.</li>
 * </ul>
 * The SDK reads the ad's fields by names it keeps hidden; with them hidden, each field of an ad is
 * read from the same entry, whose value is the ad's type number (3, a video/interstitial ad) and so
 * its texts, urls and lifetime in seconds too. Every request is recorded for the tests.
 */
public final class AdServerStandIn implements AutoCloseable {
    /** One request as the server saw it. */
    public static final class Hit {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Hit(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** The ad type the SDK parses as a video (interstitial) ad. */
    public static final int AD_TYPE = 3;
    /** An image creative (a 1x1 png), served at this path. */
    public static final String CREATIVE_PATH = "/creative.png";
    private static final String CREATIVE_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private final HttpServer server;
    private final Set<String> slots = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());

    public AdServerStandIn(String... slotIds) throws IOException {
        Collections.addAll(slots, slotIds);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The address the SDK's server setting points at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Hit> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** The requests with this method and path. */
    public List<Hit> hits(String method, String path) {
        List<Hit> found = new ArrayList<>();
        for (Hit hit : hits()) {
            if (hit.method.equals(method) && hit.path.equals(path)) {
                found.add(hit);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        hits.add(new Hit(method, path, query, body));
        try {
            if ("GET".equals(method) && "/config".equals(path)) {
                reply(exchange, 200, config().toString());
            } else if ("GET".equals(method) && "/ad".equals(path)) {
                String slot = param(query, "slot");
                if (slot != null && slots.contains(slot)) {
                    reply(exchange, 200, ad().toString());
                } else {
                    reply(exchange, 404, "");
                }
            } else if ("GET".equals(method) && CREATIVE_PATH.equals(path)) {
                replyBytes(exchange, 200, "image/png", java.util.Base64.getDecoder().decode(CREATIVE_PNG));
            } else if ("POST".equals(method) && "/report".equals(path)) {
                reply(exchange, 200, "");
            } else if ("GET".equals(method)) {
                reply(exchange, 200, "");
            } else {
                reply(exchange, 405, "");
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    /** The config: trackers on, and one entry per slot (its id under the SDK's hidden field name). */
    private JSONObject config() throws Exception {
        JSONArray items = new JSONArray();
        synchronized (slots) {
            for (String slot : slots) {
                items.put(new JSONObject().put("", slot));
            }
        }
        return new JSONObject()
                .put("trackers", new JSONObject().put("tracker_enabled", 1))
                .put("slots", items);
    }

    private JSONObject ad() throws Exception {
        return new JSONObject().put("", AD_TYPE);
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void replyBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad server the SDK talks to (an outside service): a small HTTP server on
 * 127.0.0.1 serving the creatives the SDK's parsers read, each made from what its request asks:
 * <ul>
 * <li>GET /image?w=W&amp;h=H: a PNG image of W x H pixels;</li>
 * <li>GET /video?ad=A: the MP4 video of ad A;</li>
 * <li>GET /A, any other path: the VAST document of ad A (a native video names it), whose media
 * file is /video?ad=A and whose trackers are /A?event=...; a tracker call gets it too and leaves
 * it unread.</li>
 * </ul>
 * The SDK's own config, ad and report requests never get here: they stop at a hidden string
 * before they are sent (README). Every request is recorded for the tests.
 */
public final class AdServerStandIn implements AutoCloseable {
    /** One request as the server saw it. */
    public static final class Hit {
        public final String method;
        public final String path;
        public final String query;

        Hit(String method, String path, String query) {
            this.method = method;
            this.path = path;
            this.query = query;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final HttpServer server;
    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The address the SDK's server setting points at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests with this method and path. */
    public List<Hit> hits(String method, String path) {
        List<Hit> found = new ArrayList<>();
        synchronized (hits) {
            for (Hit hit : hits) {
                if (hit.method.equals(method) && hit.path.equals(path)) {
                    found.add(hit);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        drain(exchange.getRequestBody());
        hits.add(new Hit(method, path, query));
        try {
            if (!"GET".equals(method)) {
                reply(exchange, 405, "text/plain", new byte[0]);
            } else if ("/image".equals(path)) {
                reply(exchange, 200, "image/png", png(Integer.parseInt(param(query, "w")), Integer.parseInt(param(query, "h"))));
            } else if ("/video".equals(path)) {
                reply(exchange, 200, "video/mp4", mp4(param(query, "ad")));
            } else {
                reply(exchange, 200, "application/xml", vast(path.substring(1)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An MP4 file of the ad: its file type box and a media box holding the ad's name. */
    private static byte[] mp4(String ad) {
        byte[] name = ad.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "mdat", name);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] content) {
        int size = 8 + content.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(content);
    }

    private String vast(String ad) {
        String base = address() + "/" + ad;
        return "<VAST version=\"3.0\"><Ad id=\"" + ad + "\"><InLine>"
                + "<Impression>" + base + "?event=impression</Impression>"
                + "<Creatives><Creative><Linear><Duration>00:00:10</Duration>"
                + "<TrackingEvents><Tracking event=\"start\">" + base + "?event=start</Tracking></TrackingEvents>"
                + "<VideoClicks><ClickThrough>" + base + "?event=landing</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"320\" height=\"180\">"
                + address() + "/video?ad=" + ad + "</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IllegalArgumentException("no " + name + " in the query");
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) > 0) {
            // the body is not read
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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

/*
 * Stand-in for the school backend that the teacher app talks to (all ServerConfig endpoints under
 * /api/, envelope {ret, errcode, msg, data}), for the object storage that photos and signatures are
 * uploaded to (PUT /cos/<bucket>/<key>, GET it back), and for the pages the app opens by URL
 * (feedback preview and share pages, banner pages, images, the update APK).
 * Runs on the JDK's com.sun.net.httpserver; the state lives in memory, seeded from
 * stubs/server/seed.json (or the file named by -Dstubserver.seed). -Dstubserver.now="yyyy-MM-dd HH:mm:ss"
 * fixes the server's clock (read at start for the seeded dates and at every call).
 *
 *   Server s = Server.start(0); ... s.baseUrl() ... s.stop();
 *   java -cp <classes>:<gson.jar> stubserver.Server [port]     (default 8080)
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    private final HttpServer http;
    private final ExecutorService pool;
    final Backend backend;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    private Server(int port, String seedJson) throws IOException {
        backend = new Backend(seedJson);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread th = new Thread(r, "stubserver");
            th.setDaemon(true);
            return th;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0 = a free one) with the seed file. */
    public static Server start(int port) {
        try {
            return new Server(port, new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Path seedPath() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Paths.get(p);
        Path path = Paths.get("stubs", "server", "seed.json");
        return Files.exists(path) ? path : Paths.get("seed.json");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last check code sent to the phone by SEND_CHECK_CODE (type "0" register, "1" reset), or null. */
    public String checkCode(String phone, String type) {
        synchronized (backend) {
            return backend.checkCodes.get(phone + "#" + type);
        }
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        System.out.println("Point the app's base_url preference at it; login 13800000000 / 123456");
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (path.startsWith("/cos/")) {
                cos(ex, method, path.substring(5), body);
            } else if (path.startsWith("/feedback/preview/") || path.startsWith("/feedback/share/")) {
                String html = backend.feedbackPage(path.substring(path.lastIndexOf('/') + 1), path.startsWith("/feedback/preview/"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", bytes(html == null ? "没有该反馈" : html));
            } else if (path.startsWith("/pages/")) {
                String html = backend.page(path.substring(7));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", bytes(html == null ? "not found" : html));
            } else if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8)));
            } else if (path.endsWith(".apk")) {
                // an empty zip archive: enough for the download, not an installable package
                send(ex, 200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            } else if (path.equals("/")) {
                send(ex, 200, "text/plain; charset=utf-8", bytes("teacher backend stand-in\n"));
            } else {
                api(ex, path, body, base);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", bytes(Backend.err(500, "服务器错误: " + e).toString()));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body, String base) throws IOException {
        String[] segs = path.split("/");
        String name = segs.length == 0 ? "" : segs[segs.length - 1].replace("_", "").toLowerCase();
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(p, query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(p, text, type);
        } else if (text.startsWith("{")) {
            merge(p, text);
        } else if (!text.isEmpty()) {
            form(p, text);
        }
        // some clients wrap the parameters as one JSON string in a "body" field
        String wrapped = Backend.s(p, "body");
        if (wrapped != null && wrapped.trim().startsWith("{")) merge(p, wrapped);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = Backend.s(p, "token");
        JsonObject out = backend.handle(name, p, token, base);
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> ret=" + out.get("ret")
                + " errcode=" + out.get("errcode"));
        send(ex, 200, "application/json; charset=utf-8", bytes(out.toString()));
    }

    private void cos(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            files.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            fileTypes.put(key, type == null ? "application/octet-stream" : type);
            // Unlike a real object store, where a plain single-part upload gets the MD5 of the
            // uploaded bytes as its ETag, this stub hashes the key joined with the body length.
            // Two different files of the same size under one key therefore get the same ETag, and
            // a client that compares the ETag with its own MD5 of the file will not find a match.
            ex.getResponseHeaders().add("ETag", "\"" + Backend.md5(key + body.length) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] data = files.get(key);
            if (data == null) {
                send(ex, 404, "text/plain", bytes("NoSuchKey"));
            } else {
                send(ex, 200, fileTypes.get(key), method.equals("HEAD") ? null : data);
            }
        }
    }

    private static void form(JsonObject p, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            put(p, k, new JsonPrimitive(v));
        }
    }

    private static void multipart(JsonObject p, String text, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (split < 0 || n < 0 || n > split) continue;
            String key = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            put(p, key, new JsonPrimitive(value));
        }
    }

    private static void merge(JsonObject p, String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> put(p, en.getKey(), en.getValue()));
        } catch (RuntimeException ignored) {
            // not JSON: the fields stay as they are
        }
    }

    /** The first non-empty value of a repeated name wins (the token may come twice). */
    private static void put(JsonObject p, String k, JsonElement v) {
        if (p.has(k) && Backend.s(p, k) != null) return;
        p.add(k, v);
    }

    private static byte[] png(String name) {
        boolean banner = name.startsWith("banner");
        BufferedImage img = new BufferedImage(banner ? 750 : 120, banner ? 300 : 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3F51B5 ^ (name.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null || data.length == 0 ? -1 : data.length);
        if (data != null && data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the app's backend (its HTTP API and the live-room socket.io server, which cannot be
 * had): POST /<ApiService method> with the app's JSON body and the "token" header, GET routes for the
 * files the data points at (/img/, /media/, /apk/, /page/), and socket.io on a second port.
 */
public class Backend {

    public interface Route {
        JsonObject call(Req r);
    }

    /** One HTTP call: the JSON body and the user its token names (null when none). */
    public static class Req {
        public final JsonObject body;
        public final Store.User user;

        Req(JsonObject body, Store.User user) {
            this.body = body;
            this.user = user;
        }

        public String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int i(String key) {
            return Store.parseInt(s(key));
        }

        public int page() {
            return Math.max(1, i("page"));
        }
    }

    static final Set<String> NO_TOKEN = new HashSet<>(Arrays.asList(
            "getDianboGrade", "getGradeData", "getLoginData", "getVersionData", "sendMobileCode",
            "getListData", "getBannerData", "getZhiboList", "getDianboList", "getNewList", "getMianfeiList",
            "getTeacherList", "getSearchData", "getHotData", "getClassList", "getTeacherClassList"));
    static final int PAGE = 10;

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private LiveSocket socket;
    static String base;
    /** Set by main: print one line per API call. */
    static boolean verbose;

    private Backend(Store store) {
        this.store = store;
        AccountRoutes.register(routes, store);
        CourseRoutes.register(routes, store);
        StudyRoutes.register(routes, store);
    }

    public static Backend start(int httpPort, int socketPort) {
        try {
            Backend b = new Backend(Store.load());
            b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            b.http.createContext("/", b::handle);
            b.http.setExecutor(Executors.newFixedThreadPool(4));
            b.http.start();
            base = "http://127.0.0.1:" + b.httpPort() + "/";
            b.socket = new LiveSocket(b.store, socketPort == 0 ? freePort() : socketPort);
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socket.port;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Raises a live-room event (60001 started, 60002 ended, 61001 muted for time s, 61002 unmuted,
     *  61003/61004 all muted/unmuted, 62001 kicked for time s, 63001 blacklisted; time -1 = for good). */
    public void roomEvent(int vid, int cishu, String code, int mid, int time) {
        socket.roomEvent(vid, cishu, code, mid, time);
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public boolean markPaid(int oid) {
        synchronized (store) {
            return StudyRoutes.paid(store, oid);
        }
    }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int sp = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        verbose = true;
        Backend b = start(hp, sp);
        System.out.println("backend: HTTP API on http://127.0.0.1:" + b.httpPort() + "/ (POST /<method>),"
                + " socket.io on http://127.0.0.1:" + b.socketPort() + "; SMS codes are printed here");
        Thread.currentThread().join();
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                file(ex, path);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = routes.get(name);
            if (route == null) {
                send(ex, 404, "text/plain", "no such method".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement body = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            JsonObject reply;
            synchronized (store) {
                Store.User user = store.byToken(ex.getRequestHeaders().getFirst("token"));
                if (user == null && !NO_TOKEN.contains(name)) {
                    reply = fail(-1, "登录已过期");
                } else {
                    reply = route.call(new Req(body.getAsJsonObject(), user));
                }
            }
            if (verbose) {
                System.out.println("POST " + name + " " + body + " -> " + reply.get("code") + " " + reply.get("msg"));
            }
            send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        if (path.startsWith("/img/")) {
            String name = p[p.length - 1].replace(".png", "");
            byte[] up;
            synchronized (store) {
                up = store.uploads.get(name);
            }
            send(ex, 200, up != null ? "image/jpeg" : "image/png", up != null ? up : png(name.hashCode()));
        } else if (path.startsWith("/media/") && p.length == 4) {
            ranged(ex, Store.parseInt(p[2]), "video/mp4");
        } else if (path.startsWith("/apk/")) {
            ranged(ex, 65536, "application/vnd.android.package-archive");
        } else if (path.startsWith("/page/")) {
            String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + p[p.length - 1]
                    + "</h3><p>本页由本机服务提供。</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** Bytes of the given size (byte i = i % 251), honouring "Range: bytes=a-" and "bytes=a-b"; videos paced. */
    private void ranged(HttpExchange ex, int size, String type) throws IOException {
        long from = 0, to = size - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            from = Long.parseLong(ab[0]);
            if (ab.length > 1 && !ab[1].isEmpty()) {
                to = Math.min(to, Long.parseLong(ab[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        byte[] out = new byte[(int) (to - from + 1)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((from + i) % 251);
        }
        if (!type.startsWith("video/")) {
            send(ex, range != null ? 206 : 200, type, out);
            return;
        }
        // Lesson videos come at about 256 KB/s, as over a real link, so a download can be followed.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(range != null ? 206 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; i < out.length; i += 8192) {
                os.write(out, i, Math.min(8192, out.length - i));
                os.flush();
                Thread.sleep(31);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 16x16 one-colour PNG, the colour taken from the seed. */
    static byte[] png(int seed) throws IOException {
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int o = y * 49 + 1 + x * 3;
                raw[o] = (byte) (seed >> 16);
                raw[o + 1] = (byte) (seed >> 8);
                raw[o + 2] = (byte) seed;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[1024];
        int zn = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- JSON helpers for the routes

    static String img(String name) {
        return name == null || name.isEmpty() ? "" : base + "img/" + name + ".png";
    }

    static String media(int size, String name) {
        return base + "media/" + size + "/" + name + ".mp4";
    }

    /** An object from key/value pairs; values may be Strings, Numbers, Booleans, JsonElements or lists. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    static JsonObject ok(Object data) {
        return o("code", 0, "msg", "成功", "data", data);
    }

    static JsonObject ok(String msg, Object data) {
        return o("code", 0, "msg", msg, "data", data);
    }

    static JsonObject fail(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    static JsonObject list(Object list) {
        return ok(o("list", list));
    }

    /** Page n (from 1) of the list, PAGE items a page. */
    static <T> List<T> page(List<T> all, int n) {
        int from = Math.min(all.size(), (n - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }
}

// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the
// app's Retrofit services from in-memory state (Store). This file holds the start, the routing,
// the request decoding (JSON, multipart, the AES body of encryption=true requests), the error
// bodies the app reads, the host-config reply, the File-Server header, the media it serves and the
// admin console's plain web pages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The serve method handles each request in turn. GET paths starting with media are answered with a
 * stored upload or a generated solid-colour PNG. GET web/admin/{page} gets an HTML list of user
 * names. Every other request is matched segment by segment against the routes in registration
 * order, and the first route whose shape and method both match wins; if only the method differs
 * the answer is 405, otherwise 404. Bodies of requests whose query contains encryption=true are
 * decrypted first. The token check and the handler then run while holding the Store's lock, and
 * the result or error map is written as JSON with a File-Server header naming the host the client
 * used.
 */
public final class StubServer {
    /** Same date pattern as the app's Retrofit Gson (NetworkModule.provideRetrofit). */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    // Error codes of the app's ErrorEnum that this server answers with.
    static final int ILLEGAL_ARGUMENT = 1, ALREADY_EXISTS = 2, DOES_NOT_EXIST = 3, NOT_AUTHORIZED = 4,
            DECRYPTION_FAILED = 6, FORBIDDEN = 8, LIMIT_EXCEEDED = 9, BANNED = 13, USER_DOES_NOT_EXIST = 14,
            ILLEGAL_MEDIA_TYPE = 101, DUPLICATE_HASH = 102, CORRUPT_FILE = 106, UPLOAD_BANNED = 109;

    /** Key/IV pairs of the app's body encryption: common/utils/CryptoUtil (used by AuthorizationIntercept), app/user/AesCipher. */
    private static final String[][] AES_KEYS = {{"YOUR_KEY_16CHARS", "YOUR_IV_16_CHARS"}, {"AES_KEY_16_BYTES", "AES_IV_16_BYTES_"}};
    static final String TOKEN_PREFIX = "stub-token:";

    /** An error answered with the ErrorResponse body {code, message} the app parses. */
    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    interface Handler { Object handle(Req r); }

    private record Route(String method, String[] pattern, boolean auth, Handler handler) {}

    /** One multipart part. */
    record Part(String name, String filename, String contentType, byte[] bytes) {}

    /** The decoded request a handler sees. */
    final class Req {
        final String method, host;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange ex;
        byte[] body;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.body = body;
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "127.0.0.1:" + port() : h;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = decode(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : decode(kv.substring(eq + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        int qInt(String name, int def) { String v = q(name); return v == null || v.isEmpty() ? def : toInt(v, name); }
        Integer qIntOrNull(String name) { String v = q(name); return v == null || v.isEmpty() ? null : toInt(v, name); }
        List<Integer> qInts(String name) {
            List<Integer> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String s : v.split(",")) if (!s.isBlank()) out.add(toInt(s.trim(), name));
            return out;
        }
        int pInt(String name) { return toInt(path.get(name), name); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        int offset() { return qInt("offset", 0); }
        int amount() { return qInt("amount", 25); }

        JsonObject json() {
            if (body == null || body.length == 0) throw new ApiError(400, ILLEGAL_ARGUMENT, "body missing");
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new ApiError(400, ILLEGAL_ARGUMENT, "body is no JSON object");
            return e.getAsJsonObject();
        }

        List<Part> parts() {
            String ct = header("Content-Type");
            if (ct == null || !ct.startsWith("multipart/")) throw new ApiError(400, ILLEGAL_ARGUMENT, "multipart body expected");
            return multipart(body, ct);
        }

        Part part(String name) { return parts().stream().filter(p -> name.equals(p.name())).findFirst().orElse(null); }

        /** The user the request acts for: the userId header the app's AuthorizationIntercept adds, else the given fallback. */
        int actorId(Integer fallback) {
            String h = header("userId");
            if (h != null) try { int id = Integer.parseInt(h.trim()); if (id > 0) return id; } catch (NumberFormatException ignored) {}
            return fallback == null ? -1 : fallback;
        }

        /** "http://host:port/" as the client reached this server. */
        String base() { return "http://" + host + "/"; }
    }

    private final HttpServer http;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** Host-config requests answered (the tests read it). */
    int configCalls;
    /** The "premium" header of each user update (PATCH users/{userId}) received, oldest first (the tests read it). */
    final List<String> updatePremiumHeaders = new ArrayList<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::serve);
        this.http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        route("GET", "config", false, r -> { configCalls++; return Map.of("config", Map.of("url", r.base())); });
        ItemRoutes.register(this);
        UserRoutes.register(this);
        AdminRoutes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the seed at stubs/server/seed.json, or the one system property stubserver.seed names. */
    public static StubServer start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(port, Store.load(seed));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the app's server host setting, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = args.length > 1 ? Path.of(args[1]) : Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        StubServer s = start(port, seed);
        System.out.println("stand-in backend listening on " + s.baseUrl() + " (host config: " + s.baseUrl() + "config)");
    }

    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern.split("/"), auth, h));
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> seg = new ArrayList<>();
            for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(decode(s));
            if (!seg.isEmpty() && seg.get(0).equals("media") && ex.getRequestMethod().equals("GET")) {
                serveMedia(ex, String.join("/", seg));
                return;
            }
            if (seg.size() == 3 && seg.get(0).equals("web") && seg.get(1).equals("admin") && ex.getRequestMethod().equals("GET")) {
                servePage(ex, seg.get(2));
                return;
            }
            Object result;
            int status = 200;
            Req r = null;
            try {
                r = new Req(ex, ex.getRequestBody().readAllBytes());
                String rawQuery = ex.getRequestURI().getRawQuery();
                if (rawQuery != null && rawQuery.contains("encryption=true") && r.body.length > 0) r.body = decrypt(r.body);
                Route match = null;
                boolean pathKnown = false;
                for (Route rt : routes) {
                    if (!matches(rt.pattern, seg, null)) continue;
                    pathKnown = true;
                    if (rt.method.equals(r.method)) { match = rt; break; }
                }
                if (match == null) throw new ApiError(pathKnown ? 405 : 404, DOES_NOT_EXIST, "no endpoint " + r.method + " " + rawPath);
                matches(match.pattern, seg, r.path);
                synchronized (store) {
                    if (match.auth) requireToken(r);
                    result = match.handler.handle(r);
                }
                if (result == null) result = Map.of();
            } catch (ApiError e) {
                status = e.status;
                result = error(e.code, e.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                status = 400;
                result = error(ILLEGAL_ARGUMENT, "malformed body: " + e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                result = error(0, String.valueOf(e));
            }
            byte[] out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            String host = r != null ? r.host : "127.0.0.1:" + port();
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.getResponseHeaders().set("File-Server", GSON.toJson(List.of(Map.of("url", "http://" + host + "/", "weight", 1.0))));
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static boolean matches(String[] pattern, List<String> seg, Map<String, String> params) {
        if (pattern.length != seg.size()) return false;
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) { if (params != null) params.put(p.substring(1, p.length() - 1), seg.get(i)); }
            else if (!p.equals(seg.get(i))) return false;
        }
        return true;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    // ---- users and tokens ----

    /**
     * Auth calls carry the Firebase ID token in the firebaseAuthToken header; the Firebase
     * stand-in issues "stub-token:<28 hex uid>".
     */
    private static void requireToken(Req r) {
        String token = r.header("firebaseAuthToken");
        if (token == null || !token.matches(TOKEN_PREFIX + "[0-9a-f]{28}"))
            throw new ApiError(401, NOT_AUTHORIZED, "missing or invalid auth token");
    }

    /**
     * The user a call acts for. An unknown id answers 401 and a deleted one 410, both with
     * USER_DOES_NOT_EXIST, which makes the app create a new user. On auth calls the token's uid
     * must be the one the user registered.
     */
    Store.User requireUser(Req r, int id, boolean auth) {
        Store.User u = store.users.get(id);
        if (u == null) throw new ApiError(401, USER_DOES_NOT_EXIST, "user " + id + " does not exist");
        if (u.deleted) throw new ApiError(410, USER_DOES_NOT_EXIST, "user " + id + " was deleted");
        if (auth && u.firebaseUserId != null && !u.firebaseUserId.equals(r.header("firebaseAuthToken").substring(TOKEN_PREFIX.length())))
            throw new ApiError(401, NOT_AUTHORIZED, "token does not belong to user " + id);
        u.lastSeen = new java.util.Date();
        return u;
    }

    // ---- decoding ----

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Integer integer(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsInt(); }
    static Boolean bool(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsBoolean(); }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    static int toInt(String v, String name) {
        try { return Integer.parseInt(v); }
        catch (NumberFormatException | NullPointerException e) { throw new ApiError(400, ILLEGAL_ARGUMENT, name + " is not a number: " + v); }
    }

    /**
     * Undoes the app's encryptToBytes: AES/CBC/PKCS5 over the Base64 (no padding, no wrap) of the
     * UTF-8 JSON. The app sends the Base64 text itself when its cipher fails, so that is read too.
     */
    static byte[] decrypt(byte[] body) {
        for (String[] kv : AES_KEYS) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kv[0].getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(kv[1].getBytes(StandardCharsets.UTF_8)));
                return Base64.getDecoder().decode(c.doFinal(body));
            } catch (Exception ignored) {
                // try the next key, then the unencrypted form
            }
        }
        try { return Base64.getDecoder().decode(body); }
        catch (IllegalArgumentException e) { throw new ApiError(400, DECRYPTION_FAILED, "body could not be decrypted"); }
    }

    static List<Part> multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "multipart boundary missing");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            int dataStart = headerEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- media (file server) ----

    /** Keeps an uploaded file and answers its relative media path. */
    String saveMedia(Part p) {
        String path = "media/upload/" + (store.nextId++);
        store.media.put(path, new Store.Media(p.contentType() == null ? "application/octet-stream" : p.contentType(), p.bytes()));
        return path;
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        Store.Media m;
        synchronized (store) { m = store.media.get(path); }
        if (m != null) {
            bytes = m.bytes;
            type = m.contentType;
        } else if (path.matches("media/placeholder/[0-9a-fA-F]{6}\\.png")) {
            bytes = png(Integer.parseInt(path.substring(18, 24), 16), 64, 64);
            type = "image/png";
        } else {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The admin console's web pages (web/admin/{page}): a plain page naming the page and the users. */
    private void servePage(HttpExchange ex, String page) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h1>admin " + page + "</h1><ul>");
        synchronized (store) { for (Store.User u : store.users.values()) html.append("<li>").append(u.userName).append("</li>"); }
        byte[] bytes = html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** A solid-colour RGB PNG, made at request time. */
    static byte[] png(int rgb, int w, int h) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, o = 0; y < h; y++) {
            raw[o++] = 0; // filter: none
            for (int x = 0; x < w; x++) { raw[o++] = (byte) (rgb >> 16); raw[o++] = (byte) (rgb >> 8); raw[o++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

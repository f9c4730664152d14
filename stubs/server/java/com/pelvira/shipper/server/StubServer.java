// Stand-in for the freight platform's server: a loopback HTTP server doing the real work on in-memory data.
package com.pelvira.shipper.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Core: server, route table, envelopes, token auth, body reading and the in-memory store. Areas add routes. */
public class StubServer {
    public interface Handler { Object handle(Req q) throws Exception; }

    /** A request as handlers see it; {@code user} is the shipper of the token on authed routes. */
    public static class Req {
        public String method, path, host, contentType;
        public Map<String, String> query = new HashMap<>();
        public byte[] body;
        public JsonObject user;
        private JsonObject json;

        public String q(String name) { String v = query.get(name); return v == null ? "" : v; }

        /** The JSON body as an object (empty when none). */
        public JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        public String str(String name) { return StubServer.str(json(), name); }
    }

    /** A non-JSON answer (a served file). */
    public static class Raw {
        public final byte[] bytes; public final String type;
        public Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final StringBuffer log = new StringBuffer();
    private final AtomicLong ids = new AtomicLong(1000000001L);
    private final int port0;
    private HttpServer http;
    boolean echo;

    // the store
    public final JsonObject platform = data("/platform.json").getAsJsonObject();
    public final Map<String, JsonObject> shippersByPhone = new HashMap<>();
    public final Map<String, JsonObject> shippersByToken = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();    // phone -> last code
    public final Map<String, Raw> files = new HashMap<>();          // "<id>_<name>" -> bytes
    public final List<JsonObject> orders = new ArrayList<>();       // batch orders, oldest first
    public final List<JsonObject> waybills = new ArrayList<>();     // waybills, oldest first

    public StubServer(int port) {
        this.port0 = port;
        AccountRoutes.add(this);
        FileRoutes.add(this);
        CertRoutes.add(this);
        OrderRoutes.add(this);
        GoodsRoutes.add(this);
        BatchRoutes.add(this);
        WaybillRoutes.add(this);
    }

    /** An authed route (X-Access-Token must name a shipper). A path ending in "*" matches by prefix. Answers the handler it replaces. */
    public Handler route(String method, String path, Handler h) { return routes.put(method + " " + path, h); }

    /** A route without auth. */
    public void openRoute(String method, String path, Handler h) { route(method, path, h); open.add(method + " " + path); }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() { if (http != null) http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String log() { return log.toString(); }

    public void log(String line) {
        log.append(line).append('\n');
        if (echo) System.out.println(line);
    }

    public String newId() { return String.valueOf(ids.getAndIncrement()); }

    /** The kept file an upload's url names, or null. */
    public Raw file(String url) { return files.get(url.substring(url.lastIndexOf('/') + 1)); }

    // envelopes
    public static JsonObject ok(String message, Object result) { return envelope(true, 200, message, result); }
    public static JsonObject ok(Object result) { return ok("操作成功", result); }
    public static JsonObject fail(String message) { return envelope(false, 500, message, null); }

    public static JsonObject envelope(boolean success, int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("result", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A plain HTML page: the title as its heading, each line a paragraph. */
    public static Raw page(String title, String... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : lines) b.append("<p>").append(escape(line)).append("</p>");
        return new Raw(b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A JSON data file from the classpath (stubs/server/data). */
    public static JsonElement data(String name) {
        return JsonParser.parseString(new String(bytes(name), StandardCharsets.UTF_8));
    }

    /** The bytes of a data file from the classpath (stubs/server/data). */
    static byte[] bytes(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            return readAll(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, String> decodeParams(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
        }
        return m;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        Req q = new Req();
        try {
            q.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            int at = p.indexOf("/jeecg-boot/");
            q.path = (at < 0 ? p : p.substring(at + "/jeecg-boot/".length())).replaceAll("^/+", "");
            q.host = ex.getRequestHeaders().getFirst("Host");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            q.contentType = ct == null ? "" : ct;
            q.query = decodeParams(ex.getRequestURI().getRawQuery());
            q.body = readAll(ex.getRequestBody());
            String key = find(q.method + " " + q.path);
            if (key == null) {
                answer = envelope(false, 404, "接口不存在: " + q.method + " " + p, null);
            } else if (!open.contains(key) && (q.user = shippersByToken.get(
                    String.valueOf(ex.getRequestHeaders().getFirst("X-Access-Token")))) == null) {
                answer = envelope(false, 401, "Token失效，请重新登录", null);
            } else {
                answer = routes.get(key).handle(q);
            }
        } catch (Exception e) {
            answer = fail("服务器错误: " + e);
        }
        byte[] out;
        String type;
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
            log(q.method + " " + q.path + " -> " + type);
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
            JsonObject o = (JsonObject) answer;
            log(q.method + " " + q.path + " -> " + o.get("code") + " " + str(o, "message"));
            if (o.get("code").getAsInt() == 404) status = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private String find(String key) {
        if (routes.containsKey(key)) return key;
        String best = null;
        for (String k : routes.keySet()) {
            if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))
                    && (best == null || k.length() > best.length())) best = k;
        }
        return best;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    public static void main(String[] a) throws IOException {
        StubServer s = new StubServer(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        s.echo = true;
        s.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port());
    }
}

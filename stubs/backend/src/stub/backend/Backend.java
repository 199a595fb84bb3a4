/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on this
 * machine: each path of the app's API interfaces is answered from an in-memory state that is
 * seeded from data/seed.json and changed by what the app sends. Start: Backend.start(port), or
 * `main` with -Dbackend.port (default 8090).
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** One API call: the JSON body the app sent in, the JSON the app gets back. */
    public interface Route {
        Object handle(JsonObject request);
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** The server's state: users, codes, groups, rooms, goods, orders... (see data/seed.json). */
    public final JsonObject state;

    private Backend(int port) throws IOException {
        state = read("/seed.json");
        // each area's paths
        AccountRoutes.register(this);
        MallRoutes.register(this);
        VideoRoutes.register(this);
        ImRoutes.register(this);
        SearchRoutes.register(this);
        EarnRoutes.register(this);
        ShopRoutes.register(this);
        KindlingRoutes.register(this);
        LiveRoutes.register(this);
        PkRoutes.register(this);
        RechargeRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** Adds the top-level members of a data file (e.g. "/seed-mall.json") to the state. */
    public void seed(String resource) throws IOException {
        for (Map.Entry<String, JsonElement> entry : read(resource).entrySet()) {
            state.add(entry.getKey(), entry.getValue());
        }
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(Integer.getInteger("backend.port", 8090));
        System.out.println("backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the answer to a path such as "app/codeLogin". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The usual answer: {"status":"200","msg":"success","obj":obj}. */
    public static JsonObject ok(Object obj) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.addProperty("msg", "success");
        out.add("obj", GSON.toJsonTree(obj));
        return out;
    }

    /** A refusal with the app's status code and message. */
    public static JsonObject fail(String status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    // ---- small helpers every area's routes use ----

    /** How many rows a page of a list holds. */
    static final int PAGE_SIZE = 10;

    /** Page "page" (from 1) of a list. */
    static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The "obj" parameters of a request, empty when absent. */
    static JsonObject obj(JsonObject request) {
        JsonElement o = request.get("obj");
        return o != null && o.isJsonObject() ? o.getAsJsonObject() : new JsonObject();
    }

    /** A member as text: "" when absent or null, JSON text when it is an object or array. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject user(JsonObject s, String id) {
        JsonElement u = s.getAsJsonObject("users").get(id);
        return u == null ? null : u.getAsJsonObject();
    }

    /** The item of a list whose member key is value (never for an empty value), or null. */
    static JsonObject find(JsonArray list, String value, String key) {
        for (JsonElement e : list) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount kept as text, empty as 0. */
    static BigDecimal decimal(JsonObject o, String key) {
        return new BigDecimal(str(o, key).isEmpty() ? "0" : str(o, key));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject notLoggedIn() {
        return fail("5003", "请先登录");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = read(exchange.getRequestBody());
        Route route = routes.get(path);
        byte[] answer;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if (route == null) {
            code = 404;
            answer = GSON.toJson(fail("404", "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject request = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                request = JsonParser.parseString(text).getAsJsonObject();
            }
            // a page's query (e.g. "?token=..&id=..") joins the request
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            Object out;
            synchronized (state) {
                out = route.handle(request);
            }
            if (out instanceof String) {
                type = "text/html; charset=utf-8";
                answer = ((String) out).getBytes(StandardCharsets.UTF_8);
            } else {
                answer = GSON.toJson(out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out))
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

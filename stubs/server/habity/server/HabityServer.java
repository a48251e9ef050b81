// Stands in for the app's backend (not available): a small local server that speaks the app's wire
// protocol (XOR + Base64 request bodies, hex-encoded XOR answers) and keeps real state in a JSON file.
package habity.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP and protocol layer: decodes requests, hands them to {@link Api}, encodes the answers. */
public final class HabityServer {
    /** Request and response keys per encrypt type, the literal strings the client's EncryptUtil holds. */
    static final String[][] KEYS = {null, {"<COMMON_REQUEST_KEY>", "<COMMON_RESPONSE_KEY>"},
            {"<APP_REQUEST_KEY>", "<APP_RESPONSE_KEY>"}};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final HttpServer http;
    final ExecutorService pool = Executors.newFixedThreadPool(8);
    final Store store;
    final Api api;

    HabityServer(int port, File dataDir) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        store = new Store(dataDir);
        api = new Api(store);
        http = HttpServer.create(new InetSocketAddress(System.getProperty("habity.server.bind", "127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = args.length > 1 ? new File(args[1]) : null;
        HabityServer s = start(port, dir);
        System.out.println("Habity server on http://127.0.0.1:" + s.port() + "  data: " + s.store.file);
    }

    /** Starts a server; port 0 picks a free one. A null dataDir means -Dhabity.server.data or a temp dir. */
    public static HabityServer start(int port, File dataDir) throws IOException {
        if (dataDir == null) {
            String p = System.getProperty("habity.server.data");
            dataDir = p != null ? new File(p) : new File(System.getProperty("java.io.tmpdir"), "habity-server");
        }
        HabityServer s = new HabityServer(port, dataDir);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (store) { store.save(); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS code issued for this mobile (also printed to stdout), or null. */
    public String lastSmsCode(String mobile) { synchronized (store) { return store.lastSmsCode(mobile); } }

    /** How many requests a log endpoint (e.g. /log/app/activity/add/batch) has accepted. */
    public int logCount(String path) { synchronized (store) { return store.data.logs.getOrDefault(path, 0); } }

    /** Sets a cloud-control flag (qyc_review, kap_hf_yc, banner_yc) served by /config/index. */
    public void setCloudFlag(String key, boolean on) { synchronized (store) { store.data.cloud.put(key, on); store.save(); } }

    /** Sets what /config/adv serves for one ad position: its switch and its plans (adtype, appid, tagid, weight). */
    public void setAdvPosition(String position, boolean onoff, List<Map<String, Object>> plans) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("position", position); p.put("onoff", onoff); p.put("plan", plans);
        synchronized (store) { store.data.adv.put(position, p); store.save(); }
    }

    /** The ad events that clients sent to /log/ad/collect, oldest first. */
    public List<Map<String, String>> adEvents() { synchronized (store) { return new ArrayList<>(store.data.adEvents); } }

    /** Publishes an update: /android/index offers it to clients whose appverint is lower. */
    public void publishUpdate(String version, int versionCode, String desc, int upType, byte[] apk) throws IOException {
        synchronized (store) { store.publishUpdate(version, versionCode, desc, upType, apk); }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (path.startsWith("/h5/img/")) {
                send(ex, "image/png", H5.image(path.substring(8)));
            } else if (path.startsWith("/h5/")) {
                String page = H5.page(path.substring(4));
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/v3/weather/")) {
                Matcher m = Pattern.compile("(?:^|&)city=([^&]*)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
                String city = m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : "";
                send(ex, "application/json;charset=UTF-8", GSON.toJson(Api.weather(city)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/update/")) {
                File f = store.updateFile(path.substring(8));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
            } else {
                apiCall(ex, path, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void apiCall(HttpExchange ex, String path, String base) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        int enc = 0;
        String json = text;
        if (text.startsWith("params=")) {
            // The Base64 text is taken as it is ('+' stays '+'); the key that gives JSON names the type.
            byte[] raw;
            try {
                raw = Base64.getDecoder().decode(text.substring(7).trim());
            } catch (IllegalArgumentException e) {
                raw = new byte[]{0};
            }
            json = raw.length == 0 ? "" : "?"; // "?" is answered with code 400 unless a key gives JSON
            for (int t = 1; t <= 2 && enc == 0; t++) {
                String s = new String(xor(raw, KEYS[t][0]), StandardCharsets.UTF_8);
                if (parse(s) != null) { enc = t; json = s; }
            }
            if (enc == 0) enc = Api.appTypePath(path) ? 2 : 1;
        }
        JsonObject params = parse(json);
        Map<String, Object> env = new LinkedHashMap<>();
        if (params == null && !json.isEmpty()) {
            env.put("code", 400); env.put("message", "请求参数无法解析"); env.put("data", null);
        } else {
            env = api.call(path, params != null ? params : new JsonObject(), base);
        }
        String out = GSON.toJson(env);
        if (enc != 0) out = "{\"code\":\"" + hex(xor(out.getBytes(StandardCharsets.UTF_8), KEYS[enc][1])) + "\"}";
        send(ex, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject parse(String s) {
        if (s == null || !s.trim().startsWith("{")) return null;
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static byte[] xor(byte[] in, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8), out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ k[i % k.length]);
        return out;
    }

    static String hex(byte[] b) { return HexFormat.of().formatHex(b); }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException { send(ex, 200, type, body); }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}

/* Stand-in for the app's own back-end, which can't be had: a small HTTP server on this machine (JDK HttpServer)
 * with the endpoints the app calls (reference: server.md). It checks signKey as the client builds it, keeps its
 * data in memory from the seed files in data/seed, and answers with absolute loopback URLs. Tests and the start
 * command run it in their own JVM. */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One loopback HttpServer sends every path to handle, which merges query and form parameters,
 * picks an exact route or else the parent path plus *, and checks signKey on asmx and
 * SysPhoneLogAPI paths. Routes run under the instance lock, so the tables, loaded lazily from seed
 * resources and cleared by reset, never see two routes at once; the answer's Java type picks the
 * content type.
 */
public class StandInServer implements HttpHandler {

    /** The port that api_url and server_url in strings.xml name. */
    public static final int PORT = 18923;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    /** The key the stand-in of libw_common gives the client. */
    static final String KEY = "";

    /** One endpoint: answers a JSON object, a String (sent as HTML) or a byte[] (sent as PNG). */
    public interface Route {
        Object answer(Map<String, String> params) throws Exception;
    }

    private static StandInServer instance;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();
    private HttpServer http;

    /** Starts the server once per JVM (or returns the running one). */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            StandInServer s = new StandInServer();
            ShellApi.register(s);
            SettingApi.register(s);
            ArticleApi.register(s);
            ContactApi.register(s);
            ProductApi.register(s);
            MemberApi.register(s);
            OrderApi.register(s);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.http.createContext("/", s);
            s.http.setExecutor(Executors.newFixedThreadPool(4));
            s.http.start();
            instance = s;
        }
        return instance;
    }

    /** Stops answering (a test of the offline paths); start() serves again. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** Sets the endpoint at path; gives the one it replaces. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    /** A data table, loaded from data/seed/NAME.json on first use (with @BASE@ made absolute). */
    public synchronized JSONArray table(String name) {
        JSONArray t = tables.get(name);
        if (t == null) {
            t = new JSONArray();
            InputStream in = StandInServer.class.getResourceAsStream("/seed/" + name + ".json");
            if (in != null) {
                try {
                    t = JSON.parseArray(new String(read(in), StandardCharsets.UTF_8).replace("@BASE@", BASE));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            tables.put(name, t);
        }
        return t;
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        tables.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> params = new HashMap<String, String>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) {
                int slash = path.lastIndexOf('/');
                route = slash > 0 ? routes.get(path.substring(0, slash + 1) + "*") : null;
                params.put("*", path.substring(slash + 1));
            }
            Object answer = null;
            if (route == null) {
                status = 404;
            } else if (path.endsWith(".asmx") || path.contains(".asmx/") || path.startsWith("/SysPhoneLogAPI/")) {
                if (!signed(params)) {
                    status = 403;
                }
            }
            if (status == 200) {
                synchronized (this) {
                    answer = route.answer(params);
                }
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "image/png";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                body = (answer == null ? "{}" : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** signKey = MD5(MD5(key + k1 + v1 + ...)) over the other parameters, names in String order. */
    static boolean signed(Map<String, String> params) {
        List<String> names = new ArrayList<String>(params.keySet());
        names.remove("signKey");
        names.remove("*");
        Collections.sort(names);
        StringBuilder text = new StringBuilder(KEY);
        for (String name : names) {
            text.append(name).append(params.get(name));
        }
        return md5(md5(text.toString())).equals(params.get("signKey"));
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parse(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    // ---- helpers shared by the endpoint classes ----

    /** The app id, sent as appID or appId. */
    static String appId(Map<String, String> p) {
        return p.containsKey("appID") ? p.get("appID") : p.get("appId");
    }

    static JSONObject result(int resultId, String des) {
        JSONObject o = new JSONObject(true);
        o.put("ResultID", resultId);
        o.put("Des", des);
        return o;
    }

    /** Page pageIndex (1-based) of rows, pageSize a page, as {"index", "totalPage", "List"}. */
    static JSONObject page(List<?> rows, Map<String, String> p) {
        int index = Integer.parseInt(p.get("pageIndex"));
        int size = Integer.parseInt(p.get("pageSize"));
        JSONObject o = new JSONObject(true);
        o.put("index", index);
        // With 11 rows and pageSize 5, totalPage is 3; pageIndex 3 gives the row at position 10
        // alone, and pageIndex 4 gives an empty List, not an exception.
        o.put("totalPage", (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (index - 1) * size);
        o.put("List", new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size))));
        return o;
    }

    static JSONObject list(List<?> rows) {
        JSONObject o = new JSONObject(true);
        o.put("List", rows);
        return o;
    }

    /** The rows of a table whose field equals value. */
    public List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (Object row : table(table)) {
            if (value != null && value.equals(((JSONObject) row).getString(field))) rows.add((JSONObject) row);
        }
        return rows;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date());
    }
}

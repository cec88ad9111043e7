/*
 * Stand-in for the app's backend server: a small HTTP server on this machine (JDK HttpServer and
 * Gson, state in memory). The app reaches it through the JVM's proxy settings, so the host names in
 * Api stay. Every call answers the envelope {success, message, data}; the data is computed from
 * what was sent before. Each area of the API registers its routes by the last path segment.
 */
package com.xx.tools.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public interface Route {
        Object handle(Req req);
    }

    /** One request: its query parameters, its userId header and its multipart parts. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        public String userId = "";

        public String get(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name) {
            String v = get(name);
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Served files by path, such as uploaded images. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Object> catalogue;
    final Db db = new Db();
    private final LoginApi login;

    private BackendServer(int port) throws IOException {
        catalogue = readCatalogue();
        servePictures(catalogue, readPlaceholder());
        login = new LoginApi(this);
        new ProjectApi(this);
        new ImApi(this);
        new SupplierApi(this);
        new RecruitApi(this);
        new MineApi(this);
        new UploadApi(this);
        new SignApi(this);
        new WeatherApi(this);
        new RecordApi(this);
        new ApprovalApi(this);
        new CheckApi(this);
        new DeviceApi(this);
        new WorkCountApi(this);
        new DutiesApi(this);
        new NoticeApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once per JVM, on the port of the System property "backend.port". */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(Integer.getInteger("backend.port", 18080));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on 127.0.0.1:" + Integer.getInteger("backend.port", 18080));
        Thread.currentThread().join();
    }

    /** The last code texted to a phone: what the user reads off the text message. */
    public String lastCode(String phone) {
        return login.codes.get(phone);
    }

    void route(String name, Route route) {
        routes.put(name, route);
    }

    private static Map<String, Object> readCatalogue() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/catalogue.json")) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readPlaceholder() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/placeholder.png")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The catalogue's pictures (banners, suppliers, products) are served as one plain placeholder. */
    private void servePictures(Object node, byte[] picture) {
        if (node instanceof Map) {
            ((Map<?, ?>) node).values().forEach(v -> servePictures(v, picture));
        } else if (node instanceof List) {
            ((List<?>) node).forEach(v -> servePictures(v, picture));
        } else if (node instanceof String && ((String) node).matches("[\\w/.-]+\\.(png|jpg)")) {
            files.put("/" + node, picture);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> catalogueList(String name) {
        return (List<Map<String, Object>>) catalogue.get(name);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        byte[] file = files.get(path);
        if (file != null) {
            body = file;
            type = "application/octet-stream";
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
            Route route = routes.get(name);
            if (route == null) {
                status = 404;
                body = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Req req = parse(ex);
                Object result;
                synchronized (this) {
                    try {
                        result = route.handle(req);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        result = fail(String.valueOf(e.getMessage()));
                    }
                }
                if (result instanceof String) {
                    body = ((String) result).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=UTF-8";
                } else {
                    body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                req.query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String userId = ex.getRequestHeaders().getFirst("userId");
        req.userId = userId == null ? "" : userId;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            Multipart.parse(buf.toByteArray(), contentType, req.parts);
        }
        return req;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", "操作成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new record with the given keys and values, in order. */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static <T> List<T> list() {
        return new ArrayList<>();
    }
}

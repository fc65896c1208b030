// MBO server replacement (stubs/): a small HTTP server standing in for the app's REST backend, which
// can't be had. This file: start/stop, routing, the JSON envelope, the token check, requests.
package mboserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the MBO backend the app talks to through featuer/server/MBOAPIService (the real
 * server can't be had). A small HTTP server on the JDK's com.sun.net.httpserver: it routes every
 * path of MBOAPIService to the handlers in AccountApi, ListingApi, UploadApi and ServiceApi, reads
 * the JSON body, the query and the X-haoyouzu-Token header, answers the {code, message, data}
 * envelope (20000 = success), and serves the files it keeps or makes under files/. The data lives
 * in memory (Store), loaded from the seed file stubs/mbo-seed.json (system property "mbo.seed").
 * As the JVM's HTTP proxy (http.proxyHost/http.proxyPort) it also stands in for the outside hosts of
 * the pictures the app names by a fixed URL, answering placeholder pictures.
 * Run: MboServer [port] (default 8080). Tests: start(0), getPort(), reset(), lastCode(phone), stop().
 */
public class MboServer {
    public static final int OK = 20000;
    public static final String TOKEN_HEADER = "X-haoyouzu-Token";

    /** A handler of one path. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** Ends a call with an error envelope (code, message). */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Written as the whole body, without the envelope (browseLog/housesIsCon). */
    static class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }
    }

    private static final class Route {
        final boolean token;
        final Api api;

        Route(boolean token, Api api) {
            this.token = token;
            this.api = api;
        }
    }

    private static final Map<String, Route> routes = new HashMap<>();

    static void route(String method, String path, boolean token, Api api) {
        routes.put(method + " " + path, new Route(token, api));
    }

    static {
        AccountApi.register();
        ListingApi.register();
        UploadApi.register();
        ServiceApi.register();
    }

    private final HttpServer server;
    private final ExecutorService pool;

    private MboServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "mbo-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on port (0 = a free port). All servers of the JVM share one Store. */
    public static MboServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Store.get();
        MboServer s = new MboServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Drops everything the app sent and reloads the seed. */
    public static void reset() {
        Store.reset();
    }

    /** The last SMS code made for phone and not used yet, or null. */
    public static String lastCode(String phone) {
        synchronized (Store.class) {
            return Store.get().codes.get(phone);
        }
    }

    /** A copy of the data as it is now (users, houses, buildings, logs, feedback, ...). */
    public static JSONObject snapshot() {
        synchronized (Store.class) {
            return Store.get().snapshot();
        }
    }

    public static void main(String[] args) throws IOException {
        MboServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MBO server replacement on http://localhost:" + s.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "localhost:" + getPort();
            }
            // An absolute URI is a request for an outside host (such as the app's fixed poster
            // image) sent through this server as the JVM's HTTP proxy: it gets a placeholder picture.
            boolean outside = ex.getRequestURI().isAbsolute();
            if ((outside || path.startsWith("files/")) && "GET".equals(ex.getRequestMethod())) {
                Store.File f;
                synchronized (Store.class) {
                    f = Docs.file(outside ? path + ".png" : path.substring(6));
                }
                if (f == null) {
                    status = 404;
                    out = envelope(40400, "文件不存在", null);
                } else {
                    out = f.bytes;
                    type = f.type;
                }
            } else {
                Route route = routes.get(ex.getRequestMethod() + " " + path);
                if (route == null) {
                    status = 404;
                    out = envelope(40400, "接口不存在: " + path, null);
                } else {
                    Req r = new Req(ex, host, readAll(ex.getRequestBody()));
                    Object data;
                    synchronized (Store.class) {
                        data = call(route, r);
                    }
                    out = data instanceof Raw ? JSON.toJSONBytes(((Raw) data).text) : (byte[]) data;
                }
            }
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(50000, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object call(Route route, Req r) throws Exception {
        if (route.token) {
            String token = r.header(TOKEN_HEADER);
            String userId = token == null ? null : Store.get().tokens.get(token);
            if (userId == null) {
                throw new ApiError(40100, "请先登录");
            }
            r.user = Store.get().user(Integer.parseInt(userId));
        }
        Object data = route.api.call(r);
        return data instanceof Raw ? data : envelope(OK, r.message, data);
    }

    static byte[] envelope(int code, String message, Object data) {
        return JSON.toJSONBytes(wrap(code, message, data), SerializerFeature.DisableCircularReferenceDetect);
    }

    static JSONObject wrap(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** One page (1-based currentPage, pageSize rows) of list, as {list: [...]}. */
    static JSONObject page(Req r, List<?> list) {
        int size = r.num("pageSize", 10);
        int from = (Math.max(r.num("currentPage", 1), 1) - 1) * size;
        JSONObject o = new JSONObject();
        o.put("list", new ArrayList<>(size <= 0 || from >= list.size()
                ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size))));
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** One request: its query and JSON body keys in one map, its headers, and the signed-in user. */
    static class Req {
        final HttpExchange ex;
        final String host;
        final byte[] body;
        final JSONObject p = new JSONObject();
        JSONObject user;
        /** The message of a successful answer. */
        String message = "成功";

        Req(HttpExchange ex, String host, byte[] body) throws UnsupportedEncodingException {
            this.ex = ex;
            this.host = host;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            String type = header("Content-Type");
            if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                try {
                    p.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
                } catch (RuntimeException e) {
                    throw new ApiError(40000, "请求格式错误");
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String str(String key) {
            Object v = p.get(key);
            return v == null ? null : v.toString().trim();
        }

        /** The value, which must be present and not empty. */
        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError(40000, "缺少参数 " + key);
            }
            return v;
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(40000, "参数 " + key + " 不是数字");
            }
        }

        /** A value sent as a JSON array or as JSON array text. */
        JSONArray array(String key) {
            Object v = p.get(key);
            if (v instanceof JSONArray) {
                return (JSONArray) v;
            }
            String s = str(key);
            return s == null || s.isEmpty() ? new JSONArray() : JSON.parseArray(s);
        }

        /** A value sent as a JSON object or as JSON object text. */
        JSONObject object(String key) {
            Object v = p.get(key);
            if (v instanceof JSONObject) {
                return (JSONObject) v;
            }
            String s = str(key);
            return s == null || s.isEmpty() ? new JSONObject() : JSON.parseObject(s);
        }

        /** The absolute URL of a file name of files/, or the value itself when it is a URL. */
        String url(String name) {
            return name == null || name.isEmpty() || name.contains("://") ? name : "http://" + host + "/files/" + name;
        }

        JSONArray urls(JSONArray names) {
            JSONArray a = new JSONArray();
            for (int i = 0; i < names.size(); i++) {
                a.add(url(names.getString(i)));
            }
            return a;
        }

        /** The "file" part of a multipart body: {name, bytes}, or null. */
        Object[] filePart() {
            String type = header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                return null;
            }
            byte[] sep = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            for (int start = indexOf(body, sep, 0); start >= 0; ) {
                int next = indexOf(body, sep, start + sep.length);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    if (head.contains("name=\"file\"")) {
                        int f = head.indexOf("filename=\"");
                        String name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
                        byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                        System.arraycopy(body, headEnd + 4, data, 0, data.length);
                        return new Object[]{name, data};
                    }
                }
                start = next;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}

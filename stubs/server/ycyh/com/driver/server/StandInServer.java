// Stand-in backend for the app (the real one can't be had here): plain Java on the JDK's
// com.sun.net.httpserver, state in memory, seeded from stubs/server/seed.json. It routes on the
// last two path segments, so every literal host and prefix of the app reaches the same handler.
// Replies are {"code":0,"data":...} or {"code":n,"data":"message"} (20303 = login expired).
package ycyh.com.driver.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    /** What a route does with one request: returns the data of a code-0 reply, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A refused request: the reply is {"code":code,"data":message}. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(1, message);
        }
    }

    /** One request: query, form and multipart fields merged, and the uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String p(String name) {
            return params.get(name);
        }

        /** The parameter, or a refusal naming it when it is missing or empty. */
        public String need(String name) throws Fail {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail("缺少参数" + name);
            }
            return v;
        }

        public int num(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A reply sent as it is, without the {code, data} envelope (WeChat's own API answers so). */
    public static class Raw {
        final JsonObject body;

        public Raw(JsonObject body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountRoutes.register(this, store);
        WalletRoutes.register(this, store);
        TenderRoutes.register(this, store);
        InviteRoutes.register(this, store);
        AccountsRoutes.register(this, store);
        HomeRoutes.register(this, store);
        OrderRoutes.register(this, store);
        http.createContext("/", ex -> {
            answering.incrementAndGet();
            try {
                serve(ex);
            } finally {
                lastAnswered = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        });
        http.start();
    }

    /** Starts on 127.0.0.1 and the given port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        return new StandInServer(http, Store.seeded("http://127.0.0.1:" + http.getAddress().getPort()));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** True while a request is being answered or one was answered within the last millis (tests wait for quiet). */
    public boolean busyWithin(long millis) {
        return answering.get() > 0 || System.currentTimeMillis() - lastAnswered < millis;
    }

    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith(Store.FILES)) {
            byte[] file = store.file(ex.getRequestURI().getPath());
            ex.getResponseHeaders().set("Content-Type", file[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String[] segments = ex.getRequestURI().getPath().split("/");
        String key = segments.length >= 2 ? segments[segments.length - 2] + "/" + segments[segments.length - 1] : "";
        Req req = new Req(ex.getRequestURI().getPath());
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        JsonObject reply = new JsonObject();
        Handler handler = routes.get(key);
        int status = 200;
        if (handler == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("data", "no such endpoint: " + key);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(req);
                }
                if (data instanceof Raw) {
                    reply = ((Raw) data).body;
                } else {
                    reply.addProperty("code", 0);
                    reply.add("data", GSON.toJsonTree(data));
                }
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("data", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", 500);
                reply.addProperty("data", "服务器错误");
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: port from the first argument, else 8790. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("stand-in backend on " + server.url() + " (start the app with -Dycyh.server=" + server.url() + ")");
    }
}

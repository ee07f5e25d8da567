// Stand-in for the app's backend (not available): a small in-memory replacement of the app backend,
// the EZVIZ token call and the Baidu ID-card OCR, on the JDK's HttpServer.
package com.ng.siteapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every endpoint the app calls, answering in the envelope {code, msg, userMsg, requestId, data}
 * from the state in a {@link Store}. Code "200" is success and "401" a missing or unknown token (the
 * codes lib_network's DisposeDataHandle reads); other failures answer "400" with a userMsg. Endpoints
 * whose path contains "/open/" and the outside services need no token. Uploaded files are served back
 * under GET /files/{name}.
 */
public class SiteApiServer {

    private static final Map<HttpServer, Store> STORES = new HashMap<>();
    private static volatile Store lastStore;

    private final Store store;
    private final Router router = new Router();

    public SiteApiServer(Store store) {
        this.store = store;
        AccountApi.register(router);
        TeamApi.register(router);
        AttendanceApi.register(router);
        ProjectApi.register(router);
        DeviceApi.register(router);
        OutsideApi.register(router);
    }

    /** Starts a server with a fresh store from seed.json on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port) throws IOException {
        return start(InetAddress.getLoopbackAddress().getHostAddress(), port, Store.fromSeed());
    }

    /** Starts a server on host:port with the given store; publishes device readings when a broker is configured. */
    public static HttpServer start(String host, int port, Store store) throws IOException {
        if (store.publisher == null) {
            store.publisher = MqPublisher.fromSettings();
            if (store.publisher != null) store.publisher.declare("raise.dust.exchange", "tower.crane.exchange", "lifter.exchange");
        }
        SiteApiServer api = new SiteApiServer(store);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "site-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", api::handle);
        server.start();
        synchronized (STORES) {
            STORES.put(server, store);
        }
        lastStore = store;
        return server;
    }

    /** The store of a server started here. */
    public static Store store(HttpServer server) {
        synchronized (STORES) {
            return STORES.get(server);
        }
    }

    /** The store of the server started last. */
    public static Store store() {
        return lastStore;
    }

    public Router router() {
        return router;
    }

    /**
     * Prints "LISTENING port" once the server is up. Settings (System properties): site.api.port
     * (default 8080, or the first argument), site.api.host (default 127.0.0.1), site.sim.seconds
     * (report simulated device readings every that many seconds; off when unset), and the broker
     * settings read by MqPublisher.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("site.api.port", 8080);
        String host = System.getProperty("site.api.host", InetAddress.getLoopbackAddress().getHostAddress());
        Store store = Store.fromSeed();
        HttpServer server = start(host, port, store);
        String sim = System.getProperty("site.sim.seconds", "");
        if (!sim.isEmpty()) {
            new DeviceSimulator(store).start(Long.parseLong(sim) * 1000);
        }
        System.out.println("LISTENING " + server.getAddress().getPort());
        System.out.println("[site-api] project " + store.projectId() + ", admin phone " + store.adminPhone());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Req req;
            try {
                req = new Req(store, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            } catch (Router.ApiException e) {
                send(ex, 200, envelope(e.code, e.getMessage(), null));
                return;
            }
            Router.Route route = router.match(req.method, path, req.vars);
            if (route == null) {
                send(ex, 404, envelope("404", "接口不存在: " + req.method + " " + path, null));
                return;
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null) {
                token = token.replaceFirst("(?i)^Bearer\\s+", "").trim();
                req.adminId = store.tokens.get(token);
            }
            if (!route.open() && req.adminId == null) {
                send(ex, 401, envelope("401", "令牌无效，请重新登录", null));
                return;
            }
            Object result;
            try {
                synchronized (store) {
                    result = route.handler.handle(req);
                }
            } catch (Router.ApiException e) {
                send(ex, 200, envelope(e.code, e.getMessage(), null));
                return;
            }
            if (result instanceof Router.Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Router.Html) result).text);
            } else if (route.raw) {
                send(ex, 200, J.v(result).toString());
            } else {
                send(ex, 200, envelope("200", "操作成功", result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("500", "服务器内部错误: " + e, null));
        }
    }

    private static String envelope(String code, String userMsg, Object data) {
        JsonElement d = J.v(data);
        JsonObject o = J.o("code", code, "msg", "200".equals(code) ? "success" : userMsg, "userMsg", userMsg,
                "requestId", UUID.randomUUID().toString().replace("-", ""));
        o.add("data", d);
        return J.GSON.toJson(o);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.files.get(name);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

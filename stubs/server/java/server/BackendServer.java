// Stand-in for the app's backend (the real server can't be had here): the JDK's HTTP server answering
// every APIService path and the upload with the app's reply shapes, from an in-memory Store seeded by
// the files in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    public interface Route {
        /** Returns the reply's data (null for none), or throws a Reply for another code. */
        Object handle(Call call);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    public final Account account;
    public final Home home;
    public final Tiku tiku;
    public final Study study;
    private HttpServer http;
    private String url;

    public BackendServer(Store store) {
        this.store = store;
        account = new Account(this);
        home = new Home(this);
        tiku = new Tiku(this);
        study = new Study(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Binds 127.0.0.1 on a free port; returns the base URL, ending in '/'. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return url;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/uploads/")) {
                Store.Upload file = store.uploads.get(path.substring("/uploads/".length()));
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                send(ex, 200, file.type, file.bytes);
                return;
            }
            Call call = new Call(this, path, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            Route route = routes.get(path);
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Object data;
            try {
                call.checkSign();
                data = route.handle(call);
                reply.put("code", 0);
                reply.put("msg", "ok");
            } catch (Reply r) {
                data = r.data;
                reply.put("code", r.code);
                reply.put("msg", r.getMessage());
            }
            if (data != null) {
                reply.put("data", data);
            }
            body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = ("{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Store.seeded());
        System.out.println("Backend replacement serving " + server.start());
    }
}

// Stand-in for the app's own backend (not the real server): an in-memory HTTP server on 127.0.0.1
// that answers the app's base URLs under path prefixes (see Router.PREFIXES), stores what the app
// posts in `store` and answers from it. Start it with StubServer.shared() or StubServer.start(port).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String PORT_PROPERTY = "kahunas.server.port";
    public static final int DEFAULT_PORT = 18089;

    private static StubServer instance;

    /** Everything the server holds; tests read it to check what the app posted. */
    public final Store store = new Store();
    private final Router router = new Router();
    private HttpServer http;
    private ExecutorService executor;
    private int port;

    private StubServer() {
        Auth.register(router, store);
        Dashboard.register(router, store);
        Nutrition.register(router, store);
        Workouts.register(router, store);
        Programs.register(router, store);
        Library.register(router, store);
        CheckIns.register(router, store);
        Calendar.register(router, store);
        Coach.register(router, store);
        Bunny.register(router, store);
    }

    /** The running server, started on the port of -Dkahunas.server.port (default 18089). */
    public static synchronized StubServer shared() {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Starts the shared server on 127.0.0.1:port; a running server is returned as it is. */
    public static synchronized StubServer start(int port) {
        if (instance == null) instance = new StubServer();
        if (instance.http == null) instance.listen(port);
        return instance;
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server cannot bind 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        this.port = http.getAddress().getPort();
        store.baseUrl = url();
    }

    /** Root URL, e.g. "http://127.0.0.1:18089/"; the app's base URLs are this plus a prefix. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Restores the seeded accounts and data, dropping everything posted since. */
    public void reset() {
        store.reset();
    }

    /** Same as reset(): the store always starts from the seed. */
    public void seed() {
        store.reset();
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/uploads/") && serveUpload(ex)) return;
        int code = 200;
        JsonElement out;
        try {
            String[] split = Router.split(ex.getRequestURI().getPath());
            Req r = new Req(ex, split[0], split[1], store);
            Router.Handler h = router.find(r.route, r);
            synchronized (store) {
                store.log(r);
                if (h == null) {
                    code = 404;
                    out = J.obj("status", 0, "success", false, "message", "Unknown endpoint: " + r.route);
                } else {
                    out = h.handle(r);
                }
            }
        } catch (Fail f) {
            code = f.httpCode;
            out = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = J.obj("status", 0, "success", false, "message", "Server error: " + e);
        }
        byte[] bytes = String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private boolean serveUpload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        Req.Upload up;
        synchronized (store) {
            up = store.uploads.get(name);
        }
        if (up == null) return false;
        ex.getResponseHeaders().set("Content-Type", Uploads.contentType(up, name));
        ex.sendResponseHeaders(200, up.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(up.bytes);
        }
        return true;
    }

    /** The usual success envelope. */
    static JsonObject ok(String message, Object data) {
        return J.obj("status", 1, "success", true, "message", message, "data", data == null ? new JsonObject() : data);
    }

    /** Success envelope for a list page, with the legacy "pagination" block. */
    static JsonObject page(String message, java.util.List<?> all, int page, int size) {
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonObject o = ok(message, all.subList(from, to));
        o.add("pagination", J.obj("page", p, "nextpage", to < all.size() ? p + 1 : 0));
        return o;
    }
}

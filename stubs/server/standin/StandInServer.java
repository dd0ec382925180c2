/*
 * Stand-in for the servers the app talks to, which can't be had here (README: "Stand-ins").
 * One HTTP server on this machine (127.0.0.1, a free port). Each answer is computed from the
 * request and from the plain data files in one folder (system property standin.data); what the
 * app posts is stored as received under a store folder (standin.store, else a new temp folder).
 * Test scope only: never part of the app's classes.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    final HttpServer http;
    final File data;
    final File store;
    private final AtomicInteger stored = new AtomicInteger();

    public StandInServer(File data, File store) throws IOException {
        this.data = data;
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BairServices.register(this);
        ScanServices.register(this);
        http.start();
    }

    /** The stand-in on the data folder that standin.data names, storing into standin.store. */
    public static StandInServer start() throws IOException {
        String store = System.getProperty("standin.store");
        return new StandInServer(new File(System.getProperty("standin.data")),
                store != null ? new File(store) : Files.createTempDirectory("standin").toFile());
    }

    /** Points every server setting of the app at this stand-in. */
    public void pointAt(android.content.Context context) {
        BairServices.pointAt(this, context);
        ScanServices.pointAt(this, context);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public File data(String name) {
        return new File(data, name);
    }

    /** The folder where what arrived on a path is kept, one file a request, in arrival order. */
    public File stored(String kind) {
        return new File(store, kind);
    }

    /** What arrived on a path, in arrival order. */
    public List<File> kept(String kind) {
        File[] files = stored(kind).listFiles();
        List<File> kept = files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
        Collections.sort(kept);
        return kept;
    }

    public void stop() {
        http.stop(0);
    }

    File keep(String kind, byte[] body) throws IOException {
        File dir = stored(kind);
        dir.mkdirs();
        File f = new File(dir, String.format("%04d", stored.incrementAndGet()));
        FileOutputStream out = new FileOutputStream(f);
        out.write(body);
        out.close();
        return f;
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1;) {
            body.write(buf, 0, n);
        }
        return body.toByteArray();
    }

    static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        if (body != null) {
            out.write(body);
        }
        out.close();
    }

    void on(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }
}

/*
 * Stand-in for the app's backend, which cannot be had here. A small HTTP server (the JDK's
 * HttpServer and Gson) that answers the app's own routes - index.php?g=..&m=..&a=.. and
 * common/.., order/.., me/.., expert/.., user/.. - with form fields in, the app's JSON out:
 * status "6" ok, "9" error with its msg, "0" when the token is unknown. Data is kept in memory;
 * the catalogue that no app call creates is loaded from catalogue.json beside it.
 * Tests and the start command run it on a free localhost port and point the app at it with the
 * system property doctoranswer.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** The system property that points the app at a backend. */
    public static final String SETTING = "doctoranswer.server";

    public interface Route {
        Map<String, Object> answer(Map<String, String> form);
    }

    private static Backend running;

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    final JsonObject catalogue;
    public final Accounts accounts;
    public final Home home;
    public final Messages messages;
    public final Questions questions;
    /** Files uploaded as multipart, by the path the backend answered for each. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    private HttpServer server;

    private Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/catalogue.json")) {
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        accounts = new Accounts(this);
        home = new Home(this);
        messages = new Messages(this);
        questions = new Questions(this);
    }

    /** Starts a fresh backend on a free localhost port (stopping the last one) and points the app at it. */
    public static synchronized Backend start() throws IOException {
        if (running != null) {
            running.server.stop(0);
        }
        running = new Backend();
        running.server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        running.server.createContext("/", running::handle);
        running.server.start();
        System.setProperty(SETTING, running.url());
        log("listening on " + running.url());
        return running;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Routes are "m/a" for index.php, else the path, e.g. "User/login" or "user/otherLogin". */
    void route(String name, Route route) {
        routes.put(name, route);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Answers 0 unless the form's token is a signed-in user's. */
    Route signedIn(Route route) {
        return f -> accounts.user(f) == null ? expired() : route.answer(f);
    }

    /** The rows of the form's page (fields page, from 1, and rows). */
    static <T> List<T> page(List<T> rows, Map<String, String> form) {
        int rowsPerPage = Integer.parseInt(form.get("rows"));
        int from = Math.min(rows.size(), (Integer.parseInt(form.get("page")) - 1) * rowsPerPage);
        return rows.subList(from, Math.min(rows.size(), from + rowsPerPage));
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "6");
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    static Map<String, Object> reply(String status, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        return reply;
    }

    static Map<String, Object> error(String msg) {
        return reply("9", msg);
    }

    static Map<String, Object> expired() {
        return reply("0", "登录已失效，请重新登录");
    }

    /** A blank square PNG, standing for an image that no one draws here (a QR code). */
    static byte[] blankImage() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] file = uploads.get(exchange.getRequestURI().getPath().substring(1));
        if ("GET".equals(exchange.getRequestMethod()) && file != null) {
            // a file kept here (an upload, a QR code), as the image host would serve it
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9))
                : parse(new String(body, StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath().substring(1);
        String name = path.equals("index.php") ? query.get("m") + "/" + query.get("a") : path;
        Route route = routes.get(name);
        Map<String, Object> reply;
        synchronized (this) {
            reply = route == null ? error("no such route: " + name) : route.answer(form);
        }
        log(name + " " + form + " -> " + reply.get("status") + " " + reply.get("msg"));
        byte[] answer = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return fields;
    }

    /** The text parts as fields; each file part is kept in uploads and its field holds the path. */
    private Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            byte[] value = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (file.find() && file.start() < headerEnd) {
                String path = "upload/" + (uploads.size() + 1) + "_" + file.group(1);
                synchronized (this) {
                    uploads.put(path, value);
                }
                fields.put(name.group(1), path);
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

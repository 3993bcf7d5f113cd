/*
 * Stand-in for the app's backend, which can't be had here: answers each request with a JSON file
 * of its data folder, by path.
 *
 * - GET or POST /api/job/cate is answered with <data folder>/api/job/cate.json (200,
 *   Content-Type application/json; charset=utf-8), whatever the host. The path is looked up
 *   exactly as the app writes it (mixed case included); nothing more.
 * - A path with no file (or with a ".." segment) answers 404 {"code":404,"message":"no data: <path>"}.
 *   No other answer is made up.
 * - Every request is recorded: method, host (header X-Original-Host, sent by the NoHttp
 *   stand-in when it redirects here, else Host), path, params (query string, and the form of a
 *   body: application/x-www-form-urlencoded or multipart/form-data text parts) and files
 *   (multipart file parts: field name -> original file name; their bytes are saved in a
 *   temporary folder that stop() deletes). A parameter with one value is a String, with more a
 *   List of Strings. GET /_requests answers the log as a JSON array.
 *
 * Command line: java stubserver.BackendServer <port> <data folder>   (port 0 takes any free one)
 * Tests: BackendServer.start(port, dataDir), port(), url(), requests(), stop().
 *
 * JDK only (com.sun.net.httpserver), Java 17.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

public final class BackendServer {

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String LOG_PATH = "/_requests";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataRoot;
    private final Path uploadDir;
    private final List<Map<String, Object>> log = new ArrayList<>(); // guarded by itself
    private final AtomicInteger uploadCounter = new AtomicInteger();

    private BackendServer(HttpServer server, ExecutorService executor, Path dataRoot, Path uploadDir) {
        this.server = server;
        this.executor = executor;
        this.dataRoot = dataRoot;
        this.uploadDir = uploadDir;
    }

    // ------------------------------------------------------------------ public API

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port), answering from dataDir. */
    public static BackendServer start(int port, File dataDir) {
        if (dataDir == null || !dataDir.isDirectory()) {
            throw new IllegalArgumentException("data folder is not a directory: " + dataDir);
        }
        try {
            Path root = dataDir.toPath().toAbsolutePath().normalize();
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            AtomicInteger threads = new AtomicInteger();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in-" + threads.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            Path uploads = Files.createTempDirectory("backend-stand-in-uploads");
            BackendServer s = new BackendServer(http, pool, root, uploads);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start backend stand-in on port " + port, e);
        }
    }

    /** The port actually listened on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:12345" (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Stops listening and deletes the saved uploads. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        deleteTree(uploadDir);
    }

    /**
     * A copy of the request log, oldest first. Each entry (unmodifiable): "method", "host",
     * "path" (Strings), "params" and "files" (Map<String,Object>: a String for one value, a
     * List<String> for several).
     */
    public List<Map<String, Object>> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: java stubserver.BackendServer <port> <data folder>");
            System.exit(2);
        }
        int port;
        try {
            port = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            System.err.println("not a port: " + args[0]);
            System.exit(2);
            return;
        }
        File data = new File(args[1]);
        BackendServer s = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop, "backend-stand-in-stop"));
        System.out.println("backend stand-in on " + s.url() + " data " + data.getAbsolutePath());
        System.out.flush();
        // The HttpServer dispatcher thread is not a daemon: the process keeps running.
    }

    // ------------------------------------------------------------------ handling

    private void handle(HttpExchange ex) {
        boolean sent = false;
        try {
            String method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            byte[] body = ex.getRequestBody().readAllBytes();

            if ("GET".equalsIgnoreCase(method) && LOG_PATH.equals(path)) {
                StringBuilder sb = new StringBuilder("[");
                List<Map<String, Object>> copy = requests();
                for (int i = 0; i < copy.size(); i++) {
                    sb.append(i == 0 ? "\n" : ",\n");
                    writeJson(sb, copy.get(i));
                }
                sb.append(copy.isEmpty() ? "]" : "\n]");
                sent = true;
                send(ex, 200, sb.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }

            record(ex, method, path, uri.getRawQuery(), body);

            Path file = resolve(path);
            if (file == null) {
                StringBuilder sb = new StringBuilder("{\"code\":404,\"message\":");
                quote(sb, "no data: " + path);
                sb.append('}');
                sent = true;
                send(ex, 404, sb.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] bytes = Files.readAllBytes(file);
                sent = true;
                send(ex, 200, bytes);
            }
        } catch (Throwable t) {
            System.err.println("backend stand-in: error on " + ex.getRequestMethod() + " "
                    + ex.getRequestURI() + ": " + t);
            t.printStackTrace();
            if (!sent) {
                try {
                    StringBuilder sb = new StringBuilder("{\"code\":500,\"message\":");
                    quote(sb, "backend stand-in error: " + t);
                    sb.append('}');
                    send(ex, 500, sb.toString().getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                    // connection gone
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", JSON_TYPE);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data file for a path (its segments as folders, the last one + ".json"), or null. */
    private Path resolve(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.equals("..") || s.equals(".") || s.indexOf('\\') >= 0 || s.indexOf('\0') >= 0) {
                return null;
            }
            segments.add(s);
        }
        if (segments.isEmpty()) return null;
        try {
            Path p = dataRoot;
            for (int i = 0; i < segments.size() - 1; i++) p = p.resolve(segments.get(i));
            p = p.resolve(segments.get(segments.size() - 1) + ".json");
            if (!p.normalize().startsWith(dataRoot)) return null;
            return Files.isRegularFile(p) ? p : null;
        } catch (InvalidPathException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ recording

    private void record(HttpExchange ex, String method, String path, String rawQuery, byte[] body) {
        String host = ex.getRequestHeaders().getFirst("X-Original-Host");
        if (host == null || host.isEmpty()) host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "";

        Map<String, List<String>> params = new LinkedHashMap<>();
        Map<String, List<String>> files = new LinkedHashMap<>();
        parseUrlEncoded(rawQuery, params);

        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && body.length > 0) {
            int semi = contentType.indexOf(';');
            String media = (semi < 0 ? contentType : contentType.substring(0, semi))
                    .trim().toLowerCase(Locale.ROOT);
            try {
                if (media.equals("application/x-www-form-urlencoded")) {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
                } else if (media.equals("multipart/form-data")) {
                    String boundary = semi < 0 ? null
                            : headerParams(contentType.substring(semi + 1)).get("boundary");
                    if (boundary == null || boundary.isEmpty()) {
                        throw new IllegalArgumentException("multipart without boundary");
                    }
                    parseMultipart(body, boundary, params, files);
                }
            } catch (RuntimeException | IOException e) {
                System.err.println("backend stand-in: could not read the body of " + method + " "
                        + path + ": " + e);
            }
        }

        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", method);
        entry.put("host", host);
        entry.put("path", path);
        entry.put("params", collapse(params));
        entry.put("files", collapse(files));
        synchronized (log) {
            log.add(Collections.unmodifiableMap(entry));
        }
    }

    private static Map<String, Object> collapse(Map<String, List<String>> multi) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : multi.entrySet()) {
            List<String> v = e.getValue();
            out.put(e.getKey(), v.size() == 1 ? v.get(0) : Collections.unmodifiableList(v));
        }
        return Collections.unmodifiableMap(out);
    }

    private static void add(Map<String, List<String>> map, String key, String value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static void parseUrlEncoded(String s, Map<String, List<String>> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) add(params, k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // malformed %-escape: keep it as sent
        }
    }

    // ------------------------------------------------------------------ multipart

    private void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params,
                                Map<String, List<String>> files) throws IOException {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found");
        pos += first.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // close
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) pos++;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            else throw new IllegalArgumentException("malformed multipart delimiter line");

            String headerText;
            int dataStart;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                headerText = ""; // part without headers
                dataStart = pos + 2;
            } else {
                int headerEnd = indexOf(body, new byte[] {'\r', '\n', '\r', '\n'}, pos);
                if (headerEnd < 0) throw new IllegalArgumentException("multipart part without header end");
                headerText = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                dataStart = headerEnd + 4;
            }
            int dataEnd = indexOf(body, next, dataStart);
            if (dataEnd < 0) throw new IllegalArgumentException("multipart part without closing boundary");

            String disposition = null;
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    disposition = line.substring(colon + 1);
                }
            }
            if (disposition != null) {
                int semi = disposition.indexOf(';');
                Map<String, String> dp = semi < 0 ? Map.of() : headerParams(disposition.substring(semi + 1));
                String name = dp.get("name");
                String filename = dp.get("filename");
                String filenameStar = dp.get("filename*");
                if (filenameStar != null) {
                    int q = filenameStar.indexOf("''");
                    String enc = q < 0 ? filenameStar : filenameStar.substring(q + 2);
                    filename = decode(enc.replace("+", "%2B"));
                }
                if (name != null) {
                    if (filename != null) {
                        saveUpload(filename, body, dataStart, dataEnd - dataStart);
                        add(files, name, filename);
                    } else {
                        add(params, name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = dataEnd + next.length;
        }
    }

    private void saveUpload(String filename, byte[] body, int off, int len) throws IOException {
        String base = filename;
        int slash = Math.max(base.lastIndexOf('/'), base.lastIndexOf('\\'));
        if (slash >= 0) base = base.substring(slash + 1);
        base = base.replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty() || base.equals(".") || base.equals("..")) base = "upload";
        Path target = uploadDir.resolve(uploadCounter.incrementAndGet() + "-" + base);
        try (OutputStream out = Files.newOutputStream(target)) {
            out.write(body, off, len);
        }
    }

    /** Parameters of a header after its first ';': a=b; c="d;e" (names lower case). */
    private static Map<String, String> headerParams(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            while (i < n && (s.charAt(i) == ';' || Character.isWhitespace(s.charAt(i)))) i++;
            int nameStart = i;
            while (i < n && s.charAt(i) != '=' && s.charAt(i) != ';') i++;
            String name = s.substring(nameStart, i).trim().toLowerCase(Locale.ROOT);
            String value = "";
            if (i < n && s.charAt(i) == '=') {
                i++;
                while (i < n && Character.isWhitespace(s.charAt(i))) i++;
                if (i < n && s.charAt(i) == '"') {
                    StringBuilder v = new StringBuilder();
                    i++;
                    while (i < n && s.charAt(i) != '"') {
                        char c = s.charAt(i++);
                        if (c == '\\' && i < n) c = s.charAt(i++);
                        v.append(c);
                    }
                    i++; // closing quote
                    value = v.toString();
                    while (i < n && s.charAt(i) != ';') i++;
                } else {
                    int vs = i;
                    while (i < n && s.charAt(i) != ';') i++;
                    value = s.substring(vs, i).trim();
                }
            }
            if (!name.isEmpty() && !out.containsKey(name)) out.put(name, value);
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ JSON (by hand)

    private static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            boolean firstEntry = true;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (!firstEntry) sb.append(',');
                firstEntry = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection<?> c) {
            sb.append('[');
            boolean firstItem = true;
            for (Object o : c) {
                if (!firstItem) sb.append(',');
                firstItem = false;
                writeJson(sb, o);
            }
            sb.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            quote(sb, v.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                case '\b' -> sb.append("\\b");
                case '\f' -> sb.append("\\f");
                default -> {
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                }
            }
        }
        sb.append('"');
    }

    // ------------------------------------------------------------------ misc

    private static void deleteTree(Path root) {
        if (root == null || !Files.exists(root)) return;
        try (Stream<Path> walk = Files.walk(root)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.deleteIfExists(p);
                } catch (IOException ignored) {
                    // best effort
                }
            });
        } catch (IOException ignored) {
            // best effort
        }
    }
}

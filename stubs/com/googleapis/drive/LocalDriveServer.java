// Stand-in for Google Drive's server (the Drive v3 REST API), which needs a Google account: a small HTTP server on
// 127.0.0.1 that answers the calls gdrive.DriveServiceHelper makes through the served Drive client (find a folder,
// create a folder, resumable upload, download) and keeps the files' bytes under a folder. The app reaches it through
// the setting "drive_root_url" = rootUrl(); the tests and the start command start it.
package com.googleapis.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer {
    private static final Pattern NAME = Pattern.compile("name='((?:\\\\.|[^'\\\\])*)'");
    private static final Pattern PARENT = Pattern.compile("'((?:\\\\.|[^'\\\\])*)' in parents");
    private static final Pattern MIME = Pattern.compile("mimeType='([^']*)'");

    private final HttpServer server;
    private final File dir;
    /** Metadata (id, name, mimeType, parents, size) of every folder and file, by id; upload sessions by upload id. */
    private final Map<String, JsonObject> files = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public LocalDriveServer(File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        });
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // No Authorization header is checked, whereas Drive rejects calls that carry no
        // credentials.
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (method.equals("GET") && path.equals("/drive/v3/files")) {
            JsonArray found = new JsonArray();
            String q = query.getOrDefault("q", "");
            // Only name='…', '…' in parents and mimeType='…' are matched, and only when written
            // with no spaces around '='; other terms such as trashed, not or or are ignored, while
            // Drive evaluates the whole query.
            Matcher name = NAME.matcher(q), parent = PARENT.matcher(q), mime = MIME.matcher(q);
            for (JsonObject file : files.values()) {
                if ((!name.find(0) || unescape(name.group(1)).equals(file.get("name").getAsString()))
                        && (!parent.find(0) || file.getAsJsonArray("parents").contains(new JsonPrimitive(unescape(parent.group(1)))))
                        && (!mime.find(0) || mime.group(1).equals(file.get("mimeType").getAsString()))) {
                    found.add(file);
                }
            }
            // All matches come back in one response with their full metadata; Drive pages results
            // with nextPageToken and returns only default or requested fields.
            JsonObject list = new JsonObject();
            list.add("files", found);
            json(exchange, list);
        } else if (method.equals("POST") && path.equals("/drive/v3/files")) {
            json(exchange, store(metadata(exchange), null));
        } else if (method.equals("POST") && path.equals("/upload/drive/v3/files") && "resumable".equals(query.get("uploadType"))) {
            String session = "u" + ids.incrementAndGet();
            sessions.put(session, metadata(exchange));
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + session);
            send(exchange, 200, new byte[0], "text/plain");
        } else if (method.equals("PUT") && sessions.containsKey(query.getOrDefault("upload_id", ""))) {
            JsonObject metadata = sessions.get(query.get("upload_id"));
            File part = new File(dir, query.get("upload_id") + ".part");
            try (InputStream in = body(exchange); OutputStream out = new FileOutputStream(part, true)) {
                in.transferTo(out);
            }
            // Content-Range "bytes a-b/total": more chunks follow until b + 1 = total.
            Matcher range = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range")));
            if (range.matches() && Long.parseLong(range.group(2)) + 1 < Long.parseLong(range.group(3))) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + range.group(2));
                send(exchange, 308, new byte[0], "text/plain");
            } else {
                sessions.remove(query.get("upload_id"));
                json(exchange, store(metadata, part));
            }
        } else if (method.equals("GET") && path.startsWith("/drive/v3/files/") && "media".equals(query.get("alt"))
                && files.containsKey(path.substring(16)) && new File(dir, path.substring(16)).isFile()) {
            send(exchange, 200, Files.readAllBytes(new File(dir, path.substring(16)).toPath()), "application/octet-stream");
        } else {
            send(exchange, 404, ("{\"error\":{\"code\":404,\"message\":\"Not found: " + method + " " + path + "\"}}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** Gives the metadata an id and keeps it, with the content's bytes if any. A parent "root" stands for My Drive. */
    private JsonObject store(JsonObject metadata, File content) {
        String id = "f" + ids.incrementAndGet();
        metadata.addProperty("id", id);
        // Drive places a file given no parents in My Drive, so "'root' in parents" finds it; here
        // it stays with no parent and that query misses it.
        if (!metadata.has("parents")) {
            metadata.add("parents", new JsonArray());
        }
        if (content != null) {
            metadata.addProperty("size", String.valueOf(content.length()));
            content.renameTo(new File(dir, id));
        }
        files.put(id, metadata);
        return metadata;
    }

    private static JsonObject metadata(HttpExchange exchange) throws IOException {
        try (InputStream in = body(exchange)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** The request body (the server undoes chunking; the client may gzip it). */
    private static InputStream body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in;
    }

    private static String unescape(String quoted) {
        return quoted.replaceAll("\\\\(.)", "$1");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Replacement server for the app's own backend (tech.bclapp.com/WebAPI) and the web APIs it calls
// (Open Food Facts, the Walmart-style item API, Spoonacular, USDA, company suggest, vegan news,
// CPSC recalls, the chatbot, the photo-print upload, Google Drive): not the real services. It runs
// in-process on a free loopback port; ApiClient sends every request here when the system property
// selnolia.server holds its base URL, with the original host as the first path segment.
package com.selnolia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolia.api2.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReplacementServer {

    static final String BACKEND_HOST = "tech.bclapp.com";
    private static ReplacementServer running;

    public final Backend backend;
    final WebApis web = new WebApis();
    final Drive drive = new Drive(this);
    final String base;
    private final HttpServer http;
    private final Map<String, byte[]> files = new HashMap<>();

    private ReplacementServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        backend = new Backend(this);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server (once), points ApiClient at it and returns its base URL. */
    public static synchronized String start() {
        try {
            if (running == null) running = new ReplacementServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ApiClient.SERVER_PROPERTY, running.base);
        return running.base;
    }

    /** Stops the server and forgets its state; ApiClient goes back to the real hosts. */
    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
        System.clearProperty(ApiClient.SERVER_PROPERTY);
    }

    public static synchronized ReplacementServer get() {
        return running;
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    synchronized String saveFile(Upload upload) {
        String name = files.size() + 1 + "-" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return base + "files/" + name;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req req = new Req(ex);
            String host = req.path.isEmpty() ? "" : req.path.get(0);
            Object reply;
            if (host.equals("files") && req.path.size() == 2 && files.containsKey(req.path.get(1))) {
                reply = files.get(req.path.get(1));
                // Uploaded files are always served as image/jpeg here, whatever their bytes are.
                type = "image/jpeg";
            } else if (host.equals(BACKEND_HOST) && req.path.size() == 4 && req.path.get(1).equals("WebAPI")) {
                reply = backend.handle(req.path.get(2) + "/" + req.path.get(3), req);
            } else if (Drive.HOSTS.contains(host)) {
                reply = drive.handle(host, String.join("/", req.path.subList(1, req.path.size())), req);
                // Drive content is always labelled image/png here, whereas Google Drive serves a
                // download with the file's own stored MIME type.
                if (reply instanceof byte[]) type = "image/png";
            } else {
                reply = web.handle(host, String.join("/", req.path.subList(Math.min(1, req.path.size()), req.path.size())), req);
            }
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
            } else if (reply instanceof String) {
                out = ((String) reply).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = new Gson().toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("status", "failure");
            error.addProperty("code", f.status);
            error.addProperty("message", f.getMessage());
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = ("{\"message\":\"" + e.toString().replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads a data file of stubs/com/selnolia/stub/data. */
    static JsonElement data(String name) {
        InputStream in = ReplacementServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalStateException("missing data file " + name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** An HTTP error with a status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: its path segments after the port, query and form fields, uploaded files. */
    static final class Req {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final String body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            for (String segment : ex.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) path.add(decode(segment));
            }
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] raw = readAll(ex.getRequestBody());
            body = new String(raw, StandardCharsets.UTF_8);
            String type = header("content-type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(body, form);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).split(";")[0]);
            }
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }

        /** A form field, else a query parameter, else "". */
        String f(String name) {
            String value = form.containsKey(name) ? form.get(name) : query.get(name);
            return value == null ? "" : value.trim();
        }

        Upload file() {
            for (List<Upload> list : files.values()) {
                if (!list.isEmpty()) return list.get(0);
            }
            return null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(raw, delimiter, start);
                if (next < 0) break;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
                String name = param(head, "name");
                String filename = param(head, "filename");
                if (filename != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, content));
                } else if (name != null) {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String param(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 4;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}

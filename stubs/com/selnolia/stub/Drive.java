// Replacement server for Google Drive (the v3 files API, its thumbnails and docs.google.com
// download links): not the real service. One Drive holds the files listed in data/drive.json, with
// their pictures in data/drive/. A listing pages through the files whose type matches the query;
// every API call needs a bearer token.
package com.selnolia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolia.stub.ReplacementServer.Fail;
import com.selnolia.stub.ReplacementServer.Req;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.selnolia.stub.Backend.s;
import static com.selnolia.stub.ReplacementServer.data;

final class Drive {
    static final String API_HOST = "www.googleapis.com";
    static final String THUMBNAIL_HOST = "lh3.googleusercontent.com";
    static final String DOWNLOAD_HOST = "docs.google.com";
    static final List<String> HOSTS = Arrays.asList(API_HOST, THUMBNAIL_HOST, DOWNLOAD_HOST);

    private final ReplacementServer server;

    Drive(ReplacementServer server) {
        this.server = server;
    }

    Object handle(String host, String path, Req r) {
        switch (host) {
            case API_HOST:
                // Any non-blank bearer token passes here, while Google Drive also rejects invalid
                // or expired tokens.
                if (!r.header("Authorization").matches("Bearer \\S+")) throw new Fail(401, "Login Required");
                if (path.equals("drive/v3/files")) return list(r);
                if (path.startsWith("drive/v3/files/")) {
                    JsonObject file = file(path.substring(15));
                    return r.f("alt").equals("media") ? content(file) : describe(file);
                }
                break;
            case THUMBNAIL_HOST:
                if (path.startsWith("d/")) return content(file(path.substring(2)));
                break;
            case DOWNLOAD_HOST:
                if (path.equals("uc")) return content(file(r.f("id")));
                break;
        }
        throw new Fail(404, "Not found: " + host + "/" + path);
    }

    /** One page of the files whose type contains the one the query asks for; the token is the next offset. */
    private JsonObject list(Req r) {
        // Only a "mimeType contains" clause of q is read and any other clause is ignored, unlike
        // Drive, which applies the whole query.
        Matcher type = Pattern.compile("mimeType contains '([^']*)'").matcher(r.f("q"));
        String wanted = type.find() ? type.group(1) : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data("drive.json").getAsJsonArray()) {
            if (s(e.getAsJsonObject(), "mimeType").contains(wanted)) found.add(e.getAsJsonObject());
        }
        int from = Math.min(found.size(), r.f("pageToken").matches("\\d+") ? Integer.parseInt(r.f("pageToken")) : 0);
        // There is no upper bound on pageSize here, whereas Drive caps it at 1000.
        int to = Math.min(found.size(), from + (r.f("pageSize").matches("\\d+") ? Integer.parseInt(r.f("pageSize")) : 100));
        JsonArray files = new JsonArray();
        found.subList(from, to).forEach(f -> files.add(describe(f)));
        JsonObject out = new JsonObject();
        if (to < found.size()) out.addProperty("nextPageToken", String.valueOf(to));
        out.add("files", files);
        return out;
    }

    private JsonObject describe(JsonObject file) {
        // Size, links and capabilities come back whatever fields asks for, while Drive v3 returns
        // only kind, id, name and mimeType unless fields names more.
        JsonObject out = Backend.obj("kind", "drive#file", "id", s(file, "id"), "name", s(file, "name"), "mimeType", s(file, "mimeType"),
                "iconLink", server.base + THUMBNAIL_HOST + "/icon/" + s(file, "mimeType"));
        if (!s(file, "file").isEmpty()) {
            out.addProperty("size", String.valueOf(content(file).length));
            out.addProperty("thumbnailLink", server.base + THUMBNAIL_HOST + "/d/" + s(file, "id"));
        }
        JsonObject capabilities = new JsonObject();
        capabilities.addProperty("canDownload", true);
        out.add("capabilities", capabilities);
        return out;
    }

    private static JsonObject file(String id) {
        JsonObject file = Backend.first(data("drive.json").getAsJsonArray(), f -> s(f, "id").equals(id));
        if (file == null) throw new Fail(404, "File not found: " + id);
        return file;
    }

    private static byte[] content(JsonObject file) {
        try (InputStream in = Drive.class.getResourceAsStream("data/" + s(file, "file"))) {
            if (s(file, "file").isEmpty() || in == null) throw new Fail(404, "No content: " + s(file, "id"));
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

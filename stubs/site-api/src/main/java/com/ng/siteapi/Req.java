// Stand-in for the app's backend (not available): one parsed request.
package com.ng.siteapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The request as the handlers see it: query and form fields in one map, the JSON body, the files of a
 * multipart body, path variables, and the admin user the token belongs to.
 */
public class Req {

    /** One uploaded file of a multipart body. */
    public static final class Part {
        public final String field;
        public final String fileName;
        public final byte[] data;

        Part(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final Store store;
    public final String method;
    public final String path;
    public final Headers headers;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> vars = new HashMap<>();
    public final List<Part> files = new ArrayList<>();
    public JsonElement json;
    /** The admin user id of the request's token; null on open endpoints without a token. */
    public String adminId;

    Req(Store store, String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(headers.getFirst("Content-Type"));
                if (m.find()) parseMultipart(body, m.group(1));
            } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
                try {
                    json = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    throw new Router.ApiException("请求体不是有效的 JSON");
                }
            } else {
                parseForm(text);
            }
        }
    }

    /** The field, or "" when missing. */
    public String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    public int pi(String k, int def) {
        return J.toInt(p(k), def);
    }

    public boolean pb(String k) {
        return "true".equalsIgnoreCase(p(k)) || "1".equals(p(k));
    }

    /** The JSON body as an object ({} when it is missing or not an object). */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The project: projectId or siteId field, else the X-Project-Id header. */
    public String projectId() {
        String id = p("projectId");
        if (id.isEmpty()) id = p("siteId");
        if (id.isEmpty() && headers.getFirst("X-Project-Id") != null) id = headers.getFirst("X-Project-Id").trim();
        return id;
    }

    /** The field, failing with the message when it is empty. */
    public String need(String k, String message) {
        String v = p(k);
        if (v.isEmpty()) throw new Router.ApiException(message);
        return v;
    }

    /** The URL under which the server serves a stored file, built from the Host the client used. */
    public String fileUrl(String name) {
        String host = headers.getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/files/" + name;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (file.find()) {
                files.add(new Part(field, file.group(1), data.toByteArray()));
            } else {
                params.put(field, new String(data.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

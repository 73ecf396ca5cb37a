// Stand-in for the app's own backend (not the real server): one parsed request (query, form,
// multipart or JSON body) plus the caller resolved from its token.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    /** A file part of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    /** Path prefix the request came in under, e.g. "laravel/api/". */
    public final String prefix;
    /** Path after the prefix, e.g. "v2/water-tracker/track". */
    public final String route;
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public final byte[] body;
    public JsonElement json;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** Path segments matched by '*' in the route pattern. */
    List<String> pathParams = Collections.emptyList();
    private final Store store;

    Req(HttpExchange ex, String prefix, String route, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.prefix = prefix;
        this.route = route;
        this.store = store;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            body = readAll(in);
        }
        String type = header("content-type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("content-type"));
            if (m.find()) parseMultipart(m.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded") && !text.trim().startsWith("{")) {
            parseForm(text);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            json = J.parse(text);
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) add(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        parseForm(ex.getRequestURI().getRawQuery()); // after the body, so body fields win
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** First value of a query, form or multipart field, or null. */
    public String f(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Field value, or the default when missing or blank. */
    public String f(String name, String def) {
        String v = f(name);
        return v == null || v.isBlank() ? def : v;
    }

    public List<String> all(String name) {
        return fields.getOrDefault(name, Collections.emptyList());
    }

    public int i(String name, int def) {
        String v = f(name);
        if (v == null || v.isBlank()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String param(int index) {
        return index < pathParams.size() ? pathParams.get(index) : null;
    }

    public Upload file(String name) {
        List<Upload> v = files.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The session token: the "token" field, then auth-user-token, then a Bearer header. */
    public String token() {
        String t = f("token");
        if (t != null && !t.isBlank()) return t;
        t = header("auth-user-token");
        if (t != null && !t.isBlank()) return t;
        String auth = header("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        return null;
    }

    /** The signed-in caller, or null. */
    public JsonObject user() {
        return store.userByToken(token());
    }

    /** The signed-in caller; fails the request the way the app expects an expired session. */
    public JsonObject me() {
        JsonObject u = user();
        if (u == null) {
            if (route.startsWith("v2/")) throw Fail.http(401, J.obj("message", "Unauthenticated."));
            throw new Fail(-3, "Login again", 200);
        }
        return u;
    }

    /** Whether the request names the given upload or text field. */
    public boolean has(String name) {
        return fields.containsKey(name) || files.containsKey(name);
    }

    private void add(String k, String v) {
        fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            add(k, eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, contentEnd));
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                Matcher fn = FILENAME.matcher(head);
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                if (fn.find()) {
                    files.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new Upload(fn.group(1), ctype, content));
                } else {
                    add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

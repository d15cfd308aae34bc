// Part of the backend stand-in: one request, its form fields (or multipart file) and its user.
package server;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Call {
    final BackendServer server;
    final Store store;
    final String path;
    final Map<String, String> form = new LinkedHashMap<>();
    /** The multipart part named "file", if any. */
    Store.Upload file;

    Call(BackendServer server, String path, String contentType, byte[] body) {
        this.server = server;
        this.store = server.store;
        this.path = path;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    form.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A field's value, "" when absent. */
    String param(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The page of all that the fields page (from 1) and rows ask for. */
    <T> List<T> page(List<T> all) {
        int rows = Math.max(1, intParam("rows", 10));
        int from = Math.max(0, (intParam("page", 1) - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    /** The logged-in user of this request's token, or code 11. */
    Store.User user() {
        Store.User u = store.tokens.get(param("token"));
        if (u == null) {
            throw Reply.needLogin();
        }
        return u;
    }

    /** The user when the token is known, else null (for paths that also serve guests). */
    Store.User userOrNull() {
        return store.tokens.get(param("token"));
    }

    /** The app's rule (RetrofitClient): md5 hex of all fields but sign, sorted by key, joined k=v&k=v. */
    void checkSign() {
        if (file != null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getKey().equals("sign")) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (!md5(text.toString()).equals(form.get("sign"))) {
            throw Reply.badSign(store.nextId("red") + "");
        }
    }

    static String md5(String text) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = between(head, "name=\"", "\"");
            if ("file".equals(name) && head.contains("filename=")) {
                String type = between(head, "Content-Type: ", "\r\n");
                file = new Store.Upload(between(head, "filename=\"", "\""),
                        type == null ? "application/octet-stream" : type.trim(),
                        content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return null;
        }
        a += from.length();
        int b = s.indexOf(to, a);
        return b < 0 ? s.substring(a) : s.substring(a, b);
    }
}

// Part of the backend stand-in: the in-memory store, seeded from the JSON files in stubs/server/data.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class User {
        public final int id;
        public final String phone;
        public String password;
        public String nickname, truename = "", idcard_no = "", headimg = "";
        public int sex = 1, age, job, province, city;
        /** Goods this user has bought: the purchase check. Nothing grants one over HTTP. */
        public final Set<Integer> goods = new LinkedHashSet<>();

        User(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nickname = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    static class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Seed data by file name (data/home.json is seed("home")). */
    private final Map<String, JsonObject> seed = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    /** The store seeded from stubs/server/data (or the folder named by -Dserver.data). */
    public static Store seeded() throws IOException {
        Store store = new Store();
        Path dir = Paths.get(System.getProperty("server.data", "stubs/server/data"));
        try (var files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (name.endsWith(".json")) {
                    store.seed.put(name.substring(0, name.length() - 5),
                            JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        }
        return store;
    }

    JsonObject seed(String name) {
        return seed.get(name);
    }

    synchronized int nextId(String kind) {
        int id = ids.getOrDefault(kind, 0) + 1;
        ids.put(kind, id);
        return id;
    }

    synchronized User addUser(String phone, String password) {
        User u = new User(nextId("user"), phone, password);
        users.put(phone, u);
        return u;
    }

    String issueToken(User u) {
        String token = Call.md5(u.id + ":" + System.nanoTime() + ":" + Math.random());
        tokens.put(token, u);
        return token;
    }
}

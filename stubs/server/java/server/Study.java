// Part of the backend stand-in: my courses, classes, videos and progress, live rooms, agreements, Q&A, upload, notices.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Loads the "study" seed into in-memory indexes of classes, videos (by id and by vid) and live
 * rooms, each tied to the goods id it sits under, then registers the course, video, live,
 * agreement, Q&A, upload and notice routes that read them. Routes that serve paid content call
 * access first: the user must own the goods, and a goods whose agreement flag is "1" fails with
 * code 91 until /order.agreement/sign records a signature. Goods details come from the "home"
 * seed's goods array, scanned on each lookup. Per-user progress, signatures, first-owned times and
 * questions live in this object's maps; a progress entry is removed and re-put on each update, so
 * iteration runs oldest to latest.
 */
public class Study {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static class Video {
        final int goods;
        final String id, classId;
        final JsonObject json;

        Video(int goods, String classId, JsonObject json) {
            this.goods = goods;
            this.classId = classId;
            this.json = json;
            this.id = json.get("id").getAsString();
        }
    }

    private static class Progress {
        final int id;
        final Video video;
        int playTime, ended;
        String at;

        Progress(int id, Video video) {
            this.id = id;
            this.video = video;
        }
    }

    private static class Signed {
        final int id, goods;
        final String name, idcard, at;

        Signed(int id, int goods, String name, String idcard, String at) {
            this.id = id;
            this.goods = goods;
            this.name = name;
            this.idcard = idcard;
            this.at = at;
        }
    }

    private static class Question {
        final int id;
        final Store.User user;
        final String classId, content, at;
        final List<String> image;
        final List<Question> follow = new ArrayList<>();
        Question root;

        Question(int id, Store.User user, String classId, String content, List<String> image, String at) {
            this.id = id;
            this.user = user;
            this.classId = classId;
            this.content = content;
            this.image = image;
            this.at = at;
        }
    }

    private final Store store;
    private final JsonObject seed;
    private final Map<String, JsonObject> classes = new HashMap<>();   // class_id -> class with chapters
    private final Map<String, Integer> classGoods = new HashMap<>();
    private final Map<String, Video> videos = new HashMap<>();         // video id -> video
    private final Map<String, Video> vids = new HashMap<>();           // vid -> video
    private final Map<Integer, JsonObject> lives = new LinkedHashMap<>();
    private final Map<Integer, Integer> liveGoods = new HashMap<>();
    // per user: progress by video id (last entry = latest), signed agreements, first time a goods was seen owned
    private final Map<Integer, Map<String, Progress>> progress = new HashMap<>();
    private final Map<Integer, List<Signed>> signed = new HashMap<>();
    private final Map<String, LocalDateTime> since = new HashMap<>();
    private final List<Question> questions = new ArrayList<>();        // top-level, oldest first
    private final Map<Integer, Question> questionById = new HashMap<>();
    /** Player SDK reports (/index.public/uploadplayer), kept as sent. */
    final List<Map<String, String>> playerReports = new ArrayList<>();

    Study(BackendServer s) {
        store = s.store;
        seed = store.seed("study");
        for (Map.Entry<String, JsonElement> g : seed.getAsJsonObject("goods").entrySet()) {
            int gid = Integer.parseInt(g.getKey());
            for (JsonElement group : g.getValue().getAsJsonObject().getAsJsonArray("classes")) {
                for (JsonElement k : group.getAsJsonObject().getAsJsonArray("children")) {
                    String cid = k.getAsJsonObject().get("class_id").getAsString();
                    classes.put(cid, k.getAsJsonObject());
                    classGoods.put(cid, gid);
                    for (JsonElement ch : k.getAsJsonObject().getAsJsonArray("chapters")) {
                        for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("course_video_chapter")) {
                            Video video = new Video(gid, cid, v.getAsJsonObject());
                            videos.put(video.id, video);
                            vids.put(str(video.json, "vid"), video);
                        }
                    }
                }
            }
            for (JsonElement l : g.getValue().getAsJsonObject().getAsJsonArray("lives")) {
                int id = l.getAsJsonObject().get("id").getAsInt();
                lives.put(id, l.getAsJsonObject());
                liveGoods.put(id, gid);
            }
        }

        // 我的课程 / 推广课程
        s.route("/course.index/index", c -> {
            Store.User u = c.user();
            return u.goods.stream().map(this::goods).filter(Objects::nonNull).map(g -> entry(u, g)).collect(Collectors.toList());
        });
        s.route("/course.market/index", c -> {
            Store.User u = c.user();
            return allGoods().stream().filter(g -> !u.goods.contains(g.get("id").getAsInt())).map(g -> entry(u, g)).collect(Collectors.toList());
        });
        s.route("/course.market/info", c -> {
            Store.User u = c.user();
            JsonObject g = goods(c.intParam("order_id", 0));
            if (g == null) {
                throw Reply.fail(1, "课程不存在");
            }
            return entry(u, g);
        });

        // 班型、年份、章节
        s.route("/course.class/index", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            access(u, gid);
            List<Object> out = new ArrayList<>();
            for (JsonElement group : study(gid).getAsJsonArray("classes")) {
                List<Object> children = new ArrayList<>();
                for (JsonElement k : group.getAsJsonObject().getAsJsonArray("children")) {
                    String cid = k.getAsJsonObject().get("class_id").getAsString();
                    children.add(map("title", str(k.getAsJsonObject(), "title"), "class_id", cid, "last_video", lastVideo(u, cid)));
                }
                out.add(map("title", str(group.getAsJsonObject(), "title"), "children", children));
            }
            return out;
        });
        s.route("/course.class/info", c -> {
            List<String> years = new ArrayList<>();
            for (JsonElement ch : klass(c).getAsJsonArray("chapters")) {
                String y = str(ch.getAsJsonObject(), "year");
                if (!years.contains(y)) {
                    years.add(y);
                }
            }
            return years;
        });
        s.route("/course.class/chapter", c -> {
            String year = c.param("year");
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement ch : klass(c).getAsJsonArray("chapters")) {
                if (year.isEmpty() || year.equals(str(ch.getAsJsonObject(), "year"))) {
                    out.add(ch);
                }
            }
            return out;
        });

        // 视频：播放凭证、进度、学习记录
        s.route("/course.video/info", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            access(u, gid);
            Video v = videos.get(c.param("video_id"));
            if (v == null || v.goods != gid || !v.classId.equals(c.param("class_id"))) {
                throw Reply.fail(1, "视频不存在");
            }
            String vid = str(v.json, "vid");
            return map("id", v.id, "title", str(v.json, "title"), "vid", vid, "play_auth", playAuth(vid, u));
        });
        s.route("/course.video/playauth", c -> {
            String vid = c.param("vid");
            Store.User u = c.userOrNull();
            Video v = vids.get(vid);
            int gid = homeVid(vid);
            gid = gid >= 0 ? gid : v == null ? -1 : v.goods;
            if (gid < 0) {
                throw Reply.fail(1, "视频不存在");
            }
            if (gid > 0) {
                if (u == null) {
                    throw Reply.needLogin();
                }
                access(u, gid);
            }
            return map("vid", vid, "play_auth", playAuth(vid, u));
        });
        s.route("/course.video/progress", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            access(u, gid);
            Video v = videos.get(c.param("video_id"));
            if (v == null || v.goods != gid) {
                throw Reply.fail(1, "视频不存在");
            }
            Map<String, Progress> mine = progressOf(u);
            Progress p = mine.remove(v.id); // re-put: the latest goes last
            if (p == null) {
                p = new Progress(store.nextId("progress"), v);
            }
            p.playTime = c.intParam("play_time", p.playTime);
            p.ended = "1".equals(c.param("ended")) || "true".equalsIgnoreCase(c.param("ended")) ? 1 : 0;
            p.at = now();
            mine.put(v.id, p);
            return null;
        });
        s.route("/course.index/progress", c -> {
            List<Progress> list = new ArrayList<>(progressOf(c.user()).values());
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (Progress p : list) {
                JsonObject g = goods(p.video.goods);
                out.add(map("id", p.id, "goods_id", p.video.goods, "goods_title", g == null ? "" : str(g, "title"),
                        "goods_logo", g == null ? "" : str(g, "logo"), "class_id", p.video.classId,
                        "class_title", str(classes.get(p.video.classId), "title"), "video_id", Integer.parseInt(p.video.id),
                        "title", str(p.video.json, "title"), "play_time", p.playTime, "ended", p.ended, "update_at", p.at));
            }
            return out;
        });
        s.route("/index.public/uploadplayer", c -> {
            playerReports.add(new LinkedHashMap<>(c.form));
            return null;
        });
        s.route("/order.index/index", c -> {
            Store.User u = c.user();
            List<Object> out = new ArrayList<>();
            for (int gid : u.goods) {
                JsonObject g = goods(gid);
                if (g != null) {
                    out.add(map("id", gid, "goods_id", gid, "goods_title", str(g, "title"), "goods_logo", str(g, "logo"),
                            "price_selling", str(g, "price_selling"), "create_at", since(u, gid).format(TIME)));
                }
            }
            return out;
        });

        // 直播
        s.route("/live.index/index", c -> {
            String cert = c.param("cert_id");
            boolean all = cert.isEmpty() || "0".equals(cert) || "null".equals(cert);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> l : lives.entrySet()) {
                JsonObject g = goods(liveGoods.get(l.getKey()));
                if (all || g != null && cert.equals(str(g, "cert_id"))) {
                    out.add(liveRow(l.getValue()));
                }
            }
            return out;
        });
        s.route("/live.course/index", c -> {
            int gid = c.intParam("goods_id", 0);
            access(c.user(), gid);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> l : lives.entrySet()) {
                if (liveGoods.get(l.getKey()) == gid) {
                    out.add(liveRow(l.getValue()));
                }
            }
            return out;
        });
        s.route("/live.index/info", c -> map("access_token", liveToken(room(c, 0), c.user())));
        s.route("/live.course/info", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            access(u, gid);
            return map("access_token", liveToken(room(c, gid), u));
        });
        s.route("/live.course/info2", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            access(u, gid);
            JsonObject r = room(c, gid);
            if (str(r, "login_url").isEmpty()) {
                throw Reply.fail(1, "该直播不是网页直播");
            }
            return map("login_url", abs(c, str(r, "login_url")) + "?token=" + liveToken(r, u));
        });

        // 协议
        s.route("/member.agreement/index", c -> {
            List<Object> out = new ArrayList<>();
            for (Signed a : signedOf(c.user())) {
                JsonObject g = goods(a.goods);
                out.add(map("id", a.id, "goods_id", a.goods, "goods_title", g == null ? "" : str(g, "title"),
                        "true_name", a.name, "create_at", a.at));
            }
            return out;
        });
        s.route("/order.agreement/content", c -> {
            c.user();
            JsonObject g = goods(c.intParam("goods_id", 0));
            if (g == null) {
                throw Reply.fail(1, "课程不存在");
            }
            return agreement(c, g, "______", "______");
        });
        s.route("/order.agreement/sign", c -> {
            Store.User u = c.user();
            int gid = c.intParam("goods_id", 0);
            String name = c.param("true_name").trim(), idcard = c.param("idcard_no").trim().toUpperCase();
            if (name.isEmpty() || idcard.isEmpty()) {
                throw Reply.fail(1, "请填写姓名和身份证号");
            }
            if (!idcard.matches("\\d{17}[\\dX]")) {
                throw Reply.fail(1, "身份证号格式不正确");
            }
            if (!u.goods.contains(gid)) {
                throw Reply.fail(1, "未购买该课程");
            }
            if (signedFor(u, gid)) {
                throw Reply.fail(1, "协议已签署");
            }
            signedOf(u).add(new Signed(store.nextId("agreement"), gid, name, idcard, now()));
            return null;
        });
        s.route("/order.agreement/info", c -> {
            int id = c.intParam("id", 0);
            for (Signed a : signedOf(c.user())) {
                if (a.id == id) {
                    JsonObject g = goods(a.goods);
                    return agreement(c, g == null ? new JsonObject() : g, a.name, a.idcard);
                }
            }
            throw Reply.fail(1, "协议不存在");
        });

        // 答疑
        s.route("/question.index/index", c -> {
            Store.User u = c.user();
            String cid = c.param("class_id");
            return c.page(newest(q -> q.classId.equals(cid))).stream().map(q -> questionRow(q, u)).collect(Collectors.toList());
        });
        s.route("/question.index/member", c -> {
            Store.User u = c.user();
            return c.page(newest(q -> q.user == u)).stream().map(q -> questionRow(q, u)).collect(Collectors.toList());
        });
        s.route("/question.index/create", c -> {
            Store.User u = c.user();
            String content = c.param("content").trim();
            if (content.isEmpty()) {
                throw Reply.fail(1, "请输入问题");
            }
            List<String> image = Arrays.stream(c.param("image").split("\\|")).map(String::trim)
                    .filter(x -> !x.isEmpty()).collect(Collectors.toList());
            Question parent = null;
            if (!c.param("parent_id").isEmpty()) {
                parent = questionById.get(c.intParam("parent_id", 0));
                if (parent == null) {
                    throw Reply.fail(1, "问题不存在");
                }
                parent = parent.root == null ? parent : parent.root;
            } else if (!classes.containsKey(c.param("class_id"))) {
                throw Reply.fail(1, "班级不存在");
            }
            Question q = new Question(store.nextId("question"), u, parent == null ? c.param("class_id") : parent.classId, content, image, now());
            questionById.put(q.id, q);
            if (parent == null) {
                questions.add(q);
            } else {
                q.root = parent;
                parent.follow.add(q);
            }
            return null;
        });
        s.route("/question.index/info", c -> {
            Store.User u = c.user();
            Question q = questionById.get(c.intParam("id", 0));
            if (q == null) {
                throw Reply.fail(1, "问题不存在");
            }
            Map<String, Object> m = questionRow(q, u);
            m.put("question_data", q.follow.stream().map(f -> questionRow(f, u)).collect(Collectors.toList()));
            return m;
        });

        // 上传（表单字段 file，或 multipart 的 file 部分）
        s.route("/index.file/upload", c -> {
            Store.Upload f = c.file;
            if (f == null && !c.param("file").isEmpty()) {
                f = new Store.Upload("file", "application/octet-stream", c.param("file").getBytes(StandardCharsets.UTF_8));
            }
            if (f == null) {
                throw Reply.fail(1, "请选择文件");
            }
            String ext = f.name == null ? "" : f.name.substring(Math.max(0, f.name.lastIndexOf('.')));
            String name = store.nextId("upload") + (ext.matches("\\.[A-Za-z0-9]{1,5}") ? ext : "");
            store.uploads.put(name, f);
            return map("url", c.server.url() + "uploads/" + name);
        });

        // 消息中心（内容里的图片是服务器上的文件）
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            byte[] png = java.util.Base64.getDecoder().decode(f.getValue().getAsString());
            store.uploads.put(f.getKey(), new Store.Upload(f.getKey(), "image/png", png));
        }
        s.route("/member.notice/index", c -> {
            c.user();
            return com.google.gson.JsonParser.parseString(seed.get("notices").toString().replace("{server}", c.server.url()));
        });
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String abs(Call c, String path) {
        return path.startsWith("http") ? path : c.server.url() + path;
    }

    private List<JsonObject> allGoods() {
        List<JsonObject> out = new ArrayList<>();
        JsonObject home = store.seed("home");
        if (home != null && home.has("goods")) {
            for (JsonElement g : home.getAsJsonArray("goods")) {
                out.add(g.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject goods(int id) {
        for (JsonObject g : allGoods()) {
            if (g.get("id").getAsInt() == id) {
                return g;
            }
        }
        return null;
    }

    private JsonObject study(int gid) {
        JsonObject st = seed.getAsJsonObject("goods").getAsJsonObject(gid + "");
        if (st == null) {
            throw Reply.fail(1, "课程不存在");
        }
        return st;
    }

    /** Owned, then 91 while the goods' agreement is unsigned. */
    private void access(Store.User u, int gid) {
        if (!u.goods.contains(gid)) {
            throw Reply.fail(1, "未购买该课程");
        }
        JsonObject g = goods(gid);
        if (g != null && "1".equals(str(g, "agreement")) && !signedFor(u, gid)) {
            throw Reply.fail(91, "请先签署课程协议");
        }
    }

    /** The class named by goods_id and class_id, after the access check. */
    private JsonObject klass(Call c) {
        int gid = c.intParam("goods_id", 0);
        access(c.user(), gid);
        String cid = c.param("class_id");
        if (!Objects.equals(classGoods.get(cid), gid)) {
            throw Reply.fail(1, "班级不存在");
        }
        return classes.get(cid);
    }

    private LocalDateTime since(Store.User u, int gid) {
        return u.goods.contains(gid) ? since.computeIfAbsent(u.id + ":" + gid, k -> LocalDateTime.now()) : LocalDateTime.now();
    }

    private Map<String, Object> entry(Store.User u, JsonObject g) {
        int gid = g.get("id").getAsInt();
        String validity = str(g, "validity").replaceAll("\\D", "");
        return map("id", gid, "goods_id", gid, "goods_logo", str(g, "logo"), "goods_title", str(g, "title"),
                "course_title", str(g, "title"),
                "validity_at", since(u, gid).toLocalDate().plusDays(validity.isEmpty() ? 0 : Integer.parseInt(validity)).toString());
    }

    private Map<String, Progress> progressOf(Store.User u) {
        return progress.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private Map<String, Object> lastVideo(Store.User u, String cid) {
        Progress last = null;
        for (Progress p : progressOf(u).values()) {
            if (p.video.classId.equals(cid)) {
                last = p;
            }
        }
        return last == null ? map("id", 0, "video_id", 0, "title", "")
                : map("id", last.id, "video_id", Integer.parseInt(last.video.id), "title", str(last.video.json, "title"));
    }

    /** A vid of the home catalogue: 0 when free (audition), else its goods id; -1 when not there. */
    private int homeVid(String vid) {
        for (JsonObject g : allGoods()) {
            JsonObject v = findVid(g, vid);
            if (v != null) {
                return "1".equals(str(v, "is_free")) ? 0 : g.get("id").getAsInt();
            }
        }
        return -1;
    }

    private static JsonObject findVid(JsonElement e, String vid) {
        if (e.isJsonObject() && !vid.isEmpty() && vid.equals(str(e.getAsJsonObject(), "vid"))) {
            return e.getAsJsonObject();
        }
        Iterable<JsonElement> kids = e.isJsonArray() ? e.getAsJsonArray()
                : e.isJsonObject() ? e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue).collect(Collectors.toList()) : Collections.emptyList();
        for (JsonElement k : kids) {
            JsonObject v = findVid(k, vid);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    // The video cloud is a stand-in: its credential is a plain string of the id and the user.
    private static String playAuth(String vid, Store.User u) {
        return "play-" + vid + "-" + (u == null ? 0 : u.id);
    }

    // The live SDK stand-in's access token: Base64 of the room description (title, optional mode, modules and
    // teacher's rating form, the user as member).
    private static String liveToken(JsonObject room, Store.User u) {
        Map<String, Object> desc = map("title", str(room, "title"), "mode", room.get("mode"), "modules", room.get("modules"), "zhubo", room.get("zhubo"),
                "user", map("xid", "" + u.id, "nickname", u.nickname, "avatar", u.headimg));
        return java.util.Base64.getEncoder().encodeToString(new com.google.gson.Gson().toJson(desc).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject room(Call c, int gid) {
        int id = c.intParam("live_id", 0);
        if (!lives.containsKey(id) || gid > 0 && liveGoods.get(id) != gid) {
            throw Reply.fail(1, "直播不存在");
        }
        return lives.get(id);
    }

    private static Map<String, Object> liveRow(JsonObject l) {
        return map("id", l.get("id").getAsInt(), "title", str(l, "title"), "status", l.get("status").getAsInt(),
                "platform", l.get("platform").getAsInt(), "start_at", str(l, "start_at"));
    }

    private List<Signed> signedOf(Store.User u) {
        return signed.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private boolean signedFor(Store.User u, int gid) {
        return signedOf(u).stream().anyMatch(a -> a.goods == gid);
    }

    private Map<String, Object> agreement(Call c, JsonObject g, String name, String idcard) {
        JsonObject t = seed.getAsJsonObject("agreement");
        return map("official", abs(c, str(t, "official")), "content", str(t, "content")
                .replace("{goods_title}", str(g, "title")).replace("{true_name}", name).replace("{idcard_no}", idcard));
    }

    private List<Question> newest(java.util.function.Predicate<Question> which) {
        List<Question> out = questions.stream().filter(which).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> questionRow(Question q, Store.User u) {
        return map("id", q.id, "class_id", q.classId, "member_status", q.user == u ? 1 : 0, "nickname", q.user.nickname,
                "headimg", q.user.headimg, "content", q.content, "image", q.image, "create_at", q.at, "reply_num", q.follow.size());
    }
}

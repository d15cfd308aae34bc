// Part of the backend stand-in: home and catalogue (certs, configs, banner, version, goods, search, collections, audition).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Home {
    /** The seed data/home.json as served; tests may change it (e.g. offer a newer version). */
    public final JsonObject seed;
    /** user id -> collected goods ids */
    public final Map<Integer, Set<Integer>> collects = new ConcurrentHashMap<>();
    /** user id -> search keywords, newest first */
    public final Map<Integer, LinkedList<String>> history = new ConcurrentHashMap<>();

    Home(BackendServer s) {
        seed = s.store.seed("home");
        s.route("/index.cert/index", c -> seed.get("certs"));
        s.route("/index.config/index", c -> seed.get("config"));
        s.route("/index.seller/config", c -> pick(seed.getAsJsonObject("seller"),
                "site_kefu_phone", "video_logo", "video_logo_status", "site_about", "video_duration_status"));
        s.route("/index.slider/index", c -> seed.get("banner"));
        s.route("/index.config/update", c -> seed.get("version"));
        s.route("/goods.index/cate", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonArray certs = new JsonArray();
                for (JsonElement cert : seed.getAsJsonArray("certs")) {
                    if (cert.getAsJsonObject().get("group_id").equals(e.getAsJsonObject().get("group_id"))) {
                        certs.add(cert);
                    }
                }
                JsonObject o = pick(e.getAsJsonObject(), "title");
                o.add("course_cate", certs);
                out.add(o);
            }
            return out;
        });
        s.route("/goods.index/index", c -> {
            String cert = c.param("cert_id"), group = c.param("group_id"), kw = c.param("keyword").trim();
            Store.User u = c.userOrNull();
            if (u != null && !kw.isEmpty()) {
                LinkedList<String> h = history.computeIfAbsent(u.id, k -> new LinkedList<>());
                synchronized (h) {
                    h.remove(kw);
                    h.addFirst(kw);
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject(), ct = find("certs", g.get("cert_id").getAsInt());
                if ((all(cert) || cert.equals(g.get("cert_id").getAsString()))
                        && (all(group) || group.equals(ct.get("group_id").getAsString()))
                        && g.get("title").getAsString().toLowerCase().contains(kw.toLowerCase())
                        && (!"1".equals(c.param("recommend")) || g.get("recommend").getAsInt() == 1)) {
                    JsonObject o = card(g);
                    o.add("cert_title", ct.get("title"));
                    found.add(o);
                }
            }
            return c.page(found);
        });
        s.route("/index.search/hot", c -> seed.get("hot"));
        s.route("/index.search/history", c -> {
            LinkedList<String> h = history.getOrDefault(c.user().id, new LinkedList<>());
            synchronized (h) {
                return new ArrayList<>(h);
            }
        });
        s.route("/index.search/remove", c -> {
            history.remove(c.user().id);
            return null;
        });
        s.route("/goods.index/info", c -> {
            JsonObject g = goods(c), o = pick(g, "logo", "title", "validity", "content", "price_selling", "price_market");
            Store.User u = c.userOrNull();
            o.addProperty("collect", u != null && collects.getOrDefault(u.id, Set.of()).contains(g.get("id").getAsInt()) ? 1 : 0);
            return o;
        });
        s.route("/goods.course/index", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement course : goods(c).getAsJsonArray("catalogue")) {
                JsonArray cates = new JsonArray();
                for (JsonElement cate : course.getAsJsonObject().getAsJsonArray("course_cate")) {
                    cates.add(chapter(cate.getAsJsonObject()));
                }
                JsonObject o = pick(course.getAsJsonObject(), "title");
                o.add("course_cate", cates);
                out.add(o);
            }
            return out;
        });
        s.route("/index.teacher/index", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : goods(c).getAsJsonArray("teachers")) {
                out.add(find("teachers", id.getAsInt()));
            }
            return out;
        });
        s.route("/goods.collect/save", c -> {
            Store.User u = c.user();
            int id = goods(c).get("id").getAsInt();
            Set<Integer> set = collects.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            synchronized (set) {
                return Map.of("status", set.remove(id) ? 0 : set.add(id) ? 1 : 0);
            }
        });
        s.route("/goods.share/index", c -> {
            JsonObject g = goods(c), o = pick(g, "title", "logo");
            o.addProperty("url", c.server.url() + "share/goods/" + g.get("id").getAsInt());
            return o;
        });
        s.route("/member.collect/index", c -> {
            List<JsonObject> out = new ArrayList<>();
            Set<Integer> set = collects.getOrDefault(c.user().id, Set.of());
            synchronized (set) {
                for (int id : set) {
                    JsonObject o = card(find("goods", id));
                    o.add("number_sales", find("goods", id).get("number_sales"));
                    out.add(o);
                }
            }
            return out;
        });
        s.route("/goods.video/index", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement course : goods(c).getAsJsonArray("catalogue")) {
                for (JsonElement cate : course.getAsJsonObject().getAsJsonArray("course_cate")) {
                    out.add(chapter(cate.getAsJsonObject()));
                }
            }
            return out;
        });
        s.route("/goods.video/info", c -> {
            int id = c.intParam("video_id", -1);
            for (JsonElement g : seed.getAsJsonArray("goods")) {
                for (JsonElement course : g.getAsJsonObject().getAsJsonArray("catalogue")) {
                    for (JsonElement cate : course.getAsJsonObject().getAsJsonArray("course_cate")) {
                        for (JsonElement v : cate.getAsJsonObject().getAsJsonArray("course_video_chapter")) {
                            JsonObject video = v.getAsJsonObject();
                            if (video.get("id").getAsInt() == id) {
                                if (video.get("is_free").getAsInt() != 1) {
                                    throw Reply.fail(1, "购买后才能观看");
                                }
                                return pick(video, "id", "title", "vid", "play_auth");
                            }
                        }
                    }
                }
            }
            throw Reply.fail(1, "视频不存在");
        });
    }

    /** "", "0" and "null" (the app's 推荐 tab) mean no filter. */
    private static boolean all(String v) {
        return v.isEmpty() || v.equals("0") || v.equals("null");
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    /** The item of seed list `list` with this id, or null. */
    private JsonObject find(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject goods(Call c) {
        JsonObject g = find("goods", c.intParam("goods_id", -1));
        if (g == null) {
            throw Reply.fail(1, "课程不存在");
        }
        return g;
    }

    /** A goods as a list card; the id as the String the list beans hold. */
    private static JsonObject card(JsonObject g) {
        JsonObject o = pick(g, "logo", "title", "video_number", "video_duration", "price_selling");
        o.addProperty("id", g.get("id").getAsString());
        return o;
    }

    /** A catalogue chapter with its videos, without their play data. */
    private static JsonObject chapter(JsonObject cate) {
        JsonArray videos = new JsonArray();
        for (JsonElement v : cate.getAsJsonArray("course_video_chapter")) {
            videos.add(pick(v.getAsJsonObject(), "id", "title", "is_free"));
        }
        JsonObject o = pick(cate, "id", "title");
        o.add("course_video_chapter", videos);
        return o;
    }
}

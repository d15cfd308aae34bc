// Part of the backend stand-in: the question bank (exam.*): certificates, subjects, chapters, papers, answers, wrong/collected questions, records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Indexes the "tiku" seed's types, subjects, papers and questions by id and maps each chapter
 * section id to its subject id, then registers the exam.* routes. The routes that list a section's
 * or paper's questions, save answers or hand in a paper call needAuth, which passes when the user
 * owns a "home" seed goods whose cert_id equals the subject's. parseAnswers turns the submitted
 * JSON into question id to answer pairs and adds wrongly answered choice questions to the user's
 * wrong set. Saved answers and the current question are kept per user and per know_id, and
 * handed-in papers are stored as Records, newest first.
 */
public class Tiku {
    /** A paper handed in (/exam.exam/submit). */
    static class Record {
        int id, exam_id, subject_id, time, end_time;
        String score;
        Map<String, String> answers;
    }

    private final Store store;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> types = new LinkedHashMap<>(), subjects = new LinkedHashMap<>(),
            papers = new LinkedHashMap<>(), questions = new LinkedHashMap<>();
    /** section id -> subject id */
    private final Map<Integer, Integer> sections = new HashMap<>();
    // per user id: know_id -> (question id -> answer), know_id -> current question id, wrong/collected question ids, records
    private final Map<Integer, Map<String, Map<String, String>>> answers = new HashMap<>();
    private final Map<Integer, Map<String, String>> current = new HashMap<>();
    private final Map<Integer, Set<Integer>> wrong = new HashMap<>(), collect = new HashMap<>();
    private final Map<Integer, List<Record>> records = new HashMap<>();

    Tiku(BackendServer s) {
        store = s.store;
        seed = store.seed("tiku");
        index("types", "type_id", types);
        index("subjects", "id", subjects);
        index("papers", "id", papers);
        index("questions", "id", questions);
        for (JsonElement c : seed.getAsJsonArray("chapters")) {
            for (JsonElement k : c.getAsJsonObject().getAsJsonArray("children")) {
                sections.put(k.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject().get("subject_id").getAsInt());
            }
        }

        s.route("/exam.index/type", c -> {
            List<Object> out = new ArrayList<>();
            types.values().forEach(t -> out.add(Map.of("type_id", i(t, "type_id"), "type_name", str(t, "type_name"), "sort", i(t, "sort"), "choice", i(t, "choice"))));
            return out;
        });
        s.route("/exam.index/cert", c -> {
            Store.User u = c.userOrNull();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : store.seed("home").getAsJsonArray("certs")) {
                JsonObject o = e.getAsJsonObject();
                out.add(Map.of("id", i(o, "id"), "title", str(o, "title"), "group_id", i(o, "group_id"), "auth", auth(u, i(o, "id")) ? 1 : 0));
            }
            return out;
        });
        s.route("/exam.index/subject", c -> {
            List<Object> out = new ArrayList<>();
            subjects.values().stream().filter(o -> c.param("cert_id").equals(str(o, "cert_id")))
                    .forEach(o -> out.add(Map.of("id", i(o, "id"), "title", str(o, "title"))));
            return out;
        });
        s.route("/exam.index/info", c -> {
            subject(c.param("subject_id"));
            return seed.get("tiles");
        });
        s.route("/exam.index/chapter", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("chapters")) {
                JsonObject o = e.getAsJsonObject();
                if (!c.param("subject_id").equals(str(o, "subject_id"))) {
                    continue;
                }
                List<Object> children = new ArrayList<>();
                int sum = 0;
                for (JsonElement k : o.getAsJsonArray("children")) {
                    int n = itemQuestions("", str(k.getAsJsonObject(), "id")).size();
                    sum += n;
                    children.add(Map.of("id", i(k.getAsJsonObject(), "id"), "title", str(k.getAsJsonObject(), "title"), "number", n));
                }
                out.add(Map.of("id", i(o, "id"), "title", str(o, "title"), "number", sum, "children", children));
            }
            return out;
        });
        s.route("/exam.exam/index", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : papers.values()) {
                JsonObject sub = subjects.get(i(p, "subject_id"));
                if ((c.param("cert_id").isEmpty() || c.param("cert_id").equals(str(sub, "cert_id")))
                        && (c.param("subject_id").isEmpty() || c.param("subject_id").equals(str(p, "subject_id")))
                        && (c.param("class").isEmpty() || c.param("class").equals(str(p, "class")))
                        && (!c.param("recommend").equals("1") || i(p, "recommend") == 1)) {
                    Map<String, Object> m = paperInfo(p);
                    m.remove("questions");
                    m.put("subject_id", i(p, "subject_id"));
                    m.put("class", i(p, "class"));
                    m.put("recommend", i(p, "recommend"));
                    m.put("number", p.getAsJsonArray("question").size());
                    out.add(m);
                }
            }
            return c.page(out);
        });
        s.route("/exam.exam/info", c -> paperInfo(paper(c.param("id"))));
        s.route("/exam.question/index", c -> {
            Store.User u = c.user();
            String item = c.param("item_id");
            List<JsonObject> qs = itemQuestions(c.param("type_id"), item);
            needAuth(u, "2".equals(c.param("type_id")) ? i(paper(item), "subject_id") : sections.get(num(item)));
            return groups(qs, u, answers.computeIfAbsent(u.id, k -> new HashMap<>()).getOrDefault(item, Map.of()),
                    current.computeIfAbsent(u.id, k -> new HashMap<>()).get(item));
        });
        s.route("/exam.question/submit", c -> {
            Store.User u = c.user();
            String know = c.param("know_id");
            needAuth(u, sections.containsKey(num(know)) ? sections.get(num(know)) : i(paper(know), "subject_id"));
            Map<String, String> saved = answers.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(know, k -> new LinkedHashMap<>());
            parseAnswers(u, c.param("answer")).forEach((id, res) -> {
                if (res.isEmpty()) {
                    saved.remove(id);
                } else {
                    saved.put(id, res);
                }
            });
            current.computeIfAbsent(u.id, k -> new HashMap<>()).put(know, c.param("question_id"));
            return null;
        });
        s.route("/exam.question/clear", c -> {
            Store.User u = c.user();
            answers.computeIfAbsent(u.id, k -> new HashMap<>()).remove(c.param("know_id"));
            current.computeIfAbsent(u.id, k -> new HashMap<>()).remove(c.param("know_id"));
            return null;
        });
        s.route("/exam.exam/submit", c -> {
            Store.User u = c.user();
            JsonObject p = paper(c.param("exam_id"));
            needAuth(u, i(p, "subject_id"));
            Record r = new Record();
            r.id = store.nextId("exam_record");
            r.exam_id = i(p, "id");
            r.subject_id = i(p, "subject_id");
            r.score = c.param("score");
            r.time = c.intParam("time", 0);
            r.end_time = c.intParam("end_time", (int) (System.currentTimeMillis() / 1000));
            r.answers = parseAnswers(u, c.param("answer"));
            records.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, r);
            return null;
        });
        s.route("/exam.exam/history", c -> {
            List<Object> out = new ArrayList<>();
            for (Record r : records.getOrDefault(c.user().id, List.of())) {
                if (c.param("subject_id").isEmpty() || c.param("subject_id").equals(r.subject_id + "")) {
                    out.add(Map.of("id", r.id + "", "exam_id", r.exam_id, "name", str(papers.get(r.exam_id), "name"),
                            "score", r.score, "time", r.time, "end_time", r.end_time));
                }
            }
            return out;
        });
        s.route("/exam.exam/historyDetail", c -> {
            Store.User u = c.user();
            Record r = records.getOrDefault(u.id, List.of()).stream().filter(x -> c.param("history_id").equals(x.id + ""))
                    .findFirst().orElseThrow(() -> Reply.fail(1, "记录不存在"));
            return Map.of("id", r.id + "", "exam_id", r.exam_id, "score", r.score, "time", r.time,
                    "question", groups(itemQuestions("2", r.exam_id + ""), u, r.answers, null));
        });
        s.route("/exam.wrong/index", c -> brief(wrong, c));
        s.route("/exam.collect/index", c -> brief(collect, c));
        s.route("/exam.wrong/question", c -> {
            Store.User u = c.user();
            List<Object> out = new ArrayList<>();
            for (String id : c.param("question").split(",")) {
                JsonObject q = questions.get(num(id));
                if (q != null) {
                    out.add(item(q, u, Map.of(), c.param("current").trim()));
                }
            }
            return out;
        });
        s.route("/exam.question/describe", c -> Map.of("describe", str(question(c.param("question_id")), "describe")));
        s.route("/exam.collect/add", c -> {
            collect.computeIfAbsent(c.user().id, k -> new LinkedHashSet<>()).add(i(question(c.param("question_id")), "id"));
            return null;
        });
        s.route("/exam.collect/remove", c -> {
            collect.computeIfAbsent(c.user().id, k -> new LinkedHashSet<>()).remove(c.intParam("question_id", 0));
            return null;
        });
        s.route("/exam.wrong/remove", c -> {
            wrong.computeIfAbsent(c.user().id, k -> new LinkedHashSet<>()).remove(c.intParam("question_id", 0));
            return null;
        });
    }

    private void index(String key, String id, Map<Integer, JsonObject> into) {
        seed.getAsJsonArray(key).forEach(e -> into.put(i(e.getAsJsonObject(), id), e.getAsJsonObject()));
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject found(JsonObject o, String what) {
        if (o == null) {
            throw Reply.fail(1, what + "不存在");
        }
        return o;
    }

    private JsonObject subject(String id) {
        return found(subjects.get(num(id)), "科目");
    }

    private JsonObject paper(String id) {
        return found(papers.get(num(id)), "试卷");
    }

    private JsonObject question(String id) {
        return found(questions.get(num(id)), "试题");
    }

    /** The purchase check: the user owns a goods of this certificate. */
    private boolean auth(Store.User u, int cert) {
        if (u == null) {
            return false;
        }
        for (JsonElement g : store.seed("home").getAsJsonArray("goods")) {
            if (i(g.getAsJsonObject(), "cert_id") == cert && u.goods.contains(i(g.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private void needAuth(Store.User u, Integer subjectId) {
        if (subjectId == null || !auth(u, i(subjects.get(subjectId), "cert_id"))) {
            throw Reply.fail(1, "购买后才能做题");
        }
    }

    /** Questions of a paper (type_id "2") or of a chapter section; code 1 for an unknown item. */
    private List<JsonObject> itemQuestions(String typeId, String item) {
        List<JsonObject> out = new ArrayList<>();
        if ("2".equals(typeId)) {
            paper(item).getAsJsonArray("question").forEach(e -> out.add(questions.get(e.getAsInt())));
        } else {
            if (!sections.containsKey(num(item))) {
                throw Reply.fail(1, "章节不存在");
            }
            questions.values().stream().filter(q -> i(q, "know_id") == num(item)).forEach(out::add);
        }
        return out;
    }

    /** Name, time and per type counts and scores; the types in the order of the groups /exam.question/index returns. */
    private Map<String, Object> paperInfo(JsonObject p) {
        List<Object> qs = new ArrayList<>();
        double all = 0;
        for (JsonObject t : types.values()) {
            long n = p.getAsJsonArray("question").asList().stream().filter(e -> i(questions.get(e.getAsInt()), "type_id") == i(t, "type_id")).count();
            if (n > 0) {
                double score = p.getAsJsonObject("score").get(str(t, "type_id")).getAsDouble();
                all += n * score;
                qs.add(Map.of("type_id", i(t, "type_id"), "type_name", str(t, "type_name"), "number_all", n, "score", text(score)));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i(p, "id"));
        m.put("name", str(p, "name"));
        m.put("exam_time", i(p, "exam_time"));
        m.put("score_all", text(Math.round(all)));
        m.put("score_pass", str(p, "score_pass"));
        m.put("questions", qs);
        return m;
    }

    private static String text(double d) {
        return d == Math.rint(d) ? (long) d + "" : d + "";
    }

    /** Questions grouped by type (types in seed order): [{type_id, type_name, question:[items]}]. */
    private List<Object> groups(List<JsonObject> qs, Store.User u, Map<String, String> saved, String cur) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : types.values()) {
            List<Object> items = new ArrayList<>();
            qs.stream().filter(q -> i(q, "type_id") == i(t, "type_id")).forEach(q -> items.add(item(q, u, saved, cur)));
            if (!items.isEmpty()) {
                out.add(Map.of("type_id", i(t, "type_id"), "type_name", str(t, "type_name"), "question", items));
            }
        }
        return out;
    }

    private Map<String, Object> item(JsonObject q, Store.User u, Map<String, String> saved, String cur) {
        String id = str(q, "id");
        StringBuilder select = new StringBuilder();
        JsonArray options = q.getAsJsonArray("options");
        for (int k = 0; k < options.size(); k++) {
            select.append(k == 0 ? "" : "<br/>").append((char) ('A' + k)).append("．").append(options.get(k).getAsString());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type_id", i(q, "type_id"));
        m.put("type_name", str(types.get(i(q, "type_id")), "type_name"));
        m.put("content", str(q, "content"));
        m.put("parent_id", i(q, "parent_id"));
        m.put("parent_content", str(q, "parent_content"));
        m.put("select", select.toString());
        m.put("select_num", options.size());
        m.put("answer", str(q, "answer"));
        m.put("answer_res", saved.getOrDefault(id, ""));
        m.put("is_collect", collect.getOrDefault(u.id, Set.of()).contains(i(q, "id")) ? 1 : 0);
        m.put("current", id.equals(cur) ? 1 : 0);
        return m;
    }

    /** answer = [{"id","answer_res"}] of known questions; the wrongly answered ones join the user's wrong list. */
    private Map<String, String> parseAnswers(Store.User u, String json) {
        Map<String, String> out = new LinkedHashMap<>();
        if (json.isEmpty()) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = questions.get(num(str(a, "id")));
            if (q != null) {
                String res = a.has("answer_res") && !a.get("answer_res").isJsonNull() ? str(a, "answer_res") : "";
                out.put(str(q, "id"), res);
                if (isWrong(q, res)) {
                    wrong.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(i(q, "id"));
                }
            }
        }
        return out;
    }

    /** Answered choice question whose letters differ from the answer (in any order); text questions are never wrong. */
    private boolean isWrong(JsonObject q, String res) {
        JsonObject t = types.get(i(q, "type_id"));
        return !res.isEmpty() && i(t, "sort") == 0 && i(t, "choice") != 5 && !letters(res).equals(letters(str(q, "answer")));
    }

    private static String letters(String s) {
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Wrong or collected questions of a subject: [{id, type_id, type_name, content}]. */
    private List<Object> brief(Map<Integer, Set<Integer>> set, Call c) {
        List<Object> out = new ArrayList<>();
        for (int id : set.getOrDefault(c.user().id, Set.of())) {
            JsonObject q = questions.get(id);
            if (c.param("subject_id").equals(sections.get(i(q, "know_id")) + "")) {
                out.add(Map.of("id", id + "", "type_id", i(q, "type_id"), "type_name", str(types.get(i(q, "type_id")), "type_name"), "content", str(q, "content")));
            }
        }
        return out;
    }
}

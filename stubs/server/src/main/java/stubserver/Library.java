// Stand-in for the app's own backend (not the real server): the coach's exercise library, circuits,
// saved workout-day templates, tags and body parts (laravel paths, see Router.java), and the
// conversion of workout days as the plan editor posts them into the stored WorkoutDay shape.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.ok;

final class Library {
    /** The old API's exercise video library: admin and the caller's coaches' exercises named like search_text, with
     * tags as "|a|b|" and the first video's link, 20 a page. */
    private static JsonObject exerciseList(Store s, Req q) {
        Set<String> owners = owners(q.me());
        String text = q.f("search_text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> list = s.exercises.values().stream()
                .filter(e -> J.l(e, "is_admin") == 1 || owners.contains(J.s(e, "user_uuid")))
                .filter(e -> J.s(e, "title").toLowerCase(Locale.ROOT).contains(text))
                .map(e -> J.obj("id", J.s(e, "id"), "uuid", J.s(e, "uuid"), "name", J.s(e, "title"),
                        "tags", "|" + J.arrOf(e.get("tags")).asList().stream().map(JsonElement::getAsString).collect(Collectors.joining("|")) + "|",
                        "video", J.arrOf(e.get("media")).asList().stream().map(JsonElement::getAsJsonObject)
                                .filter(m -> J.l(m, "file_type") != 1).map(m -> J.s(m, "mobile_file_url")).findFirst().orElse(null)))
                .collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No exercises found");
        return StubServer.page("Exercises", list, q.i("page", 1), 20);
    }

    /** The create-exercise form's "type" (1 sets/reps, 2 reps, 3 distance, 4 kcal, 5 time) as KIOSingleExerciseType. */
    private static final int[] KIND = {0, 1, 2, 5, 3, 4};
    static final String[] GROUPS = {"normal", "normal", "superset", "circuit"};

    private Library() {}

    static void register(Router r, Store s) {
        r.on(q -> exerciseSearch(s, q), "exercise/search", "searchexercise", "searchexercisecircuit");
        r.on(q -> createExercise(s, q), "exercise/create", "createexercise");
        r.on(q -> exerciseList(s, q), "exerciselist");
        r.on(q -> tags(s, q), "tags", "gettags");
        r.on(q -> {
            q.me();
            return ok("Body parts", J.obj("bodyparts", s.bodyParts));
        }, "bodyparts", "getbodyparts");
        r.on(q -> list(s, q, s.circuits, "coach_uuid", "circuit", Function.identity()), "circuit/list", "circuit/search", "getciruitslist", "searchcircuitslist");
        r.on(q -> ok("Circuit", J.obj("circuit", visible(q, s.circuits, "coach_uuid"))), "circuit/view", "getcircuit");
        r.on(q -> ok("Circuit created successfully", saveCircuit(s, null, J.s(Coach.coach(q), "uuid"), q::f)), "circuit/create", "createcircuit");
        r.on(q -> ok("Circuit updated successfully", saveCircuit(s, own(s, q, s.circuits, "coach_uuid"), null, q::f)),
                "circuit/update/*", "circuit/update", "updatecircuit");
        r.on(q -> {
            s.circuits.remove(J.s(own(s, q, s.circuits, "coach_uuid"), "uuid"));
            return ok("Circuit deleted successfully", new JsonArray());
        }, "circuit/delete", "deletecircuit");
        r.on(q -> list(s, q, s.templates, "user_uuid", "workouts", t -> J.obj("uuid", J.s(t, "uuid"), "title", J.s(t, "title"),
                "tags", t.get("tags"), "no_of_exercise", J.l(t, "no_of_exercise"), "is_editable", 1, "created_utc", J.l(t, "created_utc"),
                "updated_at_utc", J.l(t, "updated_at_utc"))), "template/list", "template/search", "getsavedworkoutlist", "searchsavedworkoutlist");
        r.on(q -> ok("Workout", J.obj("workout_day", visible(q, s.templates, "user_uuid"))), "template/view", "getsavedtemplate");
        r.on(q -> ok("Workout saved successfully", saveTemplate(s, null, J.s(Coach.coach(q), "uuid"), q::f)), "template/create", "saveworkouttemplate");
        r.on(q -> ok("Workout updated successfully", saveTemplate(s, own(s, q, s.templates, "user_uuid"), null, q::f)),
                "template/update/*", "template/update", "updateworkouttemplate");
        r.on(q -> {
            s.templates.remove(J.s(own(s, q, s.templates, "user_uuid"), "uuid"));
            return ok("Workout deleted successfully", new JsonArray());
        }, "template/delete", "deletetemplate");
    }

    // ---------- access ----------

    /** Whose library the caller sees: its own, its coach's and its parent coach's. */
    static Set<String> owners(JsonObject me) {
        Set<String> o = new HashSet<>();
        for (String k : new String[]{"uuid", "coach_uuid", "parent_coach_uuid"}) if (J.s(me, k) != null) o.add(J.s(me, k));
        return o;
    }

    /** The item named by the path ("…/update/{uuid}") or the "uuid" field, if the caller may see it. */
    private static JsonObject visible(Req q, Map<String, JsonObject> items, String ownerKey) {
        JsonObject it = items.get(q.param(0) != null ? q.param(0) : q.f("uuid", ""));
        if (it == null || !owners(q.me()).contains(J.s(it, ownerKey))) throw new Fail("Not found");
        return it;
    }

    /** As visible(), for an item the calling coach owns. */
    private static JsonObject own(Store s, Req q, Map<String, JsonObject> items, String ownerKey) {
        JsonObject it = visible(q, items, ownerKey);
        if (!J.s(Coach.coach(q), "uuid").equals(J.s(it, ownerKey))) throw new Fail("You can't change this item");
        return it;
    }

    /** Whether an item's title contains `search` or, for type "tag", one of its tags is one of the comma-separated `search`. */
    static boolean matches(JsonObject o, String type, String search) {
        String text = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return true;
        if (!"tag".equals(type)) return String.valueOf(J.s(o, "title")).toLowerCase(Locale.ROOT).contains(text);
        for (String want : text.split(",")) {
            for (JsonElement tag : J.arrOf(o.get("tags"))) if (tag.isJsonPrimitive() && tag.getAsString().equalsIgnoreCase(want.trim())) return true;
        }
        return false;
    }

    /** "a, b,,c" as ["a","b","c"]. */
    static JsonArray tagList(String comma) {
        JsonArray a = new JsonArray();
        if (comma != null) Stream.of(comma.split(",")).map(String::trim).filter(x -> !x.isEmpty()).distinct().forEach(a::add);
        return a;
    }

    private static JsonObject list(Store s, Req q, Map<String, JsonObject> items, String ownerKey, String key, Function<JsonObject, JsonObject> row) {
        Set<String> owners = owners(q.me());
        List<JsonObject> hits = items.values().stream().filter(i -> owners.contains(J.s(i, ownerKey)))
                .filter(i -> matches(i, q.f("type", ""), q.f("search"))).map(row).collect(Collectors.toList());
        return Workouts.newPage(q, "List", key, hits);
    }

    // ---------- exercises ----------

    /** Library exercises: admin ones and the caller's coaches' (scope "mine": own only, "admin": admin only); with a
     * uuid (swap), that exercise is left out and those sharing a body part with it are marked is_alternative. */
    private static JsonObject exerciseSearch(Store s, Req q) {
        JsonObject me = q.me();
        String scope = q.f("scope", "all");
        Set<String> owners = owners(me);
        JsonObject swap = s.exercises.get(q.f("uuid", ""));
        Set<String> parts = swap == null ? Set.of() : bodyParts(swap);
        List<JsonObject> hits = s.exercises.values().stream().filter(e -> e != swap)
                .filter(e -> scope.equals("mine") ? J.s(me, "uuid").equals(J.s(e, "user_uuid"))
                        : scope.equals("admin") ? J.l(e, "is_admin") == 1 : J.l(e, "is_admin") == 1 || owners.contains(J.s(e, "user_uuid")))
                .filter(e -> matches(e, q.f("type", ""), q.f("search", q.f("search_text"))))
                .map(e -> {
                    JsonObject o = J.copy(e);
                    if (swap != null) o.addProperty("is_alternative", bodyParts(e).stream().anyMatch(parts::contains) ? 1 : 0);
                    return o;
                }).collect(Collectors.toList());
        return Workouts.newPage(q, "Exercises", "exercises", hits);
    }

    private static Set<String> bodyParts(JsonObject e) {
        return J.arrOf(e.get("bodypart")).asList().stream().map(b -> J.s(b.getAsJsonObject(), "body_part_name")).collect(Collectors.toSet());
    }

    private static JsonObject createExercise(Store s, Req q) {
        String me = J.s(Coach.coach(q), "uuid");
        String title = q.f("title", "").trim();
        int form = q.i("type", 0);
        if (title.isEmpty()) throw new Fail("The title field is required");
        if (form < 1 || form > 5) throw new Fail("Invalid exercise type");
        String uuid = s.newId("exc");
        JsonObject e = J.obj("id", s.nextInt(), "uuid", uuid, "title", title, "exercise_type", KIND[form], "notes", q.f("notes", ""),
                "tags", tagList(q.f("tags")), "is_admin", 0, "user_uuid", me, "created_at_utc", Store.now(), "updated_at_utc", Store.now());
        for (String k : new String[]{"sets", "reps", "rir", "rpe_rating", "intensity", "tempo", "kcal", "heart_rate", "distance", "distance_unit"}) {
            if (q.f(k) != null) e.addProperty(k, q.f(k));
        }
        for (String k : new String[]{"rest_period", "time_period"}) if (q.f(k) != null) e.addProperty(k, (long) J.num(q.f(k)));
        JsonArray parts = new JsonArray();
        for (int i = 0; q.f("body_part[" + i + "]") != null; i++) {
            int id = q.i("body_part[" + i + "]", 0);
            JsonObject bp = s.bodyParts.stream().filter(b -> J.l(b, "bodypart_id") == id).findFirst().orElseThrow(() -> new Fail("Invalid body part"));
            parts.add(J.obj("id", s.nextInt(), "exercise_uuid", uuid, "body_part", id, "body_part_name", J.s(bp, "title"),
                    "body_volume", q.f("body_volume[" + i + "]", "1")));
        }
        JsonArray media = new JsonArray();
        if (q.file("imagefile") != null) media.add(Programs.media(s, q.file("imagefile"), null, uuid, me));
        if (q.file("video_file") != null) media.add(Programs.media(s, q.file("video_file"), null, uuid, me));
        else if (q.f("video_url") != null) media.add(Programs.media(s, null, q.f("video_url"), uuid, me));
        e.add("bodypart", parts);
        e.add("media", media);
        s.exercises.put(uuid, e);
        return ok("Exercise created successfully", e);
    }

    // ---------- circuits and templates ----------

    /** Creates (c == null, for `owner`) or updates a circuit from the fields; "exercises" is the JSON list of exercise dicts. */
    static JsonObject saveCircuit(Store s, JsonObject c, String owner, Function<String, String> f) {
        String title = f.apply("title"), rounds = f.apply("rounds");
        if (c == null && (title == null || title.isBlank())) throw new Fail("The title field is required");
        if (rounds != null && J.num(rounds) < 1) throw new Fail("Rounds must be at least 1");
        JsonElement list = J.parse(f.apply("exercises"));
        if (c == null && J.arrOf(list).size() == 0) throw new Fail("Please add at least one exercise");
        String uuid = c == null ? s.newId("circuit") : J.s(c, "uuid");
        JsonArray exercises = new JsonArray();
        for (JsonElement e : J.arrOf(list)) {
            JsonObject ex = exercise(s, e.getAsJsonObject(), 0);
            ex.addProperty("circuit_uuid", uuid);
            exercises.add(ex);
        }
        if (c == null) c = J.obj("uuid", uuid, "coach_uuid", owner, "created_utc", Store.now(), "is_editable", 1, "is_emom", 0, "rounds", "1");
        if (title != null && !title.isBlank()) c.addProperty("title", title.trim());
        if (rounds != null) c.addProperty("rounds", String.valueOf((int) J.num(rounds)));
        if (f.apply("notes") != null) c.addProperty("notes", f.apply("notes"));
        if (f.apply("rest_period") != null) c.addProperty("rest_period", (long) J.num(f.apply("rest_period")));
        if (f.apply("tags") != null) c.add("tags", tagList(f.apply("tags")));
        if (list != null) {
            c.add("exercises", exercises);
            c.addProperty("no_of_exercise", exercises.size());
        }
        c.addProperty("updated_at_utc", Store.now());
        s.circuits.put(uuid, c);
        return c;
    }

    /** Creates or updates a saved workout day; "workout" is {"exercise_list": …} as the editor posts it. */
    static JsonObject saveTemplate(Store s, JsonObject t, String owner, Function<String, String> f) {
        String title = f.apply("title");
        if (t == null && (title == null || title.isBlank())) throw new Fail("The title field is required");
        JsonElement w = J.parse(f.apply("workout"));
        if (t == null && (w == null || !w.isJsonObject())) throw new Fail("Invalid workout");
        JsonObject out = w != null && w.isJsonObject() ? day(s, w.getAsJsonObject(), null) : t;
        String uuid = t == null ? s.newId("template") : J.s(t, "uuid");
        out.addProperty("uuid", uuid);
        out.addProperty("title", title != null && !title.isBlank() ? title.trim() : J.s(t, "title"));
        out.addProperty("additional_note", f.apply("long_desc") != null ? f.apply("long_desc") : J.s(t, "additional_note"));
        out.add("tags", f.apply("tags") != null || t == null ? tagList(f.apply("tags")) : t.get("tags"));
        out.addProperty("user_uuid", t == null ? owner : J.s(t, "user_uuid"));
        out.addProperty("created_utc", t == null ? Store.now() : J.l(t, "created_utc"));
        out.addProperty("updated_at_utc", Store.now());
        out.addProperty("is_template", 1);
        out.addProperty("is_restday", 0);
        out.addProperty("is_editable", 1);
        s.templates.put(uuid, out);
        return out;
    }

    // ---------- workout days ----------

    /** A posted exercise dict as stored: the library's media, body parts and tags added, numbers as numbers
     * (the editor sends "90" or "null"), a new uuid when blank, `section` (KIOExerciseType) as "type". */
    static JsonObject exercise(Store s, JsonObject in, int section) {
        JsonObject lib = s.exercises.get(J.s(in, "exercise_uuid"));
        if (lib == null) throw new Fail("Exercise not found");
        JsonObject e = J.copy(in);
        e.remove("group_type");
        e.remove("circuit_detail");
        if (J.s(e, "uuid") == null || J.s(e, "uuid").isBlank()) e.addProperty("uuid", s.newId("wex"));
        if (J.s(e, "exercise_name") == null || J.s(e, "exercise_name").isBlank()) e.addProperty("exercise_name", J.s(lib, "title"));
        for (String k : new String[]{"exercise_type", "rest_period", "time_period"}) if (e.has(k)) e.addProperty(k, (long) J.d(in, k));
        if (section > 0) e.addProperty("type", section);
        e.add("media", lib.get("media"));
        e.add("bodypart", lib.get("bodypart"));
        e.add("tags", lib.get("tags"));
        return e;
    }

    /** A day as the editor posts it ({uuid, title, notes, is_restday, exercise_list: {warmup: [ex], workout: [[ex]],
     * cooldown: [ex]}}, exercise_list possibly nested twice) in the stored WorkoutDay shape. */
    static JsonObject day(Store s, JsonObject in, String planUuid) {
        JsonObject list = in;
        while (list.has("exercise_list") && list.get("exercise_list").isJsonObject()) list = list.getAsJsonObject("exercise_list");
        String uuid = J.s(in, "uuid");
        JsonObject day = J.obj("uuid", uuid == null || uuid.isBlank() ? s.newId("day") : uuid, "title", J.s(in, "title"),
                "additional_note", J.s(in, "notes"), "is_restday", (int) J.d(in, "is_restday"), "is_template", 0, "plan_uuid", planUuid);
        int[] count = {0};
        JsonObject out = new JsonObject();
        String[] sections = {"warmup", "workout", "cooldown"};
        for (int sec = 0; sec < 3; sec++) {
            JsonArray groups = new JsonArray();
            for (JsonElement g : J.arrOf(list.get(sections[sec]))) {
                List<JsonElement> items = (g.isJsonArray() ? g.getAsJsonArray() : J.arr(g)).asList().stream()
                        .filter(JsonElement::isJsonObject).collect(Collectors.toList());
                if (items.isEmpty()) continue;
                int type = sec == 1 ? (int) J.d(items.get(0).getAsJsonObject(), "group_type") : 1;
                JsonArray exs = new JsonArray();
                for (JsonElement it : items) {
                    JsonObject ex = exercise(s, it.getAsJsonObject(), sec + 1);
                    ex.addProperty("exercise_order", ++count[0]);
                    ex.addProperty("group_order", groups.size() + 1);
                    ex.addProperty("plan_uuid", planUuid);
                    ex.addProperty("workout_uuid", J.s(day, "uuid"));
                    JsonObject cd = it.getAsJsonObject().getAsJsonObject("circuit_detail");
                    if (type != 3) ex.remove("circuit_uuid");
                    else if (cd != null) {
                        JsonArray tags = new JsonArray();
                        tagList(J.s(cd, "tags")).forEach(x -> tags.add(J.obj("title", x)));
                        ex.add("circuit_detail", J.obj("uuid", J.s(cd, "uuid"), "title", J.s(cd, "title"), "notes", J.s(cd, "notes"),
                                "rounds", String.valueOf(Math.max(1, (int) J.d(cd, "rounds"))), "rest_period", (long) J.d(cd, "rest_period"), "tags", tags));
                    }
                    exs.add(ex);
                }
                groups.add(J.obj("type", GROUPS[type >= 1 && type <= 3 ? type : 1], "list", exs));
            }
            out.add(sections[sec], groups);
        }
        day.add("exercise_list", out);
        day.addProperty("no_of_exercise", count[0]);
        return day;
    }

    /** Every exercise of a stored day's groups. */
    static List<JsonObject> exercisesIn(JsonObject day) {
        JsonObject list = day.getAsJsonObject("exercise_list");
        return list == null ? List.of() : list.entrySet().stream().flatMap(e -> J.arrOf(e.getValue()).asList().stream())
                .flatMap(g -> J.arrOf(g.getAsJsonObject().get("list")).asList().stream()).map(JsonElement::getAsJsonObject)
                .collect(Collectors.toList());
    }

    /** Tags of everything the caller's coaches made (exercises, programs, circuits, templates), `search` narrowing them. */
    private static JsonObject tags(Store s, Req q) {
        Set<String> owners = owners(q.me());
        String text = q.f("search", "").trim().toLowerCase(Locale.ROOT);
        Set<String> all = Stream.of(s.exercises.values().stream().filter(e -> J.l(e, "is_admin") == 1 || owners.contains(J.s(e, "user_uuid"))),
                        s.programs.values().stream().filter(p -> owners.contains(J.s(p, "user_uuid"))),
                        s.circuits.values().stream().filter(c -> owners.contains(J.s(c, "coach_uuid"))),
                        s.templates.values().stream().filter(t -> owners.contains(J.s(t, "user_uuid"))))
                .flatMap(x -> x).flatMap(o -> J.arrOf(o.get("tags")).asList().stream()).filter(JsonElement::isJsonPrimitive)
                .map(JsonElement::getAsString).filter(x -> x.toLowerCase(Locale.ROOT).contains(text))
                .collect(Collectors.toCollection(() -> new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER)));
        return Workouts.newPage(q, "Tags", "tags", new java.util.ArrayList<>(all));
    }
}

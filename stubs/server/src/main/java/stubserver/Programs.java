// Stand-in for the app's own backend (not the real server): creating, editing, copying and searching
// workout programs, and the media attached to programs and exercises (laravel paths, see Router.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubserver.StubServer.ok;

final class Programs {
    /** Names of the KIOPlanType ids 1..3. */
    private static final String[] TYPES = {null, "Detailed", "Simple", "PDF"};

    private Programs() {}

    static void register(Router r, Store s) {
        r.on(q -> Workouts.programList(s, q, p -> Library.matches(p, q.f("type", ""), q.f("search"))), "program/search", "searchworkoutplan");
        r.on(q -> create(s, q, 0), "program/create", "createworkoutprogram");
        r.on(q -> create(s, q, 1), "program/detailed/create", "createdetailedworkoutprogram");
        r.on(q -> {
            save(s, q, editable(s, q, q.f("uuid")));
            return ok("Workout program updated successfully", new JsonArray());
        }, "program/update", "updateworkoutprogram");
        r.on(q -> {
            save(s, q, editable(s, q, q.param(0) != null ? q.param(0) : q.f("uuid")));
            return ok("Workout program updated successfully", new JsonArray());
        }, "program/detailed/update/*", "program/detailed/update", "updatedetailedworkoutprogram");
        r.on(q -> replicate(s, q), "program/replicate", "replicateworkoutprogram");
        r.on(q -> {
            JsonObject me = Coach.coach(q);
            JsonObject p = Workouts.program(s, q.f("plan_uuid"));
            long others = J.arrOf(p.get("assigned_to")).asList().stream().filter(c -> !c.getAsString().equals(q.f("user_uuid"))).count();
            boolean child = "child-coach".equals(J.s(me, "company")) && !J.s(me, "uuid").equals(J.s(p, "user_uuid"));
            return ok("Program", J.obj("assigned_to", others, "child_coach_editing_others_plan", child ? 1 : 0));
        }, "program/reconfirm", "reconfirmworkoutprogram");
        r.on(q -> addMedia(s, q), "media/add", "addmedia");
        r.on(q -> deleteMedia(s, q), "media/delete", "dellmedia");
    }

    /** A program the calling coach may change: its own or its parent coach's. */
    private static JsonObject editable(Store s, Req q, String uuid) {
        JsonObject p = Workouts.program(s, uuid);
        if (!Library.owners(Coach.coach(q)).contains(J.s(p, "user_uuid"))) throw new Fail("You can't edit this program");
        return p;
    }

    /** program/create (type 1 Detailed, 2 Simple, 3 PDF from the field) or program/detailed/create (type 1). */
    private static JsonObject create(Store s, Req q, int type) {
        JsonObject me = Coach.coach(q);
        JsonObject p = J.obj("uuid", s.newId("program"), "user_uuid", J.s(me, "uuid"), "created_at_utc", Store.now(),
                "default_weight_unit", 1, "assigned_to", new JsonArray(), "media", new JsonArray(), "tags", new JsonArray(),
                "workout_days", new JsonArray(), "type", J.obj("id", type));
        save(s, q, p);
        return ok("Workout program created successfully", J.obj("plan_uuid", J.s(p, "uuid"), "workout_plan", Workouts.row(p)));
    }

    /** Sets the posted title, type, tags, descriptions, days ("workout": JSON list of editor days) and attachments. */
    private static void save(Store s, Req q, JsonObject p) {
        String title = q.f("title", J.s(p, "title"));
        int type = q.i("type", (int) J.l(p.getAsJsonObject("type"), "id"));
        if (title == null || title.isBlank()) throw new Fail("The title field is required");
        if (type < 1 || type > 3) throw new Fail("Invalid program type");
        JsonArray days = null;
        if (q.f("workout") != null && !q.f("workout").isBlank()) {
            JsonElement posted = J.parse(q.f("workout"));
            if (posted == null || !posted.isJsonArray()) throw new Fail("Invalid workout");
            days = new JsonArray();
            for (JsonElement d : posted.getAsJsonArray()) days.add(Library.day(s, d.getAsJsonObject(), J.s(p, "uuid")));
        }
        p.addProperty("title", title.trim());
        p.add("type", J.obj("id", type, "name", TYPES[type]));
        if (q.f("tags") != null) p.add("tags", Library.tagList(q.f("tags")));
        for (String k : new String[]{"short_desc", "long_desc"}) if (q.f(k) != null) p.addProperty(k, q.f(k));
        if (days != null) p.add("workout_days", days);
        attach(s, q, p);
        p.addProperty("updated_at_utc", Store.now());
        s.programs.put(J.s(p, "uuid"), p);
    }

    private static void attach(Store s, Req q, JsonObject parent) {
        JsonArray media = J.arrOf(parent.get("media"));
        q.files.values().forEach(ups -> ups.forEach(up -> media.add(media(s, up, null, J.s(parent, "uuid"), J.s(q.user(), "uuid")))));
        parent.add("media", media);
    }

    /** A Media record for an upload or a link; file_type is KIOMediaType (1 image, also documents; 2 video; 3 Vimeo; 4 YouTube). */
    static JsonObject media(Store s, Req.Upload up, String link, String parent, String user) {
        String url = up != null ? Uploads.save(s, up) : link;
        String name = up == null ? link : up.filename == null ? "file" : up.filename;
        String lower = name.toLowerCase(Locale.ROOT);
        int type = up == null ? (lower.contains("vimeo") ? 3 : 4) : lower.matches(".*\\.(mp4|mov|m4v|3gp|mkv|webm|avi)$") ? 2 : 1;
        return J.obj("uuid", s.newId("media"), "file_name", name, "file_type", type, "file_url", url, "mobile_file_url", url,
                "parent_type", 1, "parent_uuid", parent, "source", up != null ? "upload" : "link", "user_uuid", user, "created_at_utc", Store.now());
    }

    /** media/add: the files posted with "uuid" of a program or exercise the caller may change. */
    private static JsonObject addMedia(Store s, Req q) {
        String uuid = q.f("uuid", "");
        JsonObject parent = s.programs.containsKey(uuid) ? editable(s, q, uuid) : s.exercises.get(uuid);
        if (parent == null || !Library.owners(Coach.coach(q)).contains(J.s(parent, "user_uuid"))) throw new Fail("Not found");
        if (q.files.isEmpty()) throw new Fail("Please choose a file");
        attach(s, q, parent);
        return ok("Media uploaded successfully", parent.get("media"));
    }

    /** media/delete: media_uuid from parent_uuid (either order: one caller sends them swapped). */
    private static JsonObject deleteMedia(Store s, Req q) {
        java.util.Set<String> owners = Library.owners(Coach.coach(q));
        String a = q.f("media_uuid", ""), b = q.f("parent_uuid", "");
        for (java.util.Collection<JsonObject> parents : java.util.List.of(s.programs.values(), s.exercises.values())) {
            for (JsonObject parent : parents) {
                if (!owners.contains(J.s(parent, "user_uuid"))) continue;
                JsonArray media = J.arrOf(parent.get("media"));
                for (JsonElement m : media) {
                    String id = J.s(m.getAsJsonObject(), "uuid");
                    if (a.equals(id) || b.equals(id)) {
                        media.remove(m);
                        return ok("Media deleted successfully", new JsonArray());
                    }
                }
            }
        }
        throw new Fail("Media not found");
    }

    /** program/replicate: a copy of plan_uuid for the caller (new uuids throughout); with user_id that client moves to the copy. */
    private static JsonObject replicate(Store s, Req q) {
        JsonObject me = Coach.coach(q);
        JsonObject p = Workouts.program(s, q.f("plan_uuid"));
        if (!Library.owners(me).contains(J.s(p, "user_uuid"))) throw new Fail("Workout program not found");
        String client = q.f("user_id", "");
        if (!client.isEmpty() && (s.user(client) == null || !s.mayAccess(me, client))) throw new Fail("Client not found");
        JsonObject c = J.copy(p);
        String uuid = s.newId("program");
        c.addProperty("uuid", uuid);
        c.addProperty("user_uuid", J.s(me, "uuid"));
        c.addProperty("created_at_utc", Store.now());
        c.add("assigned_to", new JsonArray());
        for (JsonElement d : J.arrOf(c.get("workout_days"))) {
            JsonObject day = d.getAsJsonObject();
            day.addProperty("uuid", s.newId("day"));
            day.addProperty("plan_uuid", uuid);
            for (JsonObject ex : Library.exercisesIn(day)) {
                ex.addProperty("uuid", s.newId("wex"));
                ex.addProperty("plan_uuid", uuid);
                ex.addProperty("workout_uuid", J.s(day, "uuid"));
            }
        }
        s.programs.put(uuid, c);
        if (!client.isEmpty()) {
            J.arrOf(p.get("assigned_to")).remove(J.el(client));
            c.getAsJsonArray("assigned_to").add(client);
            if (J.s(p, "uuid").equals(J.s(s.user(client), "workout_plan_id"))) s.user(client).addProperty("workout_plan_id", uuid);
        }
        return ok("Workout program copied", J.obj("plan_uuid", uuid, "success", true, "workout_plan", Workouts.row(c)));
    }
}

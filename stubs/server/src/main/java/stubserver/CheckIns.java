// Stand-in for the app's own backend (not the real server): check-in and questionnaire forms,
// submitted check-ins, progress photos and goals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.StubServer.ok;

final class CheckIns {
    private static final Set<String> FILE_TYPES = Set.of("file", "video", "document");

    private CheckIns() {}

    static void register(Router r, Store s) {
        r.on(q -> form(s, q, q.f("checkinid")), "checkinform");
        r.on(q -> form(s, q, q.f("initialqafid")), "initialqaform");
        r.on(q -> submit(s, q, "checkin", null), "addcheckin");
        r.on(q -> submit(s, q, "qna", null), "addinitialqa");
        r.on(q -> submit(s, q, "checkin", checkIn(s, q, q.f("checkin_uuid"))), "updatecheckin");
        r.on(q -> editForm(s, q), "editcheckin");
        r.on(q -> list(s, q, s.subject(q.me(), q.f("clientid")), "checkin"), "checkinlist");
        r.on(q -> list(s, q, null, "checkin"), "allcheckinlist");
        r.on(q -> ok("Check-in", json(s, checkIn(s, q, q.f("checkinid")))), "checkinview");
        r.on(q -> qnaView(s, q), "initialqaview");
        r.on(q -> {
            JsonObject c = checkIn(s, q, q.f("checkinid"));
            c.addProperty("is_completed", "1");
            return ok("Check-in marked as completed", new JsonArray());
        }, "checkincomplete");
        r.on(q -> {
            s.checkIns.remove(checkIn(s, q, q.f("checkinid")));
            return ok("Check-in deleted successfully", new JsonArray());
        }, "checkindelete");
        r.on(q -> formList(s, q, "checkin"), "coachcheckinlist");
        r.on(q -> formList(s, q, "qna"), "coachinitialqalist");
        r.on(q -> photos(s, q), "gallery_uploaded_time_feature");
        r.on(q -> deletePhoto(s, q), "galleryImageDelete");
        r.on(q -> {
            JsonObject who = s.subject(q.me(), q.f("client_id"));
            JsonObject g = s.goals.stream().filter(x -> J.s(who, "uuid").equals(J.s(x, "user_uuid"))).findFirst().orElse(null);
            if (g == null) throw new Fail("Goal not found");
            return ok("Goal", g);
        }, "goal/view");
        r.on(q -> saveGoal(s, q, null), "goal/add");
        r.on(q -> saveGoal(s, q, goal(s, q)), "goal/update");
        r.on(q -> {
            s.goals.remove(goal(s, q));
            return ok("Goal deleted successfully", new JsonArray());
        }, "goal/delete");
    }

    private static JsonObject form(Store s, Req q, String uuid) {
        q.me();
        JsonObject f = uuid == null ? null : s.forms.get(uuid);
        if (f == null) throw new Fail("Form not found");
        return ok(J.s(f, "title"), f);
    }

    private static JsonObject formList(Store s, Req q, String kind) {
        JsonObject me = q.me();
        List<JsonObject> list = s.forms.values().stream()
                .filter(f -> kind.equals(J.s(f, "type")) && J.s(me, "uuid").equals(J.s(f, "user_uuid"))).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No forms found");
        return StubServer.page("Forms", list, q.i("page", 1), 20);
    }

    private static JsonObject checkIn(Store s, Req q, String uuid) {
        JsonObject me = q.me();
        JsonObject c = s.checkIns.stream().filter(x -> J.s(x, "uuid").equals(uuid) || J.s(x, "id").equals(uuid)).findFirst().orElse(null);
        if (c == null || !s.mayAccess(me, J.s(c, "user_uuid"))) throw new Fail("Check-in not found");
        return c;
    }

    /** addcheckin / addinitialqa, or updatecheckin when `existing` is given: answers by field name. */
    private static JsonObject submit(Store s, Req q, String kind, JsonObject existing) {
        JsonObject me = q.me();
        String formId = existing != null ? J.s(existing, "form_uuid") : q.f(kind.equals("qna") ? "initialqafid" : "checkinid");
        JsonObject form = formId == null ? null : s.forms.get(formId);
        if (form == null) throw new Fail("Form not found");
        JsonObject answers = existing != null ? existing.getAsJsonObject("answers") : new JsonObject();
        JsonObject files = existing != null ? existing.getAsJsonObject("attachments") : new JsonObject();
        for (JsonElement e : form.getAsJsonArray("content")) {
            JsonObject field = e.getAsJsonObject();
            String name = J.s(field, "name");
            String value = q.f(name) != null ? q.f(name) : J.s(answers, name);
            boolean hasFile = files.has(name) || q.files.keySet().stream().anyMatch(k -> k.equals(name) || k.startsWith(name + "["));
            if (field.has("required") && field.get("required").getAsBoolean() && (value == null || value.isBlank()) && !hasFile) {
                throw new Fail("\"" + J.s(field, "label") + "\" is required");
            }
        }
        for (JsonElement e : form.getAsJsonArray("content")) {
            String name = J.s(e.getAsJsonObject(), "name");
            JsonArray urls = files.has(name) ? files.getAsJsonArray(name) : new JsonArray();
            q.files.forEach((key, ups) -> {
                if (key.equals(name) || key.startsWith(name + "[")) ups.forEach(up -> urls.add(Uploads.save(s, up)));
            });
            if (urls.size() > 0) files.add(name, urls);
            if (q.f(name) != null) answers.addProperty(name, q.f(name));
        }
        long date = (long) J.num(q.f("check-in_date_utc"));
        if (date <= 0) date = existing != null ? J.l(existing, "date_utc") : Store.now();
        JsonObject c = existing;
        if (c == null) {
            c = J.obj("id", String.valueOf(s.nextInt()), "uuid", s.newId(kind), "form_uuid", formId, "kind", kind,
                    "user_uuid", J.s(me, "uuid"), "username", (J.s(me, "first_name") + " " + J.s(me, "last_name")).trim(),
                    "profile", J.s(me, "profile"), "is_completed", "0", "is_draft", 0, "is_cycle", 0);
            s.checkIns.add(c);
            if (kind.equals("qna")) {
                me.addProperty("initialqa_fill", 1);
                me.addProperty("qa_isReset", 0);
            }
            s.notify(J.s(me, "coach_uuid"), me, kind.equals("qna") ? "initial_qa" : "check_in", J.s(c, "uuid"),
                    J.s(me, "first_name") + " submitted " + J.s(form, "title"));
        }
        c.addProperty("checkin_name", J.s(form, "title"));
        c.addProperty("date_utc", date);
        c.addProperty("checkin_day_utc", Store.dayName(Store.dateOf(date).getDayOfWeek()));
        c.add("answers", answers);
        c.add("attachments", files);
        String weight = J.s(answers, "weight");
        if (J.num(weight) > 0) {
            String ts = String.valueOf(Store.epoch(Store.dateOf(date)));
            String uuid = J.s(me, "uuid");
            s.weightEntries.removeIf(w -> uuid.equals(J.s(w, "user_uuid")) && ts.equals(J.s(w, "timestamp")));
            s.weightEntries.add(J.obj("user_uuid", uuid, "timestamp", ts, "value", J.num(weight), "unit", "kg"));
        }
        return ok(existing != null ? "Check-in updated successfully" : "Submitted successfully", J.obj("uuid", J.s(c, "uuid")));
    }

    /** EditCheckIn: the form's fields with the submitted answers as values (a checkbox's, a video's or a file field's as a list), plus photos/videos. */
    private static JsonObject editForm(Store s, Req q) {
        JsonObject c = checkIn(s, q, q.f("checkin_uuid")), view = json(s, c);
        JsonArray fields = J.copy(s.forms.get(J.s(c, "form_uuid"))).getAsJsonArray("content");
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String name = J.s(f, "name"), type = J.s(f, "type"), value = J.s(c.getAsJsonObject("answers"), name);
            if (value != null) f.add("value", "checkbox".equals(type) ? J.el(List.of(value.split(","))) : "video".equals(type) ? J.arr(value) : J.el(value));
            if (c.getAsJsonObject("attachments").has(name)) f.add("value", c.getAsJsonObject("attachments").get(name));
        }
        return ok("Check-in", J.obj("uuid", J.s(c, "uuid"), "fields", fields, "photos", J.arrOf(view.get("photos")), "videos", J.arrOf(view.get("videos"))));
    }

    /** KIOCheckIn with one field per question, plus photos/thumbPhotos/videos. */
    static JsonObject json(Store s, JsonObject c) {
        JsonObject form = s.forms.get(J.s(c, "form_uuid"));
        JsonArray fields = new JsonArray(), photos = new JsonArray(), videos = new JsonArray();
        for (JsonElement e : form == null ? new JsonArray() : form.getAsJsonArray("content")) {
            JsonObject f = e.getAsJsonObject();
            String name = J.s(f, "name"), type = J.s(f, "type");
            JsonArray files = c.getAsJsonObject("attachments").has(name) ? c.getAsJsonObject("attachments").getAsJsonArray(name) : new JsonArray();
            if ("file".equals(type)) photos.addAll(files);
            if ("video".equals(type) && J.s(c.getAsJsonObject("answers"), name) != null) videos.add(J.s(c.getAsJsonObject("answers"), name));
            if (FILE_TYPES.contains(type)) continue;
            String value = J.s(c.getAsJsonObject("answers"), name);
            fields.add(J.obj("label", J.s(f, "label"), "name", name, "type", type, "unit", J.s(f, "unit"),
                    "value", "checkbox".equals(type) && value != null ? J.el(List.of(value.split(","))) : J.el(value)));
        }
        JsonObject o = J.copy(c);
        o.remove("answers");
        o.remove("attachments");
        o.add("fields", fields);
        if (photos.size() > 0) {
            o.add("photos", photos);
            o.add("thumbPhotos", photos.deepCopy());
        }
        if (videos.size() > 0) o.add("videos", videos);
        return o;
    }

    private static JsonObject qnaView(Store s, Req q) {
        JsonObject me = q.me();
        String client = q.f("clientid", J.s(me, "uuid"));
        String id = q.f("initialqafid");
        JsonObject c = s.checkIns.stream().filter(x -> "qna".equals(J.s(x, "kind")) && client.equals(J.s(x, "user_uuid"))
                && (id == null || id.equals(J.s(x, "uuid")) || id.equals(J.s(x, "form_uuid")))).reduce((a, b) -> b).orElse(null);
        if (c == null || !s.mayAccess(me, client)) throw new Fail("Questionnaire not found");
        return ok("Questionnaire", json(s, c));
    }

    private static JsonObject list(Store s, Req q, JsonObject who, String kind) {
        JsonObject me = q.me();
        List<JsonObject> list = s.checkIns.stream().filter(c -> kind.equals(J.s(c, "kind")))
                .filter(c -> who != null ? J.s(who, "uuid").equals(J.s(c, "user_uuid")) : s.mayAccess(me, J.s(c, "user_uuid")))
                .sorted(Comparator.comparingLong(c -> -J.l(c, "date_utc")))
                .map(c -> {
                    JsonObject o = J.copy(c);
                    o.remove("answers");
                    o.remove("attachments");
                    return o;
                }).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("You have no checkins found");
        return StubServer.page("Check-ins", list, q.i("page", 1), 10);
    }

    /** KIOProgressPhotos: one list of photos per check-in, newest first. */
    private static JsonObject photos(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("client_id"));
        JsonArray out = new JsonArray();
        s.checkIns.stream().filter(c -> J.s(who, "uuid").equals(J.s(c, "user_uuid")))
                .sorted(Comparator.comparingLong(c -> -J.l(c, "date_utc"))).forEach(c -> {
                    JsonArray group = new JsonArray();
                    for (var e : c.getAsJsonObject("attachments").entrySet()) {
                        for (JsonElement url : e.getValue().getAsJsonArray()) {
                            group.add(J.obj("date_utc", J.l(c, "date_utc"), "photo", url.getAsString(), "thumbPhotos", url.getAsString(),
                                    "type", "qna".equals(J.s(c, "kind")) ? "QnA" : "checkin", "checkin_id", J.s(c, "uuid")));
                        }
                    }
                    if (group.size() > 0) out.add(group);
                });
        if (out.isEmpty()) throw new Fail("No progress photos found");
        return ok("Progress photos", out);
    }

    private static JsonObject deletePhoto(Store s, Req q) {
        JsonObject c = checkIn(s, q, q.f("checkin_id"));
        String name = q.f("image_name", "");
        boolean removed = false;
        for (var e : c.getAsJsonObject("attachments").entrySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement url : e.getValue().getAsJsonArray()) {
                if (!name.isEmpty() && url.getAsString().endsWith(name)) removed = true;
                else kept.add(url);
            }
            e.setValue(kept);
        }
        if (!removed) throw new Fail("Image not found");
        return ok("Image deleted successfully", new JsonArray());
    }

    private static JsonObject goal(Store s, Req q) {
        JsonObject me = q.me();
        String id = q.f("goal_id", q.f("uuid"));
        JsonObject g = s.goals.stream().filter(x -> J.s(x, "id").equals(id) || J.s(x, "uuid").equals(id)).findFirst().orElse(null);
        if (g == null || !s.mayAccess(me, J.s(g, "user_uuid"))) throw new Fail("Goal not found");
        return g;
    }

    /** goal/add or goal/update: name, date (epoch seconds or yyyy-MM-dd) and notes. */
    private static JsonObject saveGoal(Store s, Req q, JsonObject g) {
        JsonObject me = q.me();
        String name = q.f("name", q.f("title", g == null ? null : J.s(g, "name")));
        if (name == null || name.isBlank()) throw new Fail("The goal name is required");
        var date = Store.parseDate(q.f("date_utc", q.f("date")));
        if (date == null && g == null) throw new Fail("The goal date is required");
        if (g == null) {
            JsonObject who = s.subject(me, q.f("client_id", q.f("clientid")));
            s.goals.removeIf(x -> J.s(who, "uuid").equals(J.s(x, "user_uuid")));
            int id = s.nextInt();
            g = J.obj("id", String.valueOf(id), "uuid", "goal-" + id, "user_uuid", J.s(who, "uuid"), "status", "1");
            s.goals.add(g);
        }
        g.addProperty("name", name.trim());
        if (date != null) g.addProperty("date_utc", Store.epoch(date));
        if (q.f("notes") != null) g.addProperty("notes", q.f("notes"));
        return ok("Goal saved successfully", g);
    }
}

// Stand-in for the app's own backend (not the real server): workout programs, logged workouts,
// the logbook and the exercise library (the laravel "new API" paths are listed in Router.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static stubserver.StubServer.ok;

final class Workouts {
    private Workouts() {}

    static void register(Router r, Store s) {
        r.on(q -> assigned(s, q), "program/assigned", "getassignedprogram");
        r.on(q -> {
            q.me();
            JsonObject p = program(s, q.f("plan_uuid", q.f("uuid")));
            return ok(J.s(p, "title"), J.obj("workout_plan", p, "default_weight_unit", J.l(p, "default_weight_unit")));
        }, "program/view", "viewworkoutplan");
        r.on(q -> programList(s, q, p -> true), "program/list", "allworkoutplans");
        r.on(q -> assign(s, q, true), "program/assign", "assignprogram");
        r.on(q -> assign(s, q, false), "program/unassign", "removeassignedprogram");
        r.on(q -> {
            JsonObject me = q.me();
            JsonObject p = program(s, q.f("plan_uuid", q.f("uuid")));
            if (!J.s(me, "uuid").equals(J.s(p, "user_uuid"))) throw new Fail("You can't delete this program");
            s.programs.remove(J.s(p, "uuid"));
            return ok("Program deleted successfully", new JsonArray());
        }, "program/delete", "dellworkoutplan");
        r.on(q -> {
            q.me();
            JsonObject day = day(s, q.f("uuid", q.f("workout_uuid")));
            if (day == null) throw new Fail("Workout not found");
            return ok("Workout day", J.obj("workout_day", day));
        }, "workout/day", "getsingleworkoutday");
        r.on(q -> saved(s, q), "workout/saved", "getsavedworkouts");
        r.on(q -> logWorkout(s, q, null), "workout/log", "logworkout");
        r.on(q -> logWorkout(s, q, log(s, q)), "workout/log/update", "updatelogworkout");
        r.on(q -> {
            JsonObject log = log(s, q);
            return ok("Workout log", logJson(s, log));
        }, "workout/log/view", "getworkoutlog");
        r.on(q -> {
            JsonObject log = log(s, q);
            s.workoutLogs.remove(log);
            return ok("Workout log removed successfully", new JsonArray());
        }, "workout/log/remove", "removeworkoutlog");
        r.on(q -> history(s, q), "workout/log/history", "getworkoutloghistory");
        r.on(q -> previous(s, q), "workout/log/previous", "getpreviousworkoutlog");
        r.on(q -> logBook(s, q), "workout/logbook", "getlogbook");
        r.on(q -> videoLib(s, q), "exerciselist", "exercisesearch");
        r.on(q -> legacyLog(s, q), "addclient_workout_log");
        r.on(q -> oldLogs(s, q, q.f("clientid"), l -> J.s(l, "log_date").startsWith(q.f("month", "-"))), "workout_logs");
        r.on(q -> oldLogs(s, q, q.f("clientid"), l -> J.s(l, "logid").equals(q.f("id"))), "workout_logs_view");
        r.on(q -> oldLogs(s, q, null, l -> J.s(l, "plan_uuid").equals(q.f("workout_form_uuid"))
                && (q.f("day_title", "").isEmpty() || q.f("day_title").equals(J.s(l, "workout_name")))), "previous_workout_log");
        r.on(q -> oldLogBook(s, q), "client_workout_log_book");
    }

    // ---------- programs ----------

    static JsonObject program(Store s, String uuid) {
        JsonObject p = uuid == null ? null : s.programs.get(uuid);
        if (p == null) throw new Fail("Workout program not found");
        return p;
    }

    /** A workout day by uuid, from any program or saved workout. */
    static JsonObject day(Store s, String uuid) {
        for (JsonObject p : s.programs.values()) {
            for (JsonElement d : J.arrOf(p.get("workout_days"))) {
                if (d.isJsonObject() && uuid != null && uuid.equals(J.s(d.getAsJsonObject(), "uuid"))) return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject assigned(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("user_uuid", q.f("client_uuid")));
        String uuid = J.s(who, "uuid");
        JsonArray list = new JsonArray();
        s.programs.values().stream().filter(p -> J.arrOf(p.get("assigned_to")).contains(J.el(uuid)))
                .forEach(p -> list.add(J.obj("title", J.s(p, "title"), "uuid", J.s(p, "uuid"))));
        return ok(list.isEmpty() ? "No workout program is assigned to user" : "Assigned programs", J.obj("assigned_program", list));
    }

    /** The caller's programs (a client sees its coach's) that pass `filter`, as SingleWorkoutPlan rows. */
    static JsonObject programList(Store s, Req q, java.util.function.Predicate<JsonObject> filter) {
        JsonObject me = q.me();
        String owner = Store.isCoach(me) ? J.s(me, "uuid") : J.s(me, "coach_uuid");
        List<JsonObject> mine = s.programs.values().stream().filter(p -> owner != null && owner.equals(J.s(p, "user_uuid")))
                .filter(filter).map(Workouts::row).collect(Collectors.toList());
        return newPage(q, "Programs", "workout_plan", mine);
    }

    static JsonObject row(JsonObject p) {
        return J.obj("uuid", J.s(p, "uuid"), "title", J.s(p, "title"), "type", p.get("type"), "tags", p.get("tags"),
                "media", p.get("media"), "days", J.arrOf(p.get("workout_days")).size(), "user_uuid", J.s(p, "user_uuid"),
                "assigned_clients", J.arrOf(p.get("assigned_to")).size(), "is_editable", 1, "created_at_utc", J.l(p, "created_at_utc"));
    }

    /** A page in the new API's shape: {key: [...], pagination: {...}, total_records}. */
    static JsonObject newPage(Req q, String message, String key, List<?> all) {
        int page = Math.max(1, q.i("page", 1)), per = q.i("per_page", q.i("perpage", 0));
        if (per <= 0) per = 24; // the app sends 0 for "not given"
        int from = Math.min((page - 1) * per, all.size()), to = Math.min(from + per, all.size());
        return ok(message, J.obj(key, all.subList(from, to), "total_records", all.size(),
                "pagination", J.obj("current_page", page, "next_page", to < all.size() ? page + 1 : null, "per_page", per,
                        "total", (all.size() + per - 1) / per, "total_records", all.size())));
    }

    private static JsonObject assign(Store s, Req q, boolean add) {
        JsonObject me = q.me();
        String client = q.f("user_uuid", q.f("client_uuid"));
        if (!Store.isCoach(me) || client == null || !s.mayAccess(me, client) || s.user(client) == null) throw new Fail("Client not found");
        JsonObject p = program(s, q.f("program_id", q.f("plan_uuid")));
        JsonArray to = J.arrOf(p.get("assigned_to"));
        to.remove(J.el(client));
        if (add) {
            to.add(client);
            s.user(client).addProperty("workout_plan_id", J.s(p, "uuid"));
            if ("1".equals(q.f("notify_user", "0"))) s.notify(client, me, "workout_plan", J.s(p, "uuid"), "Your coach assigned you the program " + J.s(p, "title"));
        } else if (J.s(p, "uuid").equals(J.s(s.user(client), "workout_plan_id"))) {
            s.user(client).remove("workout_plan_id");
        }
        p.add("assigned_to", to);
        return ok(add ? "Program assigned successfully" : "Program removed successfully", new JsonArray());
    }

    private static JsonObject saved(Store s, Req q) {
        JsonObject me = q.me();
        String uuid = J.s(me, "uuid");
        List<JsonObject> list = s.workoutLogs.stream().filter(l -> uuid.equals(J.s(l, "user_uuid")) && "1".equals(J.s(l, "save_workout")))
                .map(l -> J.obj("uuid", J.s(l, "workout_uuid"), "title", J.s(l, "workout_name"), "plan_uuid", J.s(l, "plan_uuid"),
                        "created", J.s(l, "log_date"), "is_editable", 1, "tags", new JsonArray(),
                        "no_of_exercise", exercisesOf(l).size()))
                .collect(Collectors.toList());
        return newPage(q, "Saved workouts", "workouts", list);
    }

    // ---------- logs ----------

    private static JsonObject log(Store s, Req q) {
        JsonObject me = q.me();
        String id = q.f("workoutlogid", q.f("logid"));
        JsonObject log = s.workoutLogs.stream().filter(l -> J.s(l, "logid").equals(id)).findFirst().orElse(null);
        if (log == null || !s.mayAccess(me, J.s(log, "user_uuid"))) throw new Fail("Workout log not found");
        return log;
    }

    /** logWorkout (new log) or updateLogWorkout (`log` given). The caller logs for itself or a client. */
    private static JsonObject logWorkout(Store s, Req q, JsonObject log) {
        JsonObject me = q.me();
        String workoutUuid = q.f("workout_uuid", log == null ? null : J.s(log, "workout_uuid"));
        JsonObject day = day(s, workoutUuid);
        if (day == null && log == null && !"1".equals(q.f("save_workout"))) throw new Fail("Workout not found");
        String exercises = q.f("exercise_list");
        JsonElement list = J.parse(exercises);
        if (exercises != null && list == null) throw new Fail("Invalid exercise list");
        LocalDate date = Store.parseDate(q.f("log_date_utc"));
        if (date == null) date = log != null ? Store.dateOf(J.l(log, "log_date_utc")) : Store.today();
        if (log == null) {
            JsonObject who = s.subject(me, q.f("client_uuid", q.f("user_uuid")));
            String planUuid = q.f("plan_uuid", day == null ? "" : J.s(day, "plan_uuid"));
            JsonObject plan = s.programs.get(planUuid);
            log = J.obj("logid", String.valueOf(s.nextInt()), "user_uuid", J.s(who, "uuid"), "plan_uuid", planUuid,
                    "workoutplan_name", plan == null ? null : J.s(plan, "title"), "created_at_utc", Store.now());
            s.workoutLogs.add(log);
            if (!Store.isCoach(me) && J.s(me, "coach_uuid") != null) {
                s.notify(J.s(me, "coach_uuid"), me, "workout_log", J.s(log, "logid"),
                        J.s(me, "first_name") + " logged " + q.f("workout_name", day == null ? "a workout" : J.s(day, "title")));
            }
        }
        log.addProperty("workout_uuid", workoutUuid);
        log.addProperty("workout_name", q.f("workout_name", day == null ? J.s(log, "workout_name") : J.s(day, "title")));
        log.addProperty("log_date_utc", Store.epoch(date));
        log.addProperty("log_date", date.toString());
        for (String k : new String[]{"difficulty_level", "total_time", "notes", "save_workout", "program_type"}) {
            if (q.f(k) != null) log.addProperty(k, q.f(k));
        }
        if (list != null) log.add("exercise_list", list);
        log.addProperty("updated_at_utc", Store.now());
        return ok("Workout logged successfully", J.obj("logid", J.s(log, "logid"), "workout_uuid", workoutUuid));
    }

    /** KIOWorkoutLog: the posted exercise list, in groups, when it has the plan's sections, else the day's list. */
    private static JsonObject logJson(Store s, JsonObject log) {
        JsonElement list = log.get("exercise_list");
        if (list == null || !list.isJsonObject() || !(list.getAsJsonObject().has("workout") || list.getAsJsonObject().has("warmup"))) {
            JsonObject day = day(s, J.s(log, "workout_uuid"));
            list = day == null ? J.obj("warmup", J.arr(), "workout", J.arr(), "cooldown", J.arr()) : day.get("exercise_list");
        } else {
            JsonObject posted = list.getAsJsonObject();
            list = J.obj("warmup", groups(posted.get("warmup")), "workout", groups(posted.get("workout")), "cooldown", groups(posted.get("cooldown")));
        }
        return J.obj("logid", J.s(log, "logid"), "log_date_utc", J.l(log, "log_date_utc"), "workout_uuid", J.s(log, "workout_uuid"),
                "user_uuid", J.s(log, "user_uuid"), "plan_uuid", J.s(log, "plan_uuid"), "workout_name", J.s(log, "workout_name"),
                "difficulty_level", (int) J.d(log, "difficulty_level"), "notes", J.s(log, "notes"),
                "total_time", (long) J.d(log, "total_time"), "exercise_list", list);
    }

    private static JsonObject history(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("user_uuid", q.f("client_uuid")));
        LocalDate from = Store.parseDate(q.f("date_from", q.f("start_date")));
        LocalDate to = Store.parseDate(q.f("date_to", q.f("end_date")));
        String month = q.f("month_year");
        if (from == null && month != null && month.matches("\\d{2}/\\d{4}")) {
            YearMonth ym = YearMonth.parse(month, DateTimeFormatter.ofPattern("MM/yyyy"));
            from = ym.atDay(1);
            to = ym.atEndOfMonth();
        }
        LocalDate f = from, t = to;
        List<JsonObject> list = s.workoutLogs.stream().filter(l -> J.s(who, "uuid").equals(J.s(l, "user_uuid")))
                .filter(l -> {
                    LocalDate d = Store.dateOf(J.l(l, "log_date_utc"));
                    return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
                })
                .sorted(Comparator.comparingLong(l -> -J.l(l, "log_date_utc")))
                .map(l -> J.obj("logid", J.s(l, "logid"), "user_uuid", J.s(l, "user_uuid"), "workout_uuid", J.s(l, "workout_uuid"),
                        "workout_name", J.s(l, "workout_name"), "plan_uuid", J.s(l, "plan_uuid"), "workoutplan_name", J.s(l, "workoutplan_name"),
                        "created_at_utc", J.l(l, "log_date_utc"), "created_at_local", J.s(l, "log_date")))
                .collect(Collectors.toList());
        return ok(list.isEmpty() ? "No workout logs found" : "Workout logs", list);
    }

    /** A posted section (workout's [[exercise]], warmup's and cooldown's [exercise]) as the readers' groups {type, list}. */
    private static JsonArray groups(JsonElement section) {
        JsonArray out = new JsonArray();
        for (JsonElement g : J.arrOf(section)) {
            JsonArray list = new JsonArray();
            (g.isJsonArray() ? g.getAsJsonArray() : J.arr(g)).forEach(e -> list.add(logged(e.getAsJsonObject())));
            if (list.isEmpty()) continue;
            int type = (int) J.d(list.get(0).getAsJsonObject(), "group_type");
            out.add(J.obj("type", Library.GROUPS[type >= 1 && type <= 3 ? type : 1], "list", list));
        }
        return out;
    }

    /** A posted exercise as WorkoutExercise reads it: the uuid of its workout exercise, and its sets' number fields
     *  (LogedData's Int/Float) left out when posted blank (a set's "sets" is posted as ""). */
    private static JsonObject logged(JsonObject posted) {
        JsonObject ex = J.copy(posted);
        if (J.s(ex, "uuid") == null) ex.addProperty("uuid", J.s(ex, "workout_exercise_uuid"));
        for (JsonElement set : J.arrOf(ex.get("logged_data"))) {
            for (String k : new String[]{"sets", "weight", "weight_unit", "bodyweight", "log_time", "is_logged", "time_period"}) {
                if (set.isJsonObject() && "".equals(J.s(set.getAsJsonObject(), k))) set.getAsJsonObject().remove(k);
            }
        }
        return ex;
    }

    /** Every object in a posted exercise list that carries "logged_data" (one per exercise). */
    static List<JsonObject> exercisesOf(JsonObject log) {
        List<JsonObject> out = new ArrayList<>();
        collect(log.get("exercise_list"), out);
        return out;
    }

    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e == null) return;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collect(x, out));
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("logged_data") && o.get("logged_data").isJsonArray()) out.add(o);
            else o.entrySet().forEach(x -> collect(x.getValue(), out));
        }
    }

    private static JsonObject previous(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("user_uuid"));
        String workout = q.f("workout_uuid", q.f("uuid"));
        JsonObject last = null;
        for (JsonObject l : s.workoutLogs) {
            if (J.s(who, "uuid").equals(J.s(l, "user_uuid")) && workout != null && workout.equals(J.s(l, "workout_uuid"))
                    && (last == null || J.l(l, "log_date_utc") >= J.l(last, "log_date_utc"))) last = l;
        }
        if (last == null) throw new Fail("No previous workout log found");
        JsonArray items = new JsonArray();
        int order = 0;
        for (JsonObject ex : exercisesOf(last)) {
            items.add(J.obj("logid", J.s(last, "logid"), "workout_exercise_uuid", J.s(ex, "workout_exercise_uuid") != null ? J.s(ex, "workout_exercise_uuid") : J.s(ex, "uuid"),
                    "exercise_uuid", J.s(ex, "exercise_uuid"), "exercise_name", J.s(ex, "exercise_name"),
                    "exercise_type", (int) J.d(ex, "exercise_type"), "exercise_order", ++order,
                    "logged_data", logged(ex).get("logged_data"), "achievement", new JsonArray()));
        }
        return ok("Previous workout log", items);
    }

    private static JsonObject logBook(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("user_uuid"));
        String exercise = q.f("exercise_uuid", q.f("exercise_id"));
        String workout = q.f("workout_uuid");
        LocalDate from = Store.parseDate(q.f("startdate")), to = Store.parseDate(q.f("enddate"));
        JsonArray logged = new JsonArray(), workouts = new JsonArray(), points = new JsonArray();
        List<String> seen = new ArrayList<>();
        s.workoutLogs.stream().filter(l -> J.s(who, "uuid").equals(J.s(l, "user_uuid")))
                .sorted(Comparator.comparingLong(l -> -J.l(l, "log_date_utc"))).forEach(l -> {
                    LocalDate d = Store.dateOf(J.l(l, "log_date_utc"));
                    if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) return;
                    for (JsonObject ex : exercisesOf(l)) {
                        if (exercise != null && !exercise.isEmpty() && !exercise.equals(J.s(ex, "exercise_uuid"))) continue;
                        if (!seen.contains(J.s(l, "workout_uuid"))) {
                            seen.add(J.s(l, "workout_uuid"));
                            workouts.add(J.obj("workout_uuid", J.s(l, "workout_uuid"), "workout_name", J.s(l, "workout_name")));
                        }
                        if (workout != null && !workout.isEmpty() && !workout.equals(J.s(l, "workout_uuid"))) continue;
                        JsonObject row = logged(ex);
                        row.addProperty("workout_name", J.s(l, "workout_name"));
                        row.addProperty("workout_uuid", J.s(l, "workout_uuid"));
                        row.addProperty("created_at_utc", J.l(l, "log_date_utc"));
                        logged.add(row);
                        double best = 0;
                        for (JsonElement set : J.arrOf(ex.get("logged_data"))) {
                            if (set.isJsonObject()) best = Math.max(best, J.d(set.getAsJsonObject(), "weight"));
                        }
                        points.add(J.obj("label", d.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)), "value", (int) Math.round(best),
                                "date_utc", J.l(l, "log_date_utc")));
                    }
                });
        return ok("Log book", J.obj("logged_workouts", logged, "workoutlistdata", workouts,
                "graphs", J.arr(J.obj("title", "Max weight", "data", points))));
    }

    // ---------- the old API's logs ----------

    /** addclient_workout_log: workout_data [{name, exercises_list [{exercises, id, notes, logged_sets, sub_exercise}], ...}], kept as a log of the new API. */
    private static JsonObject legacyLog(Store s, Req q) {
        JsonObject me = q.me();
        JsonArray data = J.arrOf(J.parse(q.f("workout_data")));
        if (data.isEmpty() || !data.get(0).isJsonObject()) throw new Fail("Invalid workout data");
        JsonObject w = data.get(0).getAsJsonObject();
        JsonArray list = new JsonArray();
        flatten(J.arrOf(w.get("exercises_list")), list);
        JsonObject log = J.obj("logid", String.valueOf(s.nextInt()), "user_uuid", J.s(me, "uuid"), "plan_uuid", q.f("workout_form_uuid"),
                "workoutplan_name", q.f("title"), "workout_name", J.s(w, "name"), "log_date_utc", Store.epoch(Store.today()),
                "log_date", Store.today().toString(), "total_time", J.s(w, "total_time"), "difficulty_level", J.s(w, "difficulty_level"),
                "exercise_list", J.obj("other", list), "created_at_utc", Store.now());
        s.workoutLogs.add(log);
        return ok("Workout logged successfully", new JsonArray());
    }

    private static void flatten(JsonArray exercises, JsonArray out) {
        for (JsonElement e : exercises) {
            JsonObject ex = e.getAsJsonObject();
            out.add(J.obj("exercise_uuid", J.s(ex, "id"), "exercise_name", J.s(ex, "exercises"), "exercise_type", 1,
                    "notes", J.s(ex, "notes"), "logged_data", J.arrOf(ex.get("logged_sets"))));
            flatten(J.arrOf(ex.get("sub_exercise")), out);
        }
    }

    /** The logs of `clientid` (or the caller) that pass `filter`, newest first, as the old API's KIOLoggedWorkout. */
    private static JsonObject oldLogs(Store s, Req q, String clientid, java.util.function.Predicate<JsonObject> filter) {
        JsonObject who = s.subject(q.me(), clientid);
        List<JsonObject> list = s.workoutLogs.stream().filter(l -> J.s(who, "uuid").equals(J.s(l, "user_uuid"))).filter(filter)
                .sorted(Comparator.comparingLong(l -> -J.l(l, "log_date_utc"))).map(l -> {
                    String on = J.s(l, "log_date") + " 00:00:00";
                    JsonArray exercises = new JsonArray();
                    for (JsonObject ex : exercisesOf(l)) {
                        exercises.add(J.obj("uuid", J.s(ex, "exercise_uuid"), "excId", J.s(ex, "exercise_uuid"), "excname", J.s(ex, "exercise_name"),
                                "notes", J.s(ex, "notes"), "created_on", on, "workout_data", ex.get("logged_data")));
                    }
                    return J.obj("id", J.s(l, "logid"), "created_on", on, "workout_form_uuid", J.s(l, "plan_uuid"),
                            "workout_title", J.s(l, "workoutplan_name"), "day_title", J.s(l, "workout_name"), "exercises_list", exercises,
                            "total_time", J.s(l, "total_time"), "difficulty_level", J.s(l, "difficulty_level"));
                }).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No workout logs found");
        return ok("Workout logs", list);
    }

    /** client_workout_log_book: one exercise's sets a log (volums) and its best set a day (graph_volums). */
    private static JsonObject oldLogBook(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("clientid"));
        String exercise = q.f("exercise_id", "");
        JsonArray rows = new JsonArray(), graph = new JsonArray();
        s.workoutLogs.stream().filter(l -> J.s(who, "uuid").equals(J.s(l, "user_uuid")))
                .sorted(Comparator.comparingLong(l -> J.l(l, "log_date_utc"))).forEach(l -> {
                    for (JsonObject ex : exercisesOf(l)) {
                        if (!exercise.equals(J.s(ex, "exercise_uuid"))) continue;
                        JsonObject best = null;
                        for (JsonElement set : J.arrOf(ex.get("logged_data"))) {
                            JsonObject o = set.getAsJsonObject();
                            rows.add(J.obj("day_title", J.s(l, "workout_name"), "date", J.s(l, "log_date"), "sets", 1,
                                    "reps", J.d(o, "reps"), "weight", J.d(o, "weight"), "weight_unit", J.s(o, "weight_unit")));
                            if (best == null || J.d(o, "weight") > J.d(best, "weight")) best = o;
                        }
                        if (best != null) graph.add(J.obj("day_title", J.s(l, "workout_name"), "date", J.s(l, "log_date"), "weight", J.d(best, "weight")));
                    }
                });
        if (rows.isEmpty()) throw new Fail("No logs found");
        return ok("Log book", J.obj("volums", rows, "graph_volums", graph));
    }

    // ---------- exercise library ----------

    private static boolean matches(JsonObject e, String text) {
        if (text.isEmpty()) return true;
        for (String t : text.split(",")) {
            String w = t.trim();
            if (w.isEmpty()) continue;
            if (J.s(e, "title").toLowerCase(Locale.ROOT).contains(w)) return true;
            for (JsonElement tag : J.arrOf(e.get("tags"))) if (tag.getAsString().toLowerCase(Locale.ROOT).contains(w)) return true;
        }
        return false;
    }

    /** The old exercise library (model.KIOExercise shape), 20 a page. */
    private static JsonObject videoLib(Store s, Req q) {
        q.me();
        String text = q.f("search_text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = s.exercises.values().stream().filter(e -> matches(e, text))
                .map(e -> J.obj("id", J.s(e, "id"), "uuid", J.s(e, "uuid"), "excId", J.s(e, "uuid"), "name", J.s(e, "title"),
                        "tags", String.join(",", J.arrOf(e.get("tags")).asList().stream().map(JsonElement::getAsString).collect(Collectors.toList())),
                        "sets", J.s(e, "sets"), "reps", J.s(e, "reps"), "rest_period", J.s(e, "rest_period"), "notes", J.s(e, "notes"),
                        "video", "", "video_type", "", "image", ""))
                .collect(Collectors.toList());
        if (hits.isEmpty()) throw new Fail("No exercises found");
        return StubServer.page("Exercises", hits, q.i("page", 1), 20);
    }
}

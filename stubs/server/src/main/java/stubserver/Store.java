// Stand-in for the app's own backend (not the real server): the in-memory data. Records are Gson
// JsonObjects named with the app's JSON keys, so handlers answer from them as they are and tests
// can read what the app posted (e.g. store.waterEntries, store.workoutLogs, store.checkIns).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class Store {
    public static final String COACH_UUID = "coach-0001";
    public static final String CLIENT_UUID = "client-0001";
    public static final String CLIENT_EMAIL = "client@kahunas.test";
    public static final String CLIENT_PASSWORD = "client123";
    public static final String COACH_EMAIL = "coach@kahunas.test";
    public static final String COACH_PASSWORD = "coach123";
    public static final String CLIENT_TOKEN = "tok-client-0001";
    public static final String COACH_TOKEN = "tok-coach-0001";
    public static final String PROGRAM_UUID = "program-0001";
    public static final String WORKOUT_DAY_UUID = "day-0001";
    public static final String DIET_PLAN_UUID = "dietplan-0001";
    public static final String CHECKIN_FORM_UUID = "form-0001";
    public static final String QNA_FORM_UUID = "qna-0001";
    public static final String HABIT_FORM_UUID = "habit-0001";

    /** Users by uuid; "password" is never sent out. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session token -> user uuid. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** user uuid -> push token sent by devicetokenupdate / login. */
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    // The lists are copy-on-write: the tests read them while the server thread writes them.
    public final List<JsonObject> waterEntries = new CopyOnWriteArrayList<>();
    public final List<JsonObject> weightEntries = new CopyOnWriteArrayList<>();
    public final List<JsonObject> stepEntries = new CopyOnWriteArrayList<>();
    public final List<JsonObject> dailyHabitLogs = new CopyOnWriteArrayList<>();
    public final Map<String, JsonObject> foods = new LinkedHashMap<>();
    public final Map<String, JsonObject> dietPlans = new LinkedHashMap<>();
    public final Map<String, JsonObject> supplementPlans = new LinkedHashMap<>();
    public final List<JsonObject> nutritionLogs = new CopyOnWriteArrayList<>();
    /** Workout programs (new API WorkoutPlan shape, with workout_days). */
    public final Map<String, JsonObject> programs = new LinkedHashMap<>();
    /** Exercise library (new API KIOExercise shape; exerciselist maps it to the old shape). */
    public final Map<String, JsonObject> exercises = new LinkedHashMap<>();
    public final List<JsonObject> workoutLogs = new CopyOnWriteArrayList<>();
    /** Coach circuits (newModels.Circuit shape) and saved workout-day templates (WorkoutDay shape) by uuid. */
    public final Map<String, JsonObject> circuits = new LinkedHashMap<>();
    public final Map<String, JsonObject> templates = new LinkedHashMap<>();
    /** Body parts an exercise can train (CEBodyPart shape: bodypart_id, title). */
    public final List<JsonObject> bodyParts = new CopyOnWriteArrayList<>();
    /** Logged LISS/HIIT cardio (KIOLoggedCardio shape plus user_uuid). */
    public final List<JsonObject> cardioLogs = new CopyOnWriteArrayList<>();
    /** Check-in, questionnaire and daily-habit forms (KIOCheckInForm shape) by uuid. */
    public final Map<String, JsonObject> forms = new LinkedHashMap<>();
    /** Submitted weekly check-ins and questionnaires (KIOCheckIn shape plus "answers"). */
    public final List<JsonObject> checkIns = new CopyOnWriteArrayList<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<JsonObject> eventTypes = new CopyOnWriteArrayList<>();
    public final List<JsonObject> notifications = new CopyOnWriteArrayList<>();
    public final List<JsonObject> vault = new CopyOnWriteArrayList<>();
    public final List<JsonObject> packages = new CopyOnWriteArrayList<>();
    public final List<JsonObject> goals = new CopyOnWriteArrayList<>();
    public final List<JsonObject> bunnyLibraries = new CopyOnWriteArrayList<>();
    public final List<JsonObject> bunnyVideos = new CopyOnWriteArrayList<>();
    public final List<JsonObject> chatMedia = new CopyOnWriteArrayList<>();
    /** Uploaded files by name, served at {@link #baseUrl}uploads/name. */
    public final Map<String, Req.Upload> uploads = new LinkedHashMap<>();
    /** Every request received: method, prefix, route and text fields. */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    public JsonObject featureFlags;
    public JsonObject appModules;
    public JsonObject coachSettings;
    /** Root URL of the running server, used in the links it hands out. */
    public String baseUrl = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/";
    private int counter;

    Store() {
        reset();
    }

    /** Drops everything and loads the seed again. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        deviceTokens.clear();
        waterEntries.clear();
        weightEntries.clear();
        stepEntries.clear();
        dailyHabitLogs.clear();
        foods.clear();
        dietPlans.clear();
        supplementPlans.clear();
        nutritionLogs.clear();
        programs.clear();
        exercises.clear();
        workoutLogs.clear();
        circuits.clear();
        templates.clear();
        bodyParts.clear();
        cardioLogs.clear();
        forms.clear();
        checkIns.clear();
        events.clear();
        eventTypes.clear();
        notifications.clear();
        vault.clear();
        packages.clear();
        goals.clear();
        bunnyLibraries.clear();
        bunnyVideos.clear();
        chatMedia.clear();
        uploads.clear();
        requests.clear();
        counter = 1000;
        Seed.load(this);
    }

    // ---------- lookups ----------

    public JsonObject user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : user(sessions.get(token));
    }

    public JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(J.s(u, "email"))) return u;
        }
        return null;
    }

    public List<JsonObject> clientsOf(String coachUuid) {
        return users.values().stream()
                .filter(u -> coachUuid.equals(J.s(u, "coach_uuid")))
                .collect(Collectors.toList());
    }

    static boolean isCoach(JsonObject u) {
        return u != null && !"user".equals(J.s(u, "company"));
    }

    /** Whether `me` may act for user `uuid`: itself, or the coach of that client. */
    boolean mayAccess(JsonObject me, String uuid) {
        if (uuid == null || uuid.isBlank() || uuid.equals(J.s(me, "uuid"))) return true;
        JsonObject other = user(uuid);
        return other != null && J.s(me, "uuid").equals(J.s(other, "coach_uuid"));
    }

    /** The user a request is about: the given uuid if the caller may see it, else the caller. */
    JsonObject subject(JsonObject me, String uuid) {
        if (uuid == null || uuid.isBlank()) return me;
        if (!mayAccess(me, uuid) || user(uuid) == null) throw new Fail("Client not found");
        return user(uuid);
    }

    // ---------- ids and time ----------

    synchronized int nextInt() {
        return ++counter;
    }

    String newId(String prefix) {
        return prefix + "-" + nextInt();
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static long epoch(LocalDate d) {
        return d.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    static LocalDate dateOf(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** Reads a date sent as epoch seconds/millis or as text starting "yyyy-MM-dd"; null if neither. */
    static LocalDate parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.matches("-?\\d+(\\.\\d+)?")) {
            long v = (long) Double.parseDouble(s);
            return dateOf(v > 100_000_000_000L ? v / 1000 : v);
        }
        try {
            return LocalDate.parse(s.length() >= 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String dayName(DayOfWeek d) {
        return d.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    // ---------- users as sent to the app ----------

    /** KIOUser JSON for someone else: no password and no session token. */
    JsonObject userJson(JsonObject u) {
        JsonObject o = ownUserJson(u);
        o.remove("user_token");
        return o;
    }

    /** KIOUser JSON for the user itself: the stored user without its password, plus values worked out from the store. */
    JsonObject ownUserJson(JsonObject u) {
        JsonObject o = J.copy(u);
        o.remove("password");
        String uuid = J.s(u, "uuid");
        String full = (J.s(u, "first_name") + " " + J.s(u, "last_name")).trim();
        o.addProperty("user_type", J.s(u, "company"));
        o.addProperty("fullName", full);
        o.addProperty("name", full);
        if (u.has("created_at_utc")) o.addProperty("totalWeeks", String.valueOf((now() - J.l(u, "created_at_utc")) / (7 * 86400)));
        o.addProperty("unread_notification_count",
                notifications.stream().filter(n -> uuid.equals(J.s(n, "receiver_uuid")) && "0".equals(J.s(n, "status"))).count());
        o.add("bunny", bunnyKeys());
        if (!isCoach(u)) {
            o.addProperty("workoutplanName", titleOf(programs.get(J.s(u, "workout_plan_id"))));
            o.addProperty("dietplanName", titleOf(dietPlans.get(J.s(u, "diet_plan_id"))));
            o.addProperty("supplementplanName", titleOf(supplementPlans.get(J.s(u, "supplement_plan_id"))));
            o.addProperty("checkinName", titleOf(forms.get(J.s(u, "check_in_form_id"))));
            o.addProperty("questionnairesname", titleOf(forms.get(J.s(u, "questionnaire_form_id"))));
            o.addProperty("habit_form_title", titleOf(forms.get(J.s(u, "habit_form_id"))));
            JsonObject goal = goals.stream().filter(g -> uuid.equals(J.s(g, "user_uuid"))).findFirst().orElse(null);
            if (goal != null) {
                o.addProperty("goal_title", J.s(goal, "name"));
                o.addProperty("goal_countdown", dateOf(J.l(goal, "date_utc")).toString());
            }
            JsonArray plans = new JsonArray();
            programs.values().stream().filter(p -> J.arrOf(p.get("assigned_to")).contains(J.el(uuid))).forEach(p -> plans.add(Coach.oldProgram(p)));
            o.add("workout_plans", plans);
            nextWorkout(o, uuid, programs.get(J.s(u, "workout_plan_id")));
            JsonObject freq = checkInFrequency(uuid, J.s(u, "check_in_day"));
            if (freq != null) o.add("checkInFrequencyData", freq);
            o.addProperty("water_tracker_log", u.has("water_tracker") && u.get("water_tracker").isJsonObject());
            JsonObject wt = J.copy(u.getAsJsonObject("water_tracker"));
            if (wt != null) {
                wt.addProperty("quantity", waterTotal(uuid, today()));
                o.add("water_tracker", wt);
            }
            o.addProperty("is_today_habit_saved", dailyHabitLogs.stream()
                    .anyMatch(l -> uuid.equals(J.s(l, "user_uuid")) && today().toString().equals(J.s(l, "date"))) ? 1 : 0);
        }
        return o;
    }

    /** next_workout and preparedNextDay: the first training day after the last one logged from the plan. */
    private void nextWorkout(JsonObject o, String uuid, JsonObject plan) {
        if (plan == null) return;
        JsonArray days = J.arrOf(plan.get("workout_days"));
        int last = -1;
        long at = -1;
        for (JsonObject l : workoutLogs) {
            if (!uuid.equals(J.s(l, "user_uuid")) || !J.s(plan, "uuid").equals(J.s(l, "plan_uuid")) || J.l(l, "log_date_utc") < at) continue;
            for (int i = 0; i < days.size(); i++) {
                if (String.valueOf(J.s(l, "workout_uuid")).equals(J.s(days.get(i).getAsJsonObject(), "uuid"))) {
                    last = i;
                    at = J.l(l, "log_date_utc");
                }
            }
        }
        for (int i = 1; i <= days.size(); i++) {
            int k = (last + i) % days.size();
            JsonObject d = days.get(k).getAsJsonObject();
            if (J.l(d, "is_restday") == 1) continue;
            o.add("next_workout", J.obj("assigned_workout_program", J.s(plan, "title"), "next_workout_name", J.s(d, "title")));
            o.add("preparedNextDay", J.obj("plan_uuid", J.s(plan, "uuid"), "day_title", J.s(d, "title"), "day_position", k,
                    "program_title", J.s(plan, "title")));
            return;
        }
    }

    /** Weekly check-ins due on checkInDay: the last one due, four before it and four to come; missed when none was sent within a week of it. */
    private JsonObject checkInFrequency(String uuid, String checkInDay) {
        DayOfWeek dow;
        try {
            dow = DayOfWeek.valueOf(String.valueOf(checkInDay).trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
        LocalDate last = today().with(java.time.temporal.TemporalAdjusters.previousOrSame(dow));
        java.util.function.Function<LocalDate, JsonObject> due = d -> J.obj("day_of_week", dayName(dow), "date", d.toString(),
                "timestamp_utc", epoch(d), "missed", d.isBefore(today().plusDays(1)) && checkIns.stream().noneMatch(c ->
                        uuid.equals(J.s(c, "user_uuid")) && "checkin".equals(J.s(c, "kind"))
                                && Math.abs(J.l(c, "date_utc") - epoch(d)) < 7 * 86400));
        JsonArray past = new JsonArray(), upcoming = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            past.add(due.apply(last.minusWeeks(i)));
            upcoming.add(due.apply(last.plusWeeks(i)));
        }
        return J.obj("last_checkin", due.apply(last), "past", past, "upcoming", upcoming);
    }

    private static String titleOf(JsonObject o) {
        return o == null ? null : J.s(o, "title");
    }

    JsonArray bunnyKeys() {
        JsonArray a = new JsonArray();
        bunnyLibraries.forEach(l -> a.add(J.copy(l)));
        return a;
    }

    /** Water drunk on a day: the latest total posted for that day (each post sends the new total). */
    double waterTotal(String userUuid, LocalDate day) {
        double total = 0;
        for (JsonObject e : waterEntries) {
            if (userUuid.equals(J.s(e, "user_uuid")) && day.toString().equals(J.s(e, "date"))) total = J.d(e, "quantity");
        }
        return total;
    }

    // ---------- notifications ----------

    /** The app's NotificationType codes, which KIONotification.openNotification opens a notification by. */
    private static final Map<String, String> NOTIFICATION_TYPES = Map.of("initial_qa", "1", "check_in", "3", "diet_plan", "4",
            "workout_plan", "6", "supplement_plan", "7", "workout_log", "11");

    void notify(String receiver, JsonObject sender, String type, String redirectId, String message) {
        if (receiver == null || user(receiver) == null) return;
        notifications.add(0, J.obj(
                "notification_id", String.valueOf(nextInt()),
                "username", sender == null ? "Coach" : (J.s(sender, "first_name") + " " + J.s(sender, "last_name")).trim(),
                "message", message,
                "type_uuid", redirectId,
                "status", "0",
                "sender_uuid", sender == null ? null : J.s(sender, "uuid"),
                "receiver_uuid", receiver,
                "created_on", Instant.now().toString().substring(0, 19).replace('T', ' '),
                "type", NOTIFICATION_TYPES.getOrDefault(type, type),
                "redirectid", redirectId));
    }

    // ---------- request log ----------

    void log(Req r) {
        JsonObject f = new JsonObject();
        r.fields.forEach((k, v) -> f.add(k, v.size() == 1 ? J.el(v.get(0)) : J.el(v)));
        r.files.forEach((k, v) -> f.addProperty(k, "[file " + v.get(0).filename + ", " + v.get(0).bytes.length + " bytes]"));
        requests.add(J.obj("method", r.method, "prefix", r.prefix, "route", r.route, "fields", f,
                "json", r.json));
    }

    /** Requests received for a route, oldest first. */
    public List<JsonObject> requestsTo(String route) {
        return requests.stream().filter(q -> route.equalsIgnoreCase(J.s(q, "route"))).collect(Collectors.toList());
    }
}

// Stand-in for the app's own backend (not the real server): dashboard data - weight/steps graphs,
// daily habits and the water tracker (v2 JSON endpoints, Bearer token).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.ok;

final class Dashboard {
    private static final String[] WEEK = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    private Dashboard() {}

    static void register(Router r, Store s) {
        r.on(q -> graphData(s, q, q.param(0), q.f("user_uuid"), q.f("start_date_utc"), q.f("end_date_utc")), "clientGraphData/*");
        r.on(q -> graph(s, q, q.param(0)), "graph/*");
        r.on(q -> {
            s.subject(q.me(), q.f("client_id"));
            return ok("Graphs", J.arr(J.obj("name", "Weight", "type", "weight", "order", 1),
                    J.obj("name", "Steps", "type", "steps", "order", 2), J.obj("name", "Water", "type", "water", "order", 3)));
        }, "graph");
        r.on(q -> habitHistory(s, q.me()), "dailyHabitsClientHistory");
        r.on(q -> trackWater(s, q), "v2/water-tracker/track");
        r.on(q -> loggedWater(s, q), "v2/water-tracker/logged-data");
        r.on(q -> weekHabits(s, q), "dailyhabitsclient");
        r.on(q -> dailyWeight(s, q), "dailyhabitsclientweight");
        r.on(q -> {
            q.me();
            JsonObject form = s.forms.get(q.f("habit_form_id", Store.HABIT_FORM_UUID));
            if (form == null) throw new Fail("Daily habit form not found");
            return ok("Daily habit form", form.getAsJsonArray("content"));
        }, "coachviewdailyhabitsform");
        r.on(q -> saveHabits(s, q), "adddailyhabits", "dailyhabitsclientsave");
    }

    private static JsonObject graphData(Store s, Req q, String type, String userUuid, String from, String to) {
        JsonObject who = s.subject(q.me(), userUuid);
        String uuid = J.s(who, "uuid");
        List<JsonObject> source;
        if ("steps".equalsIgnoreCase(type)) source = s.stepEntries;
        else if ("weight".equalsIgnoreCase(type)) source = s.weightEntries;
        else if ("water".equalsIgnoreCase(type)) source = waterPoints(s, uuid);
        else throw new Fail("Unknown graph type " + type);
        LocalDate start = Store.parseDate(from), end = Store.parseDate(to);
        JsonArray out = new JsonArray();
        source.stream().filter(e -> uuid.equals(J.s(e, "user_uuid")))
                .filter(e -> {
                    LocalDate d = Store.dateOf(J.l(e, "timestamp"));
                    return (start == null || !d.isBefore(start)) && (end == null || !d.isAfter(end));
                })
                .sorted(Comparator.comparingLong(e -> J.l(e, "timestamp")))
                .forEach(e -> out.add(J.obj("timestamp", J.s(e, "timestamp"), "value", J.d(e, "value"), "unit", J.s(e, "unit"))));
        return ok("Graph data", out);
    }

    /** graph/{type} (a coach's client Data tab): the week (Sunday to Saturday) or month of date_utc, as KIODailyWeightItem {label, weight, unit}. */
    private static JsonObject graph(Store s, Req q, String type) {
        LocalDate day = Store.parseDate(q.f("date_utc"));
        if (day == null) day = Store.today();
        boolean month = "month".equals(q.f("type"));
        LocalDate from = month ? day.withDayOfMonth(1) : day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        LocalDate to = month ? from.plusMonths(1).minusDays(1) : from.plusDays(6);
        JsonArray out = new JsonArray();
        graphData(s, q, type, q.f("client_id"), from.toString(), to.toString()).getAsJsonArray("data").forEach(e -> out.add(J.obj(
                "label", Store.dateOf(J.l(e.getAsJsonObject(), "timestamp")).format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)),
                "weight", J.d(e.getAsJsonObject(), "value"), "unit", J.s(e.getAsJsonObject(), "unit"))));
        return ok("Graph data", out);
    }

    private static List<JsonObject> waterPoints(Store s, String uuid) {
        List<JsonObject> out = new ArrayList<>();
        s.waterEntries.stream().filter(e -> uuid.equals(J.s(e, "user_uuid"))).map(e -> J.s(e, "date")).distinct().forEach(d -> {
            LocalDate day = LocalDate.parse(d);
            out.add(J.obj("user_uuid", uuid, "timestamp", String.valueOf(Store.epoch(day)), "value", s.waterTotal(uuid, day), "unit", "L"));
        });
        return out;
    }

    private static JsonObject habitHistory(Store s, JsonObject me) {
        String uuid = J.s(me, "uuid");
        LocalDate today = Store.today();
        java.util.function.Predicate<LocalDate> logged = d -> s.dailyHabitLogs.stream()
                .anyMatch(l -> uuid.equals(J.s(l, "user_uuid")) && d.toString().equals(J.s(l, "date")));
        JsonArray week = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            week.add(J.obj("checkinDate", d.toString(), "dayLabel", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "isLogged", logged.test(d) ? "1" : "0"));
        }
        int streak = 0;
        for (LocalDate d = logged.test(today) ? today : today.minusDays(1); logged.test(d); d = d.minusDays(1)) streak++;
        JsonObject user = s.ownUserJson(me);
        String habitForm = J.s(me, "habit_form_id");
        return ok("Daily habits history", J.obj(
                "checkInFormUuid", J.s(me, "check_in_form_id"),
                "dailyHabitFormUuid", habitForm,
                "loginStreak", streak,
                "todayIsCheckinDay", Store.dayName(today.getDayOfWeek()).equalsIgnoreCase(J.s(me, "check_in_day")) ? 1 : 0,
                "dailyHabitFormAssigned", habitForm != null && s.forms.containsKey(habitForm) ? 1 : 0,
                "waterTrackerEnabled", me.has("water_tracker") ? 1 : 0,
                "userUuid", uuid,
                "token", J.s(me, "user_token"),
                "dailyHabitLastWeekLogs", week,
                "water_tracker", user.get("water_tracker")));
    }

    /** One post = the day's new total (the app sends the running total, 0 to clear). */
    private static JsonObject trackWater(Store s, Req q) {
        JsonObject me = q.me();
        String qty = q.f("quantity");
        double quantity = J.num(qty);
        if (qty == null || quantity < 0) throw Fail.http(422, J.obj("message", "The quantity field is required."));
        String time = q.f("intake_time", LocalDateTime.now(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        LocalDate day = Store.parseDate(time);
        if (day == null) throw Fail.http(422, J.obj("message", "The intake time is not a valid date."));
        String uuid = J.s(me, "uuid");
        JsonObject entry = J.obj("id", s.nextInt(), "user_uuid", uuid, "quantity", quantity, "intake_time", time,
                "date", day.toString(), "created_at", time);
        s.waterEntries.add(entry);
        double total = s.waterTotal(uuid, day);
        return J.obj("message", "Water intake saved", "data", J.obj("id", J.l(entry, "id"), "user_uuid", uuid,
                "amount_in_liters", total, "intake_time", time, "created_at", time, "updated_at", time));
    }

    private static JsonObject loggedWater(Store s, Req q) {
        JsonObject me = q.me();
        String uuid = q.f("user_uuid", J.s(me, "uuid"));
        if (!s.mayAccess(me, uuid) || s.user(uuid) == null) throw Fail.http(404, J.obj("message", "User not found"));
        JsonObject user = s.user(uuid);
        LocalDate start = Store.parseDate(q.f("start_date"));
        if (start == null) start = Store.today();
        start = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        JsonObject wt = user.getAsJsonObject("water_tracker");
        double target = wt == null ? 0 : J.d(wt, "target");
        String unit = wt == null ? "L" : J.s(wt.getAsJsonObject("selected"), "symbol");
        JsonObject data = new JsonObject();
        double sum = 0;
        int days = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            double total = s.waterTotal(uuid, d);
            if (!d.isAfter(Store.today())) {
                sum += total;
                days++;
            }
            data.add(WEEK[i], day(d.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)), total, target, unit));
        }
        data.add("weekly_average", day("Average", days == 0 ? 0 : J.r1(sum / days), target, unit));
        LocalDate next = start.plusWeeks(1);
        return J.obj("success", true, "data", data,
                "pagination", J.obj("prevWeek", range(start.minusWeeks(1)), "nextWeek", next.isAfter(Store.today()) ? null : range(next)),
                "weekRange", range(start));
    }

    private static JsonObject day(String name, double qty, double target, String unit) {
        return J.obj("name", name, "quantity", String.valueOf(J.r1(qty)), "target", target, "unit", unit,
                "color", qty >= target && target > 0 ? "#4CAF50" : "#2196F3", "showUnit", true);
    }

    private static JsonObject range(LocalDate sunday) {
        LocalDate sat = sunday.plusDays(6);
        return J.obj("start_date", sunday.toString(), "end_date", sat.toString(),
                "start_date_utc", Store.epoch(sunday), "end_date_utc", Store.epoch(sat) + 86399);
    }

    /** KIODailyHabit rows: one per question, with the answer given on each day of the week. */
    private static JsonObject weekHabits(Store s, Req q) {
        JsonObject me = q.me();
        String uuid = q.f("user_uuid", J.s(me, "uuid"));
        JsonObject who = s.subject(me, uuid);
        LocalDate date = Store.parseDate(q.f("date_timestamp"));
        LocalDate sunday = (date == null ? Store.today() : date).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        JsonObject form = s.forms.get(J.s(who, "habit_form_id"));
        if (form == null) throw new Fail("No daily habits found");
        JsonArray out = new JsonArray();
        for (var f : form.getAsJsonArray("content")) {
            JsonObject field = f.getAsJsonObject();
            JsonObject answers = new JsonObject();
            double sum = 0;
            int n = 0;
            for (int i = 0; i < 7; i++) {
                String d = sunday.plusDays(i).toString();
                for (JsonObject log : s.dailyHabitLogs) {
                    if (J.s(who, "uuid").equals(J.s(log, "user_uuid")) && d.equals(J.s(log, "date"))) {
                        String v = J.s(log.getAsJsonObject("answers"), J.s(field, "name"));
                        answers.add(WEEK[i], J.obj("answers", J.arr(v)));
                        if (v != null && J.num(v) != 0) {
                            sum += J.num(v);
                            n++;
                        }
                    }
                }
            }
            out.add(J.obj("questions", J.s(field, "label"), "answers", J.arr(answers), "habits_average", n == 0 ? 0 : J.r1(sum / n),
                    "unit", J.s(field, "unit")));
        }
        return ok("Daily habits", out);
    }

    private static JsonObject dailyWeight(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("client_id"));
        String uuid = J.s(who, "uuid");
        List<JsonObject> mine = new ArrayList<>();
        s.weightEntries.stream().filter(e -> uuid.equals(J.s(e, "user_uuid")))
                .sorted(Comparator.comparingLong(e -> J.l(e, "timestamp"))).forEach(mine::add);
        JsonArray items = new JsonArray();
        mine.forEach(e -> items.add(J.obj("label", Store.dateOf(J.l(e, "timestamp")).toString(), "weight", J.d(e, "value"), "unit", J.s(e, "unit"))));
        JsonObject o = ok("Daily weight", items);
        if (!mine.isEmpty()) {
            double last = J.d(mine.get(mine.size() - 1), "value"), first = J.d(mine.get(0), "value");
            double prev = mine.size() > 1 ? J.d(mine.get(mine.size() - 2), "value") : last;
            o.add("otherdetails", J.obj("textmsg", "", "weekAvgWeight", J.obj("this", last, "difference", J.r1(last - prev)),
                    "monthAvgWeight", J.obj("start", first, "end_avg", last, "each_week", J.r1((last - first) / Math.max(1, mine.size() - 1)))));
        }
        return o;
    }

    /** A daily-habit check-in: answers in "formfields" (JSON, field name -> value) or one field per question name; the
     * day from check_in_date_timestamp (start of the day in the user's timezone), else "date_utc", else today. */
    private static JsonObject saveHabits(Store s, Req q) {
        JsonObject me = q.me();
        JsonObject form = s.forms.get(q.f("habit_form_id", J.s(me, "habit_form_id")));
        if (form == null) throw new Fail("Daily habit form not found");
        LocalDate day = Store.parseDate(q.f("date_utc", q.f("date")));
        String ts = q.f("check_in_date_timestamp");
        if (ts != null && J.num(ts) > 0) {
            long secs = (long) J.num(ts);
            java.time.ZoneId zone;
            try {
                zone = java.time.ZoneId.of(String.valueOf(J.s(me, "timezone")));
            } catch (RuntimeException e) {
                zone = java.time.ZoneOffset.UTC;
            }
            day = java.time.Instant.ofEpochSecond(secs > 100_000_000_000L ? secs / 1000 : secs).atZone(zone).toLocalDate();
        }
        if (day == null) day = Store.today();
        JsonElement posted = J.parse(q.f("formfields"));
        JsonObject fields = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : new JsonObject();
        JsonObject answers = new JsonObject();
        for (var f : form.getAsJsonArray("content")) {
            String name = J.s(f.getAsJsonObject(), "name");
            String value = q.f(name) != null ? q.f(name) : J.s(fields, name);
            if (value != null && !value.isBlank()) answers.addProperty(name, value);
        }
        if (answers.size() == 0) throw new Fail("At least one field must be filled out to submit the form");
        String uuid = J.s(me, "uuid");
        String d = day.toString();
        s.dailyHabitLogs.removeIf(l -> uuid.equals(J.s(l, "user_uuid")) && d.equals(J.s(l, "date")));
        JsonObject log = J.obj("uuid", s.newId("habitlog"), "user_uuid", uuid, "form_uuid", J.s(form, "uuid"), "date", d, "answers", answers);
        s.dailyHabitLogs.add(log);
        return ok("Daily habits saved", log);
    }
}

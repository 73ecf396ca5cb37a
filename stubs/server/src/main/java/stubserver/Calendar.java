// Stand-in for the app's own backend (not the real server): calendar events and requests, and the
// notification list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.ok;

final class Calendar {
    private Calendar() {}

    static void register(Router r, Store s) {
        r.on(q -> {
            q.me();
            return ok("Event types", s.eventTypes);
        }, "calendar_events");
        r.on(q -> events(s, q), "calendar_get_event");
        r.on(q -> {
            JsonObject me = q.me();
            String uuid = J.s(me, "uuid");
            List<JsonObject> pending = visible(s, me).stream()
                    .filter(e -> "0".equals(J.s(e, "confirm")) && !uuid.equals(J.s(e, "created_by"))).collect(Collectors.toList());
            return ok(pending.isEmpty() ? "No requests found" : "Requests", J.obj("requests", pending));
        }, "calendar_view");
        r.on(q -> update(s, q), "calendar_update");
        r.on(q -> {
            JsonObject e = event(s, q);
            s.events.remove(e);
            return ok("Event deleted successfully", new JsonArray());
        }, "calendar_delete");
        r.on(q -> confirm(s, q), "calendar_confirm_or_rejected");
        r.on(q -> cardio(s, q), "addclient_cardio_log", "editclient_cardio_log");
        r.on(q -> {
            JsonObject me = q.me();
            String uuid = q.f("uuid", "");
            if (!s.cardioLogs.removeIf(c -> uuid.equals(J.s(c, "uuid")) && J.s(me, "uuid").equals(J.s(c, "user_uuid")))) {
                throw new Fail("Cardio log not found");
            }
            return ok("Cardio deleted successfully", new JsonArray());
        }, "deleteclient_cardio_log");
        r.on(q -> {
            JsonObject me = q.me();
            List<JsonObject> mine = s.notifications.stream().filter(n -> J.s(me, "uuid").equals(J.s(n, "receiver_uuid"))).collect(Collectors.toList());
            if (mine.isEmpty()) throw new Fail("No notifications found");
            return StubServer.page("Notifications", mine, q.i("page", 1), 20);
        }, "notificationlist");
        r.on(q -> {
            JsonObject me = q.me();
            List<String> ids = List.of(q.f("notificationid", "").split(","));
            int n = 0;
            for (JsonObject x : s.notifications) {
                if (J.s(me, "uuid").equals(J.s(x, "receiver_uuid")) && ids.contains(J.s(x, "notification_id"))) {
                    x.addProperty("status", "1");
                    n++;
                }
            }
            if (n == 0) throw new Fail("Notification not found");
            return ok("Notification marked as read", new JsonArray());
        }, "readnotification");
        r.on(q -> {
            JsonObject me = q.me();
            s.notifications.stream().filter(x -> J.s(me, "uuid").equals(J.s(x, "receiver_uuid"))).forEach(x -> x.addProperty("status", "1"));
            return ok("All notifications marked as read", new JsonArray());
        }, "readallnotification");
    }

    /** Events the user takes part in: a client's own, or all of a coach's. */
    private static List<JsonObject> visible(Store s, JsonObject me) {
        String uuid = J.s(me, "uuid");
        return s.events.stream().filter(e -> uuid.equals(J.s(e, Store.isCoach(me) ? "coach_uuid" : "user_uuid")))
                .sorted(Comparator.comparingLong(e -> J.l(e, "event_start_utc"))).collect(Collectors.toList());
    }

    /** Events in "interval_utc" ("start,end" or "start-end" epoch seconds; all when absent), plus logged workouts. */
    private static JsonObject events(Store s, Req q) {
        JsonObject me = q.me();
        String client = q.f("client_id", "");
        String[] parts = q.f("interval_utc", "").split("[,\\-_ ]");
        long from = parts.length == 2 ? (long) J.num(parts[0]) : Long.MIN_VALUE;
        long to = parts.length == 2 && J.num(parts[1]) > 0 ? (long) J.num(parts[1]) : Long.MAX_VALUE;
        JsonArray out = new JsonArray();
        visible(s, me).stream().filter(e -> client.isEmpty() || client.equals(J.s(e, "user_uuid")))
                .filter(e -> J.l(e, "event_end_utc") >= from && J.l(e, "event_start_utc") <= to).forEach(e -> out.add(J.copy(e)));
        String who = client.isEmpty() && !Store.isCoach(me) ? J.s(me, "uuid") : client;
        s.workoutLogs.stream().filter(l -> who.equals(J.s(l, "user_uuid")) && J.l(l, "log_date_utc") >= from && J.l(l, "log_date_utc") <= to)
                .forEach(l -> out.add(J.obj("uuid", "log-" + J.s(l, "logid"), "log_uuid", J.s(l, "logid"), "title", J.s(l, "workout_name"),
                        "event_type", "Logged Workout", "event_color", "#9C27B0", "all_day", "1", "event_start_utc", J.l(l, "log_date_utc"),
                        "event_end_utc", J.l(l, "log_date_utc") + 86399, "user_uuid", who, "workout_uuid", J.s(l, "workout_uuid"),
                        "workout_title", J.s(l, "workout_name"), "is_auto", 1, "confirm", "1")));
        s.cardioLogs.stream().filter(c -> who.equals(J.s(c, "user_uuid")) && J.l(c, "date_utc") >= from && J.l(c, "date_utc") <= to)
                .forEach(c -> out.add(J.obj("uuid", "cardio-" + J.s(c, "uuid"), "log_uuid", J.s(c, "uuid"), "title", J.s(c, "cardio_label"),
                        "event_type", "Logged Cardio", "event_color", "#F44336", "all_day", "1", "event_start_utc", J.l(c, "date_utc"),
                        "event_end_utc", J.l(c, "date_utc") + 3599, "user_uuid", who, "is_auto", 1, "confirm", "1", "cardio_details", c)));
        return ok("Events", out);
    }

    private static final String[] CARDIO_FIELDS = {"cardio_label", "note", "cardio_type", "steady_kcal_burn", "steady_heart_rate",
            "steady_time_minutes", "interval_kcal_burn", "interval_number_of_rounds", "interval_rest_heart_rate",
            "interval_rest_time_minutes", "interval_rest_time_seconds", "interval_intense_heart_rate",
            "interval_intense_time_minutes", "interval_intense_time_seconds"};

    /** addclient_cardio_log / editclient_cardio_log (with "uuid"): a LISS (type 1) or HIIT (type 2) session. */
    private static JsonObject cardio(Store s, Req q) {
        JsonObject me = q.me();
        String uuid = q.f("uuid", "");
        JsonObject c = uuid.isEmpty() ? null : s.cardioLogs.stream()
                .filter(x -> uuid.equals(J.s(x, "uuid")) && J.s(me, "uuid").equals(J.s(x, "user_uuid"))).findFirst()
                .orElseThrow(() -> new Fail("Cardio log not found"));
        if (q.f("cardio_label", "").isBlank()) throw new Fail("The title field is required");
        if (!q.f("cardio_type", "").equals("1") && !q.f("cardio_type", "").equals("2")) throw new Fail("Invalid cardio type");
        if (c == null) {
            c = J.obj("uuid", s.newId("cardio"), "user_uuid", J.s(me, "uuid"));
            s.cardioLogs.add(c);
        }
        for (String k : CARDIO_FIELDS) if (q.f(k) != null) c.addProperty(k, q.f(k));
        long date = (long) J.num(q.f("date_utc"));
        c.addProperty("date_utc", date > 0 ? date : Store.now());
        return ok(uuid.isEmpty() ? "Cardio logged successfully" : "Cardio updated successfully", c);
    }

    private static JsonObject event(Store s, Req q) {
        JsonObject me = q.me();
        String uuid = q.f("uuid");
        return visible(s, me).stream().filter(e -> J.s(e, "uuid").equals(uuid)).findFirst()
                .orElseThrow(() -> new Fail("Event not found"));
    }

    /** calendar_update: creates an event without "uuid", else updates it. A client's new event is a request. */
    private static JsonObject update(Store s, Req q) {
        JsonObject me = q.me();
        boolean create = q.f("uuid", "").isEmpty();
        JsonObject e = create ? new JsonObject() : event(s, q);
        String title = q.f("event_title", "").trim();
        if (title.isEmpty()) throw new Fail("The event title is required");
        long start = (long) J.num(q.f("event_start_utc")), end = (long) J.num(q.f("event_end_utc"));
        if (start <= 0) throw new Fail("The event start is required");
        if (end < start) throw new Fail("The event end must be after its start");
        String client = Store.isCoach(me) ? q.f("client_uuid", "") : J.s(me, "uuid");
        if (!client.isEmpty() && !s.mayAccess(me, client)) throw new Fail("Client not found");
        JsonObject clientUser = s.user(client);
        e.addProperty("title", title);
        e.addProperty("event_type", q.f("event_type", ""));
        e.addProperty("event_color", q.f("event_color", ""));
        e.addProperty("description", q.f("description", ""));
        e.addProperty("location", q.f("location", ""));
        e.addProperty("all_day", q.f("all_day", "0"));
        e.addProperty("send_notification", q.f("send_notification", "0"));
        e.addProperty("event_start_utc", start);
        e.addProperty("event_end_utc", end);
        e.addProperty("user_uuid", client);
        e.addProperty("client_name", clientUser == null ? q.f("client_name", "") : (J.s(clientUser, "first_name") + " " + J.s(clientUser, "last_name")).trim());
        e.addProperty("workout_uuid", q.f("workout_uuid", ""));
        if (create) {
            e.addProperty("uuid", s.newId("event"));
            e.addProperty("coach_uuid", Store.isCoach(me) ? J.s(me, "uuid") : J.s(me, "coach_uuid"));
            e.addProperty("created_by", J.s(me, "uuid"));
            e.addProperty("confirm", Store.isCoach(me) ? "1" : "0");
            e.addProperty("is_auto", 0);
            s.events.add(e);
        }
        String other = Store.isCoach(me) ? client : J.s(me, "coach_uuid");
        if (!Store.isCoach(me) && create) s.notify(other, me, "calendar", J.s(e, "uuid"), J.s(me, "first_name") + " requested " + title);
        else if ("1".equals(J.s(e, "send_notification"))) s.notify(other, me, "calendar", J.s(e, "uuid"), (create ? "New event: " : "Event updated: ") + title);
        return ok(create ? "Event created successfully" : "Event updated successfully", e);
    }

    private static JsonObject confirm(Store s, Req q) {
        JsonObject me = q.me();
        JsonObject e = event(s, q);
        String type = q.f("type", "");
        if (!type.equals("1") && !type.equals("2")) throw new Fail("Invalid request type");
        if (J.s(me, "uuid").equals(J.s(e, "created_by"))) throw new Fail("You can't answer your own request");
        e.addProperty("confirm", type);
        if (!q.f("description", "").isEmpty()) e.addProperty("reject_note", q.f("description"));
        s.notify(J.s(e, "created_by"), me, "calendar", J.s(e, "uuid"),
                J.s(me, "first_name") + (type.equals("1") ? " accepted " : " declined ") + J.s(e, "title"));
        return ok(type.equals("1") ? "Request accepted" : "Request declined", e);
    }
}

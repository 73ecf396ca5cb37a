// Stand-in for the app's own backend (not the real server): foods, diet plans, the nutrition log
// (create_nutrition/update_nutrition/view_nutrition) and the coach's notes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.ok;

final class Nutrition {
    private Nutrition() {}

    static void register(Router r, Store s) {
        r.on(q -> viewLog(s, q), "view_nutrition");
        r.on(q -> saveLog(s, q, false), "create_nutrition");
        r.on(q -> saveLog(s, q, true), "update_nutrition");
        r.on(q -> clientLogs(s, q), "nutrition_list");
        r.on(q -> search(s, q), "foodsearch", "food/search");
        r.on(q -> createFood(s, q, null), "createFood");
        r.on(q -> createFood(s, q, ownFood(s, q)), "editfood");
        r.on(q -> {
            JsonObject food = ownFood(s, q);
            s.foods.remove(J.s(food, "uuid"));
            return ok("Food deleted successfully", new JsonArray());
        }, "deletefood");
        r.on(q -> {
            JsonObject me = q.me();
            JsonObject food = s.foods.get(q.f("food_uuid", q.f("food_id")));
            if (food == null) throw new Fail("Food not found");
            food.addProperty(q.route.contains("flag") ? "flagged_by" : "reported_by", J.s(me, "uuid"));
            food.addProperty("report", q.f("report", q.f("food_flag")));
            return ok("Thank you, the food was reported", new JsonArray());
        }, "report_food", "food_flag_api");
        r.on(q -> viewPlan(s, q), "dietplanview");
        r.on(q -> shoppingList(s, q), "dietplanshoppinglist");
        r.on(q -> {
            JsonObject client = s.subject(q.me(), q.f("clientid"));
            client.addProperty(q.route.equals("saveclientnotes") ? "coach_notes" : "cardio_notes",
                    q.f(q.route.equals("saveclientnotes") ? "coach_notes" : "client_cadio_steps_notes", ""));
            return ok("Notes saved successfully", new JsonArray());
        }, "saveclientnotes", "saveclientcardioandsteps");
    }

    // ---------- plans ----------

    /** A library food scaled to an amount in grams (calories etc. are for that amount). */
    static JsonObject scaled(JsonObject food, double amount) {
        JsonObject f = J.copy(food);
        double k = amount / Math.max(1, J.d(food, "default_number_of_units"));
        for (String m : new String[]{"calories", "protein", "carbohydrate", "fat"}) {
            f.addProperty(m, String.valueOf(J.r1(J.num(J.s(food, "default_" + m)) * k)));
        }
        String a = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        f.addProperty("number_of_units", a);
        f.addProperty("weight", a);
        return f;
    }

    static JsonObject planMeal(String title, String notes, JsonArray foods) {
        double[] t = totals(foods);
        return J.obj("meal_title", title, "meal_notes", notes, "food", foods, "alternate_meals", new JsonArray(),
                "subtotal_calories", (int) t[0], "subtotal_proteins", (int) t[1], "subtotal_carbs", (int) t[2], "subtotal_fats", (int) t[3],
                "calories", String.valueOf(J.r1(t[0])), "protein", String.valueOf(J.r1(t[1])),
                "carbohydrate", String.valueOf(J.r1(t[2])), "fat", String.valueOf(J.r1(t[3])));
    }

    static JsonObject planDay(String day, String type, String notes, JsonArray meals) {
        double[] t = new double[4];
        for (JsonElement m : meals) {
            JsonObject o = m.getAsJsonObject();
            t[0] += J.d(o, "subtotal_calories");
            t[1] += J.d(o, "subtotal_proteins");
            t[2] += J.d(o, "subtotal_carbs");
            t[3] += J.d(o, "subtotal_fats");
        }
        return J.obj("diet_plan_day", day, "type", type, "notes", notes, "meals_list", meals, "settings", new JsonArray(),
                "total_calories", (int) t[0], "total_proteins", (int) t[1], "total_carbs", (int) t[2], "toal_fats", (int) t[3],
                "selected_calories", (int) t[0], "selected_protein", (int) t[1], "selected_carbs", (int) t[2], "selected_fat", (int) t[3]);
    }

    /** calories, protein, carbs, fat summed over foods. */
    private static double[] totals(JsonArray foods) {
        double[] t = new double[4];
        for (JsonElement e : foods) {
            JsonObject f = e.getAsJsonObject();
            t[0] += J.d(f, "calories");
            t[1] += J.d(f, "protein");
            t[2] += J.d(f, "carbohydrate");
            t[3] += J.d(f, "fat");
        }
        return t;
    }

    private static JsonObject plan(Store s, Req q, String id) {
        q.me();
        for (JsonObject p : s.dietPlans.values()) {
            if (id != null && (id.equals(J.s(p, "uuid")) || id.equals(J.s(p, "id")))) return p;
        }
        throw new Fail("Diet plan not found");
    }

    private static JsonObject viewPlan(Store s, Req q) {
        JsonObject p = plan(s, q, q.f("dietplan_id"));
        // A document plan (type 3) has no days: the plan itself, whose type and attachments the plan view reads.
        JsonObject o = ok(J.s(p, "title"), "3".equals(J.s(p, "type")) ? J.copy(p) : p.getAsJsonArray("diet_days").deepCopy());
        o.addProperty("document_attached", J.s(p, "document_attached"));
        o.add("settings", p.get("settings"));
        return o;
    }

    /** Every food of the plan, summed by name and unit (KIOShoppingFood). */
    private static JsonObject shoppingList(Store s, Req q) {
        JsonObject p = plan(s, q, q.f("dietplan_id"));
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement d : p.getAsJsonArray("diet_days")) {
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("meals_list")) {
                for (JsonElement f : m.getAsJsonObject().getAsJsonArray("food")) {
                    JsonObject food = f.getAsJsonObject();
                    String unit = J.s(food, "measurement_description");
                    JsonObject it = items.computeIfAbsent(J.s(food, "name") + "|" + unit, k -> J.obj("food", J.s(food, "name"),
                            "unit", unit, "serving_description", J.s(food, "serving_description"), "amount", "0", "original_amount", "0",
                            "count", 0, "day_tag", "Day " + J.s(d.getAsJsonObject(), "diet_plan_day")));
                    double amount = J.d(it, "amount") + J.d(food, "number_of_units");
                    it.addProperty("amount", String.valueOf(J.r1(amount)));
                    it.addProperty("original_amount", String.valueOf(J.r1(amount)));
                    it.addProperty("count", J.l(it, "count") + 1);
                }
            }
        }
        return ok("Shopping list", items.values());
    }

    // ---------- foods ----------

    private static JsonObject search(Store s, Req q) {
        JsonObject me = q.me();
        String text = q.f("search_text", "").trim().toLowerCase(Locale.ROOT);
        String own = q.f("own_foods", "false");
        boolean ownOnly = own.equals("1") || own.equalsIgnoreCase("true");
        String uuid = J.s(me, "uuid");
        List<JsonObject> hits = s.foods.values().stream()
                .filter(f -> J.s(f, "name").toLowerCase(Locale.ROOT).contains(text)
                        || (!text.isEmpty() && text.equals(J.s(f, "barcode"))))
                .filter(f -> ownOnly ? uuid.equals(J.s(f, "created_by")) : (J.s(f, "created_by") == null || uuid.equals(J.s(f, "created_by"))))
                .map(f -> {
                    JsonObject c = J.copy(f);
                    c.addProperty("is_own_food", uuid.equals(J.s(f, "created_by")) ? 1 : 0);
                    return c;
                })
                .collect(Collectors.toList());
        if (hits.isEmpty()) throw new Fail("No food found");
        return ok("Foods", hits);
    }

    private static JsonObject ownFood(Store s, Req q) {
        JsonObject me = q.me();
        JsonObject food = s.foods.get(q.f("food_uuid"));
        if (food == null || !J.s(me, "uuid").equals(J.s(food, "created_by"))) throw new Fail("Food not found");
        return food;
    }

    /** createFood, or editfood when `existing` is given. Macros are per metric_serving_amount (the amount, also the food's
     *  weight, which the app lists and starts a log at); number_of_units is the serving size. */
    private static JsonObject createFood(Store s, Req q, JsonObject existing) {
        JsonObject me = q.me();
        String name = q.f("name", "").trim();
        if (name.isEmpty()) throw new Fail("The name field is required");
        if (q.f("calories") == null || q.f("calories").isBlank()) throw new Fail("The calories field is required");
        String uuid = existing != null ? J.s(existing, "uuid") : s.newId("food");
        String units = q.f("metric_serving_amount", q.f("number_of_units", "100"));
        double amount = J.num(units) > 0 ? J.num(units) : 100;
        String unit = q.f("metric_serving_unit", "g");
        JsonObject micros = new JsonObject();
        for (String m : new String[]{"fiber", "monounsaturated", "polyols", "polyunsaturated", "salt", "saturated_fat", "sugar"}) {
            if (q.f(m) != null) micros.addProperty(m, q.f(m));
        }
        JsonObject f = J.obj("uuid", uuid, "id", uuid, "name", name, "barcode", q.f("barcode"),
                "serving_description", q.f("serving_description", units + " " + unit), "measurement_description", unit,
                "number_of_units", q.f("number_of_units", units), "metric_serving_amount", units, "default_metric_serving_amount", units, "weight", units,
                "default_number_of_units", units, "default_food_uuid", uuid, "serving_order", "1",
                "created_by", J.s(me, "uuid"), "user_uuid", J.s(me, "uuid"), "is_own_food", 1, "micronutrients", micros,
                "serving_options", J.arr(J.obj("amount", amount, "calories", (int) J.num(q.f("calories")), "gmWgt", amount,
                        "serving_order", "1", "title", q.f("serving_description", units + " " + unit))));
        for (String m : new String[]{"calories", "protein", "carbohydrate", "fat"}) {
            String v = String.valueOf(J.num(q.f(m)));
            f.addProperty(m, v);
            f.addProperty("default_" + m, v);
        }
        f.add("default_nutrition_data", J.obj("amount", (int) amount, "calories", J.num(q.f("calories")),
                "carbohydrate", J.num(q.f("carbohydrate")), "fat", J.num(q.f("fat")), "gmWgt", (int) amount,
                "protein", J.num(q.f("protein")), "title", J.s(f, "serving_description"), "micronutrients", micros));
        s.foods.put(uuid, f);
        return ok(existing == null ? "Food created successfully" : "Food updated successfully", f);
    }

    // ---------- nutrition log ----------

    private static JsonObject viewLog(Store s, Req q) {
        JsonObject me = q.me();
        LocalDate date = Store.parseDate(q.f("nutrition_date_utc"));
        if (date == null) throw new Fail("The nutrition date is required");
        JsonObject log = find(s, J.s(me, "uuid"), date.toString());
        // No log for the day yet: an empty object (no date), so the app keeps its plan-based day.
        return ok(log == null ? "No nutrition logged for this day" : "Nutrition", log == null ? new JsonObject() : dayJson(s, log));
    }

    private static JsonObject find(Store s, String user, String date) {
        return s.nutritionLogs.stream().filter(l -> user.equals(J.s(l, "user_uuid")) && date.equals(J.s(l, "date"))).findFirst().orElse(null);
    }

    /** Stores a posted day; data is the log's id. A second create for a day updates that day. */
    private static JsonObject saveLog(Store s, Req q, boolean update) {
        JsonObject me = q.me();
        String uuid = J.s(me, "uuid");
        JsonObject log;
        if (update) {
            String id = q.f("nutritionId");
            log = s.nutritionLogs.stream().filter(l -> J.s(l, "id").equals(id) && uuid.equals(J.s(l, "user_uuid"))).findFirst().orElse(null);
            if (log == null) throw new Fail("Nutrition log not found");
        } else {
            LocalDate date = Store.parseDate(q.f("date_utc", q.f("date")));
            if (date == null) throw new Fail("The date field is required");
            log = find(s, uuid, date.toString());
            if (log == null) {
                log = J.obj("id", String.valueOf(s.nextInt()), "user_uuid", uuid, "date", date.toString(), "created_on_utc", Store.now());
                s.nutritionLogs.add(log);
            }
        }
        JsonElement meals = J.parse(q.f("meals"));
        if (q.f("meals") != null && (meals == null || !meals.isJsonArray())) throw new Fail("Invalid meals");
        if (meals != null) log.add("meals", meals);
        JsonElement totals = J.parse(q.f("totals"));
        if (totals != null && totals.isJsonObject()) log.add("totals", totals);
        for (String k : new String[]{"diet_plan_day", "notes", "completed"}) {
            if (q.f(k) != null) log.addProperty(k, q.f(k));
        }
        log.addProperty("updated_on_utc", Store.now());
        JsonObject o = ok("Nutrition saved successfully", J.el(Integer.parseInt(J.s(log, "id"))));
        return o;
    }

    /** KIONutritionLogDay: posted meals with their foods looked up again by uuid. */
    static JsonObject dayJson(Store s, JsonObject log) {
        JsonArray meals = new JsonArray();
        double[] consumed = new double[4];
        int n = 0;
        for (JsonElement e : J.arrOf(log.get("meals"))) {
            JsonObject m = e.getAsJsonObject();
            JsonArray foods = new JsonArray();
            for (JsonElement fe : J.arrOf(m.get("foods"))) {
                JsonObject ref = fe.getAsJsonObject();
                JsonObject food = s.foods.get(J.s(ref, "uuid"));
                if (food == null) continue;
                JsonObject f = scaled(food, J.num(J.s(ref, "number_of_units")));
                if (J.s(ref, "serving_order") != null && !J.s(ref, "serving_order").isEmpty()) f.addProperty("serving_order", J.s(ref, "serving_order"));
                foods.add(f);
            }
            double[] t = totals(foods);
            JsonObject mt = J.obj("calories", J.r1(t[0]), "protein", J.r1(t[1]), "carbs", J.r1(t[2]), "fat", J.r1(t[3]));
            boolean done = "1".equals(J.s(m, "completed"));
            if (done) for (int i = 0; i < 4; i++) consumed[i] += t[i];
            meals.add(J.obj("meal_number", n++, "id", J.s(log, "id") + "-" + n, "title", J.s(m, "title"), "notes", J.s(m, "notes"),
                    "completed", done ? "1" : "0", "nutrition_id", J.s(log, "id"),
                    "totals", m.get("totals") != null && m.get("totals").isJsonObject() ? m.get("totals") : mt,
                    "consumed", done ? mt : J.obj("calories", 0, "protein", 0, "carbs", 0, "fat", 0), "foodMeal", foods));
        }
        return J.obj("id", J.s(log, "id"), "user_uuid", J.s(log, "user_uuid"), "diet_plan_day", J.s(log, "diet_plan_day"),
                "notes", J.s(log, "notes"), "completed", J.s(log, "completed"), "date", J.s(log, "date"),
                "totals", log.get("totals"), "created_on_utc", J.l(log, "created_on_utc"), "updated_on_utc", J.l(log, "updated_on_utc"),
                "consumed", J.obj("calories", J.r1(consumed[0]), "protein", J.r1(consumed[1]), "carbs", J.r1(consumed[2]), "fat", J.r1(consumed[3])),
                "meals", meals);
    }

    private static JsonObject clientLogs(Store s, Req q) {
        JsonObject who = s.subject(q.me(), q.f("client_id"));
        LocalDate from = Store.parseDate(q.f("date_start_utc")), to = Store.parseDate(q.f("date_end_utc"));
        List<JsonObject> days = s.nutritionLogs.stream().filter(l -> J.s(who, "uuid").equals(J.s(l, "user_uuid")))
                .filter(l -> {
                    LocalDate d = LocalDate.parse(J.s(l, "date"));
                    return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
                }).map(l -> dayJson(s, l)).collect(Collectors.toList());
        if (days.isEmpty()) throw new Fail("No nutrition found");
        return ok("Nutrition", days);
    }
}

// Stand-in for the app's own backend (not the real server): the coach's clients and plans (lists,
// views, assigning, deleting), supplement plans and the vault.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.ok;

final class Coach {
    private Coach() {}

    static void register(Router r, Store s) {
        r.on(q -> clients(s, q), "coachclients");
        r.on(q -> createClient(s, q), "createclient");
        r.on(q -> planList(s, q, s.dietPlans), "dietplanslist");
        r.on(q -> planList(s, q, s.supplementPlans), "supplementplanslist");
        r.on(q -> oldPrograms(s, q), "workoutplanslist");
        r.on(q -> {
            q.me();
            JsonObject p = find(s.supplementPlans, q.f("supplement_id"));
            return ok(J.s(p, "title"), p);
        }, "supplementplansview");
        r.on(q -> {
            q.me();
            return ok("Workout plan", oldProgram(Workouts.program(s, q.f("workout_id"))));
        }, "workoutplansview");
        r.on(q -> assignPlan(s, q), "assignplantouser");
        r.on(q -> assignProgram(s, q, true), "assignworkoutplan");
        r.on(q -> assignProgram(s, q, false), "removeassignworkoutplan");
        r.on(q -> deletePlan(s, q, s.dietPlans, "diet_id"), "deletedietplan");
        r.on(q -> deletePlan(s, q, s.supplementPlans, "supplement_id"), "deletesupplementplan");
        r.on(q -> saveSupplementPlan(s, q, null), "addsupplementplan");
        r.on(q -> saveSupplementPlan(s, q, find(s.supplementPlans, q.f("supplement_id"))), "editsupplementplan");
        r.on(q -> deletePlan(s, q, s.programs, "workout_id"), "deleteworkoutplan");
        r.on(q -> saveWorkoutPlan(s, q, null), "addworkoutplan");
        r.on(q -> saveWorkoutPlan(s, q, Workouts.program(s, q.f("workout_uuid"))), "editworkoutplan");
        r.on(q -> saveDietPlan(s, q, null), "adddietplan");
        r.on(q -> saveDietPlan(s, q, find(s.dietPlans, q.f("diet_uuid"))), "editdietplan");
        r.on(q -> deletePlan(s, q, s.programs, "plan_uuid"), "program/delete");
        r.on(q -> {
            q.me();
            return ok("Packages", s.packages);
        }, "packagelist");
        r.on(q -> vaultList(s, q), "vault_list");
        r.on(q -> createVault(s, q, false), "create_vault");
        r.on(q -> createVault(s, q, true), "create_folder");
        r.on(q -> move(s, q, q.f("folder", "")), "assign_folder");
        r.on(q -> move(s, q, ""), "remove_assign");
        r.on(q -> {
            JsonObject item = vaultItem(s, q, q.f("vault_uuid"));
            s.vault.remove(item);
            return ok("Deleted successfully", new JsonArray());
        }, "delete_vault");
        r.on(q -> {
            JsonObject folder = vaultItem(s, q, q.f("folder"));
            s.vault.remove(folder);
            s.vault.stream().filter(v -> J.s(folder, "vault_uuid").equals(J.s(v, "folder_uuid"))).forEach(v -> v.addProperty("folder_uuid", ""));
            return ok("Folder deleted successfully", new JsonArray());
        }, "delete_folder");
    }

    static JsonObject coach(Req q) {
        JsonObject me = q.me();
        if (!Store.isCoach(me)) throw new Fail("Only a coach can do this");
        return me;
    }

    private static JsonObject clients(Store s, Req q) {
        JsonObject me = coach(q);
        String text = q.f("search_text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> list = s.clientsOf(J.s(me, "uuid")).stream()
                .filter(u -> (J.s(u, "first_name") + " " + J.s(u, "last_name") + " " + J.s(u, "email")).toLowerCase(Locale.ROOT).contains(text))
                .map(s::userJson).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No clients found");
        return StubServer.page("Clients", list, q.i("page", 1), 20);
    }

    private static JsonObject createClient(Store s, Req q) {
        JsonObject me = coach(q);
        String email = q.f("email", "").trim();
        String first = q.f("firstname", "").trim();
        if (first.isEmpty()) throw new Fail("The first name field is required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("The email must be a valid email address");
        if (s.userByEmail(email) != null) throw new Fail("The email has already been taken");
        String uuid = s.newId("client");
        JsonObject u = J.obj("uuid", uuid, "email", email, "password", q.f("password", "welcome123"), "first_name", first,
                "last_name", q.f("lastname", "").trim(), "phone", q.f("phone", ""), "company", "user", "status", "1", "profile", "",
                "coach_uuid", J.s(me, "uuid"), "parent_coach_uuid", J.s(me, "uuid"), "assign_to", J.s(me, "uuid"),
                "timezone", J.s(me, "timezone"), "check_in_day", q.f("check_in_day"), "check_in_form_id", q.f("checkin_uuid"), "questionnaire_form_id", q.f("questionnaire_form"),
                "user_package", q.f("package_plan"), "allow_competition", q.f("allow_competition", "0"),
                "allow_exercises", q.f("allow_exercises", "0"), "is_pay", q.f("is_pay", "0"), "initialqa_fill", 0, "qa_isReset", 0,
                "nutrition_logger", true, "load_calculator", true, "show_micronutrients", 0, "created_at_utc", Store.now(),
                "water_tracker", s.user(Store.CLIENT_UUID) == null ? null : s.user(Store.CLIENT_UUID).get("water_tracker").deepCopy());
        JsonObject wt = u.getAsJsonObject("water_tracker");
        if (wt != null) wt.addProperty("quantity", 0);
        s.users.put(uuid, u);
        return ok("Client created successfully", s.userJson(u));
    }

    static JsonObject find(Map<String, JsonObject> plans, String id) {
        for (JsonObject p : plans.values()) {
            if (id != null && (id.equals(J.s(p, "uuid")) || id.equals(J.s(p, "id")))) return p;
        }
        throw new Fail("Plan not found");
    }

    private static JsonObject planList(Store s, Req q, Map<String, JsonObject> plans) {
        JsonObject me = coach(q);
        List<JsonObject> list = plans.values().stream().filter(p -> J.s(me, "uuid").equals(J.s(p, "user_uuid"))).map(p -> {
            JsonObject o = J.copy(p);
            o.remove("diet_days");
            return o;
        }).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No plans found");
        return StubServer.page("Plans", list, q.i("page", 1), 20);
    }

    /** A program in the old API's KIOWorkoutPlan shape (days as workout_plans). */
    static JsonObject oldProgram(JsonObject p) {
        JsonArray days = new JsonArray();
        for (JsonElement d : J.arrOf(p.get("workout_days"))) {
            JsonObject day = d.getAsJsonObject();
            days.add(J.obj("uuid", J.s(day, "uuid"), "name", J.s(day, "title"), "notes", J.s(day, "additional_note"),
                    "additional_note", J.s(day, "additional_note"), "exercises_list", day.get("exercises_list")));
        }
        return J.obj("uuid", J.s(p, "uuid"), "id", J.s(p, "uuid"), "title", J.s(p, "title"), "status", "1",
                "type", String.valueOf(J.l(p.getAsJsonObject("type"), "id")),
                "user_uuid", J.s(p, "user_uuid"), "tags", String.join(",", J.arrOf(p.get("tags")).asList().stream()
                        .map(JsonElement::getAsString).collect(Collectors.toList())),
                "introduction_text", J.s(p, "long_desc"), "workout_plans", days, "attachments", new JsonArray(),
                "created_on_utc", J.l(p, "created_at_utc"), "updated_on_utc", J.l(p, "updated_at_utc"));
    }

    private static JsonObject oldPrograms(Store s, Req q) {
        JsonObject me = coach(q);
        String text = q.f("search_text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> list = s.programs.values().stream().filter(p -> J.s(me, "uuid").equals(J.s(p, "user_uuid")))
                .filter(p -> J.s(p, "title").toLowerCase(Locale.ROOT).contains(text)).map(Coach::oldProgram).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("No plans found");
        return StubServer.page("Plans", list, q.i("page", 1), 20);
    }

    /** Gives a client a plan: type dp (diet), wp (workout), sp (supplement) or checkin (form). */
    private static JsonObject assignPlan(Store s, Req q) {
        JsonObject me = coach(q);
        JsonObject client = s.subject(me, q.f("clientid"));
        if (client == me) throw new Fail("Client not found");
        String type = q.f("type", ""), planId = q.f("planid");
        JsonObject plan;
        String key, kind;
        switch (type) {
            case "dp": plan = find(s.dietPlans, planId); key = "diet_plan_id"; kind = "diet_plan"; break;
            case "sp": plan = find(s.supplementPlans, planId); key = "supplement_plan_id"; kind = "supplement_plan"; break;
            case "wp":
                plan = Workouts.program(s, planId);
                key = "workout_plan_id";
                kind = "workout_plan";
                JsonArray to = J.arrOf(plan.get("assigned_to"));
                if (!to.contains(J.el(J.s(client, "uuid")))) to.add(J.s(client, "uuid"));
                plan.add("assigned_to", to);
                break;
            case "checkin":
                plan = find(s.forms, planId);
                key = "check_in_form_id";
                kind = "check_in";
                if (!q.f("check_in_day", "").isEmpty()) client.addProperty("check_in_day", q.f("check_in_day"));
                break;
            default: throw new Fail("Invalid plan type");
        }
        client.addProperty(key, J.s(plan, "uuid"));
        if ("1".equals(q.f("notify_user"))) s.notify(J.s(client, "uuid"), me, kind, J.s(plan, "uuid"), "Your coach assigned you " + J.s(plan, "title"));
        return ok(J.s(plan, "title") + " assigned to " + J.s(client, "first_name"), new JsonArray());
    }

    private static JsonObject assignProgram(Store s, Req q, boolean add) {
        JsonObject me = coach(q);
        JsonObject client = s.subject(me, q.f("clientid"));
        JsonObject p = Workouts.program(s, q.f("workout_plan_uuid"));
        JsonArray to = J.arrOf(p.get("assigned_to"));
        to.remove(J.el(J.s(client, "uuid")));
        if (add) {
            to.add(J.s(client, "uuid"));
            client.addProperty("workout_plan_id", J.s(p, "uuid"));
        }
        p.add("assigned_to", to);
        return ok(add ? "Workout plan assigned" : "Workout plan removed", new JsonArray());
    }

    private static JsonObject deletePlan(Store s, Req q, Map<String, JsonObject> plans, String field) {
        JsonObject me = coach(q);
        JsonObject p = find(plans, q.f(field));
        if (!J.s(me, "uuid").equals(J.s(p, "user_uuid"))) throw new Fail("Plan not found");
        plans.remove(J.s(p, "uuid"));
        return ok(J.s(p, "title") + " deleted successfully", new JsonArray());
    }

    /** addsupplementplan (p == null) / editsupplementplan: title, type, additional_notes, supplement_detail (JSON list). */
    private static JsonObject saveSupplementPlan(Store s, Req q, JsonObject p) {
        JsonObject me = coach(q);
        String title = q.f("title", "").trim();
        if (title.isEmpty()) throw new Fail("The title field is required");
        if (p == null) {
            String id = String.valueOf(s.nextInt());
            p = J.obj("id", id, "supplement_id", id, "uuid", s.newId("supp"), "status", "1", "attachments", new JsonArray(),
                    "user_uuid", J.s(me, "uuid"), "created_on_utc", Store.now());
        } else if (!J.s(me, "uuid").equals(J.s(p, "user_uuid"))) throw new Fail("Plan not found");
        p.addProperty("title", title);
        p.addProperty("type", q.f("type", "1"));
        p.addProperty("additional_notes", q.f("additional_notes", ""));
        p.add("supplement_details", J.arrOf(J.parse(q.f("supplement_detail"))));
        p.addProperty("updated_on_utc", Store.now());
        s.supplementPlans.put(J.s(p, "uuid"), p);
        return ok(title + " saved successfully", p);
    }

    /** addworkoutplan (p == null) / editworkoutplan: title, type (1 Detailed, 2 Simple), workout_contents (JSON days
     *  [{name, additional_note, exercises_list}] or the simple plan's text). Kept as a program; days keep their exercises_list. */
    private static JsonObject saveWorkoutPlan(Store s, Req q, JsonObject p) {
        JsonObject me = coach(q);
        String title = q.f("title", "").trim();
        if (title.isEmpty()) throw new Fail("The title field is required");
        if (p == null) {
            p = J.obj("uuid", s.newId("program"), "user_uuid", J.s(me, "uuid"), "created_at_utc", Store.now(), "default_weight_unit", 1,
                    "assigned_to", new JsonArray(), "media", new JsonArray(), "tags", new JsonArray(), "workout_days", new JsonArray());
        } else if (!J.s(me, "uuid").equals(J.s(p, "user_uuid"))) throw new Fail("Plan not found");
        int type = q.i("type", 1);
        p.addProperty("title", title);
        p.add("type", J.obj("id", type));
        if (type == 2) p.addProperty("long_desc", q.f("workout_contents", ""));
        JsonArray days = new JsonArray();
        for (JsonElement d : J.arrOf(J.parse(q.f("workout_contents")))) {
            JsonObject day = d.getAsJsonObject();
            days.add(J.obj("uuid", s.newId("day"), "title", J.s(day, "name"), "additional_note", J.s(day, "additional_note"),
                    "is_restday", 0, "plan_uuid", J.s(p, "uuid"), "exercises_list", J.arrOf(day.get("exercises_list"))));
        }
        if (type == 1) p.add("workout_days", days);
        p.addProperty("updated_at_utc", Store.now());
        s.programs.put(J.s(p, "uuid"), p);
        return ok(title + " saved successfully", oldProgram(p));
    }

    /** adddietplan (p == null) / editdietplan: title, type (KIODietPlanType), settings, dietplan (JSON days [{diet_plan_day,
     *  notes, meals_list: [{meal_title, meal_notes, meal_id: {food}, alternate_meals} or {meal_title, calories, protein, ..}]}]). */
    private static JsonObject saveDietPlan(Store s, Req q, JsonObject p) {
        JsonObject me = coach(q);
        String title = q.f("title", "").trim();
        if (title.isEmpty()) throw new Fail("The title field is required");
        if (p == null) {
            String id = String.valueOf(s.nextInt());
            p = J.obj("id", id, "dietplan_id", id, "uuid", s.newId("dietplan"), "status", "1", "notes", "", "document_attached", "",
                    "attachments", new JsonArray(), "user_uuid", J.s(me, "uuid"), "created_on_utc", Store.now());
        } else if (!J.s(me, "uuid").equals(J.s(p, "user_uuid"))) throw new Fail("Plan not found");
        String type = q.f("type", "1");
        JsonArray days = new JsonArray();
        for (JsonElement d : J.arrOf(J.parse(q.f("dietplan")))) {
            JsonArray meals = new JsonArray();
            for (JsonElement m : J.arrOf(d.getAsJsonObject().get("meals_list"))) {
                JsonObject meal = m.getAsJsonObject();
                JsonArray foods = J.arrOf(meal.has("meal_id") ? meal.getAsJsonObject("meal_id").get("food") : meal.get("food"));
                JsonObject o = Nutrition.planMeal(J.s(meal, "meal_title"), J.s(meal, "meal_notes"), foods);
                if (foods.isEmpty()) for (String k : new String[]{"calories", "protein", "carbohydrate", "fat"}) o.addProperty(k, J.s(meal, k));
                o.add("alternate_meals", J.arrOf(meal.get("alternate_meals")));
                meals.add(o);
            }
            days.add(Nutrition.planDay(J.s(d.getAsJsonObject(), "diet_plan_day"), type, J.s(d.getAsJsonObject(), "notes"), meals));
        }
        p.addProperty("title", title);
        p.addProperty("type", type);
        p.add("settings", J.arrOf(J.parse(q.f("settings"))));
        p.add("diet_days", days);
        JsonArray files = J.arrOf(p.get("attachments")); // a document plan's files (dietplan[])
        q.files.values().forEach(ups -> ups.forEach(up -> files.add(Uploads.save(s, up))));
        p.add("attachments", files);
        p.addProperty("updated_on_utc", Store.now());
        s.dietPlans.put(J.s(p, "uuid"), p);
        return ok(title + " saved successfully", p);
    }

    // ---------- vault ----------

    /** Items of the caller's vault (a client sees its coach's), 20 a page from page 0. */
    private static JsonObject vaultList(Store s, Req q) {
        JsonObject me = q.me();
        String owner = Store.isCoach(me) ? J.s(me, "uuid") : J.s(me, "coach_uuid");
        String folder = q.f("folder_uuid", "");
        List<JsonObject> items = s.vault.stream().filter(v -> J.s(v, "coach_uuid").equals(owner) && folder.equals(J.s(v, "folder_uuid")))
                .collect(Collectors.toList());
        if (items.isEmpty()) throw new Fail("No vault items found");
        int page = Math.max(0, q.i("page", 0)), from = Math.min(page * 20, items.size()), to = Math.min(from + 20, items.size());
        return ok("Vault", J.obj("vaults", items.subList(from, to), "total", items.size()));
    }

    private static JsonObject vaultItem(Store s, Req q, String uuid) {
        JsonObject me = coach(q);
        return s.vault.stream().filter(v -> J.s(v, "vault_uuid").equals(uuid) && J.s(me, "uuid").equals(J.s(v, "coach_uuid")))
                .findFirst().orElseThrow(() -> new Fail("Vault item not found"));
    }

    private static JsonObject createVault(Store s, Req q, boolean folder) {
        JsonObject me = coach(q);
        String name = q.f(folder ? "folder_name" : "vault_name", "").trim();
        if (name.isEmpty()) throw new Fail("The name field is required");
        String type = folder ? "folder" : q.f("content_type", "article");
        JsonObject item = J.obj("vault_uuid", s.newId(folder ? "folder" : "vault"), "vault_name", name, "type", type,
                "is_available", true, "available_in_days", q.f("number", "").replaceAll("[\\[\\]\"]", ""),
                "folder_uuid", folder ? "" : q.f("folder_uuid", ""), "coach_uuid", J.s(me, "uuid"),
                "article", q.f("coach_article"), "video_url", q.f("video_url"), "packageInfo", new JsonArray());
        for (JsonElement pkg : J.arrOf(J.parse(q.f("package")))) {
            s.packages.stream().filter(p -> J.s(p, "uuid").equals(pkg.getAsString())).findFirst().ifPresent(p ->
                    item.getAsJsonArray("packageInfo").add(J.obj("package_title", J.s(p, "title"),
                            "available_in", q.f("give_access", "[\"immediately\"]").replaceAll("[\\[\\]\"]", ""))));
        }
        if (!folder) {
            Req.Upload up = q.files.values().stream().flatMap(List::stream).findFirst().orElse(null);
            if (up != null) item.addProperty("file", Uploads.save(s, up));
            else if (q.f("video_url") != null) item.addProperty("file", q.f("video_url"));
            if (!type.equals("article") && J.s(item, "file") == null) throw new Fail("Please choose a file");
        }
        s.vault.add(item);
        return ok(folder ? "Folder created successfully" : "Vault item created successfully", item);
    }

    private static JsonObject move(Store s, Req q, String folder) {
        JsonObject item = vaultItem(s, q, q.f("vault_uuid"));
        if (!folder.isEmpty()) vaultItem(s, q, folder);
        item.addProperty("folder_uuid", folder);
        return ok(folder.isEmpty() ? "Moved to the main vault" : "Moved to folder", new JsonArray());
    }
}

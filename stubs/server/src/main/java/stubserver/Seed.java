// Stand-in for the app's own backend (not the real server): the seeded accounts and data, so the
// screens have something to show. Client client@kahunas.test / client123 belongs to coach
// coach@kahunas.test / coach123.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static stubserver.Store.*;

final class Seed {
    private Seed() {}

    static void load(Store s) {
        LocalDate today = today();
        s.featureFlags = J.obj(
                "enable_new_nutrition", flag("New nutrition logger", true),
                "enable_getstream_chat", flag("Stream chat", true),
                "enable_group_chat", flag("Group chat", true),
                "enable_reply_message", flag("Reply to check-ins in chat", true),
                "enable_micro_nutritents", flag("Micronutrients", false));
        s.appModules = J.obj("workout_rebuild", 1, "nutrition_logger", 1, "water_tracker", 1, "daily_habits", 1);
        s.coachSettings = J.obj("chat_communication_notification", "1", "browser_notification", "1", "email_notification", "1");
        s.bunnyLibraries.add(J.obj("library_name", "checkin", "library_id", "100001", "api_key", "bunny-checkin-key"));
        s.bunnyLibraries.add(J.obj("library_name", "chat", "library_id", "100002", "api_key", "bunny-chat-key"));

        s.users.put(COACH_UUID, J.obj("uuid", COACH_UUID, "email", COACH_EMAIL, "password", COACH_PASSWORD,
                "first_name", "Casey", "last_name", "Coach", "company", "coach", "user_token", COACH_TOKEN,
                "phone", "+44 20 7946 0000", "profile", "", "timezone", "Europe/London", "status", "1",
                "coach_uuid", null, "parent_coach_uuid", null, "created_at_utc", epoch(today.minusWeeks(52))));
        s.users.put(CLIENT_UUID, J.obj("uuid", CLIENT_UUID, "email", CLIENT_EMAIL, "password", CLIENT_PASSWORD,
                "first_name", "Alex", "last_name", "Client", "company", "user", "user_token", CLIENT_TOKEN,
                "phone", "+44 20 7946 0001", "profile", "", "timezone", "Europe/London", "status", "1",
                "coach_uuid", COACH_UUID, "parent_coach_uuid", COACH_UUID, "assign_to", COACH_UUID,
                "workout_plan_id", PROGRAM_UUID, "diet_plan_id", DIET_PLAN_UUID, "supplement_plan_id", "supp-0001",
                "check_in_form_id", CHECKIN_FORM_UUID, "questionnaire_form_id", QNA_FORM_UUID,
                "habit_form_id", HABIT_FORM_UUID, "check_in_day", dayName(today.getDayOfWeek()),
                "nutrition_logger", true, "show_micronutrients", 0, "load_calculator", true,
                "allow_exercises", "1", "allow_competition", "0", "allow_graph_data", "1", "initialqa_fill", 1, "qa_isReset", 0,
                "created_at_utc", epoch(today.minusWeeks(4)),
                "welcome_pack", "", "user_package", "pkg-0001", "coach_notes", "Keep protein high on training days.",
                "cardio_notes", "Walk 8,000 steps a day.", "user_unit", "L",
                "water_tracker", J.obj("quantity", 0, "inputFieldCount", 0.25, "target", 3,
                        "units", J.arr(unit("Litre", "L", 0.25), unit("Millilitre", "ml", 250), unit("Ounce", "oz", 8)),
                        "selected", unit("Litre", "L", 0.25))));
        s.sessions.put(COACH_TOKEN, COACH_UUID);
        s.sessions.put(CLIENT_TOKEN, CLIENT_UUID);

        // Body data for the dashboard graphs and the water history.
        double[] weights = {82.0, 81.6, 81.2, 80.9, 80.5};
        for (int i = 0; i < weights.length; i++) {
            s.weightEntries.add(J.obj("user_uuid", CLIENT_UUID, "timestamp", String.valueOf(epoch(today.minusWeeks(weights.length - 1 - i))),
                    "value", weights[i], "unit", "kg"));
        }
        int[] steps = {6200, 8100, 7400, 9900, 5300, 10400, 7000};
        for (int i = 0; i < steps.length; i++) {
            s.stepEntries.add(J.obj("user_uuid", CLIENT_UUID, "timestamp", String.valueOf(epoch(today.minusDays(steps.length - i))),
                    "value", steps[i], "unit", "steps"));
        }
        for (int i = 1; i <= 3; i++) {
            LocalDate d = today.minusDays(i);
            s.waterEntries.add(J.obj("id", s.nextInt(), "user_uuid", CLIENT_UUID, "quantity", 1.5 + i * 0.5,
                    "intake_time", d + " 18:00:00", "date", d.toString(), "created_at", d + " 18:00:00"));
            s.dailyHabitLogs.add(J.obj("uuid", s.newId("habitlog"), "user_uuid", CLIENT_UUID, "form_uuid", HABIT_FORM_UUID,
                    "date", d.toString(), "answers", J.obj("steps_goal", i == 2 ? "No" : "Yes", "sleep", String.valueOf(6 + i))));
        }

        // Body parts, the exercise library, one program with one day and two exercises, a circuit and a template.
        String[] parts = {"Chest", "Back", "Legs", "Shoulders", "Arms", "Core", "Glutes"};
        for (int i = 0; i < parts.length; i++) s.bodyParts.add(J.obj("bodypart_id", i + 1, "title", parts[i]));
        exercise(s, "exc-0001", "Barbell Squat", "Legs", "3", "8");
        exercise(s, "exc-0002", "Push Up", "Chest", "3", "12");
        exercise(s, "exc-0003", "Deadlift", "Back", "3", "5");
        exercise(s, "exc-0004", "Plank", "Core", "3", "45");
        JsonArray groups = new JsonArray();
        groups.add(J.obj("type", "normal", "list", J.arr(dayExercise(s, "wex-0001", "exc-0001", 1, "3", "8", 120))));
        groups.add(J.obj("type", "normal", "list", J.arr(dayExercise(s, "wex-0002", "exc-0002", 2, "3", "12", 60))));
        JsonObject day = J.obj("uuid", WORKOUT_DAY_UUID, "title", "Day 1 - Full Body", "additional_note", "Warm up for 5 minutes first.",
                "is_restday", 0, "is_template", 0, "plan_uuid", PROGRAM_UUID, "no_of_exercise", 2,
                "exercise_list", J.obj("warmup", J.arr(), "workout", groups, "cooldown", J.arr()));
        s.programs.put(PROGRAM_UUID, J.obj("uuid", PROGRAM_UUID, "title", "Full Body Strength", "short_desc", "Three sessions a week.",
                "long_desc", "A simple full body program built around compound lifts.", "type", J.obj("id", 1, "name", "Detailed"),
                "tags", J.arr("strength"), "media", J.arr(), "user_uuid", COACH_UUID, "updated_at_utc", now(),
                "created_at_utc", now(), "default_weight_unit", 1, "workout_days", J.arr(day), "assigned_to", J.arr(CLIENT_UUID)));
        JsonObject circuit = J.obj("title", "Core Finisher", "rounds", "3", "rest_period", "60", "tags", "core,conditioning",
                "notes", "Go straight from one exercise to the next.", "exercises", J.arr(
                        J.obj("exercise_uuid", "exc-0004", "exercise_type", 1, "sets", "1", "reps", "45", "rest_period", "0"),
                        J.obj("exercise_uuid", "exc-0002", "exercise_type", 1, "sets", "1", "reps", "15", "rest_period", "0")).toString());
        Library.saveCircuit(s, null, COACH_UUID, k -> J.s(circuit, k));
        JsonObject template = J.obj("title", "Pull Day", "tags", "strength,back", "long_desc", "Brace before every pull.",
                "workout", J.obj("exercise_list", J.obj("warmup", J.arr(), "cooldown", J.arr(), "workout", J.arr(J.arr(
                        J.obj("exercise_uuid", "exc-0003", "exercise_type", 1, "sets", "3", "reps", "5", "rest_period", "180", "group_type", 1))))).toString());
        Library.saveTemplate(s, null, COACH_UUID, k -> J.s(template, k));

        // Foods, and a diet plan day with two meals.
        food(s, "food-0001", "Oats", 389, 16.9, 66.3, 6.9);
        food(s, "food-0002", "Semi-skimmed Milk", 50, 3.6, 4.8, 1.7);
        food(s, "food-0003", "Chicken Breast", 165, 31, 0, 3.6);
        food(s, "food-0004", "White Rice (cooked)", 130, 2.7, 28, 0.3);
        food(s, "food-0005", "Banana", 89, 1.1, 22.8, 0.3);
        food(s, "food-0006", "Whole Egg", 143, 12.6, 0.7, 9.5);
        JsonArray meals = J.arr(
                Nutrition.planMeal("Breakfast", "Oats with milk", J.arr(planFood(s, "food-0001", 80), planFood(s, "food-0002", 250))),
                Nutrition.planMeal("Lunch", "Chicken and rice", J.arr(planFood(s, "food-0003", 150), planFood(s, "food-0004", 200))));
        JsonObject dietDay = Nutrition.planDay("1", "1", "Training day", meals);
        s.dietPlans.put(DIET_PLAN_UUID, J.obj("id", "1", "dietplan_id", "1", "uuid", DIET_PLAN_UUID, "title", "Lean Bulk Plan",
                "status", "1", "type", "1", "notes", "Eat every 3-4 hours.", "document_attached", "", "attachments", J.arr(),
                "settings", J.arr("calories", "protein", "carbs", "fats"), // the macros the client sees, as the editor posts them
                "created_on_utc", now(), "updated_on_utc", now(), "user_uuid", COACH_UUID, "diet_days", J.arr(dietDay)));
        s.supplementPlans.put("supp-0001", J.obj("id", "1", "supplement_id", "1", "uuid", "supp-0001", "title", "Daily Stack",
                "status", "1", "type", "1", "additional_notes", "Take with water.", "attachments", J.arr(), "user_uuid", COACH_UUID,
                "created_on_utc", now(), "updated_on_utc", now(),
                "supplement_details", J.arr(J.obj("name", "Creatine", "dosage", "5 g", "timings", "Morning", "link", ""),
                        J.obj("name", "Vitamin D", "dosage", "1000 IU", "timings", "With breakfast", "link", ""))));

        // Forms: weekly check-in with a required question, questionnaire, daily habits.
        s.forms.put(CHECKIN_FORM_UUID, form(CHECKIN_FORM_UUID, "1", "Weekly Check-In", "checkin", 7, J.arr(
                field("Current weight", "weight", "number", "kg", true, null),
                field("How was your week?", "week_summary", "textarea", null, false, null),
                field("Energy levels", "energy", "rating", null, false, null),
                field("Progress photos", "photos", "file", null, false, null))));
        JsonObject qna = form(QNA_FORM_UUID, "2", "Initial Questionnaire", "qna", 0, J.arr(
                field("What is your main goal?", "main_goal", "text", null, true, null),
                field("Training experience", "experience", "radio", null, false, J.arr("Beginner", "Intermediate", "Advanced"))));
        qna.addProperty("welcome_video", "");
        s.forms.put(QNA_FORM_UUID, qna);
        s.forms.put(HABIT_FORM_UUID, form(HABIT_FORM_UUID, "3", "Daily Habits", "habit", 1, J.arr(
                field("Did you hit your step goal?", "steps_goal", "habit_radio", null, false, J.arr("Yes", "No", "Not Required Today")),
                field("Hours of sleep", "sleep", "number", "h", false, null))));

        // Calendar.
        s.eventTypes.add(J.obj("title", "Session", "color", "#4CAF50"));
        s.eventTypes.add(J.obj("title", "Call", "color", "#2196F3"));
        s.eventTypes.add(J.obj("title", "Check-in", "color", "#FF9800"));
        long t = epoch(today.plusDays(1)) + 9 * 3600;
        s.events.add(event(s, "Personal training session", "Session", "#4CAF50", t, t + 3600, "0", COACH_UUID, "1", "Gym, Studio 2"));
        t = epoch(today.plusDays(3)) + 17 * 3600;
        s.events.add(event(s, "Nutrition review call", "Call", "#2196F3", t, t + 1800, "0", CLIENT_UUID, "0", "Video call"));
        t = epoch(today.plusDays(7));
        s.events.add(event(s, "Weekly check-in", "Check-in", "#FF9800", t, t + 86399, "1", COACH_UUID, "1", ""));

        // Notifications.
        JsonObject coach = s.user(COACH_UUID), client = s.user(CLIENT_UUID);
        s.notify(CLIENT_UUID, coach, "workout_plan", PROGRAM_UUID, "Your coach assigned you the program Full Body Strength");
        s.notifications.get(0).addProperty("status", "1");
        s.notify(CLIENT_UUID, coach, "diet_plan", DIET_PLAN_UUID, "Your nutrition plan Lean Bulk Plan is ready");
        s.notify(COACH_UUID, client, "check_in", CHECKIN_FORM_UUID, "Alex Client joined your coaching");

        // Vault, packages and a goal.
        s.packages.add(J.obj("uuid", "pkg-0001", "title", "Online Coaching"));
        s.vault.add(J.obj("vault_uuid", "folder-0001", "vault_name", "Guides", "type", "folder", "is_available", true,
                "available_in_days", "", "folder_uuid", "", "coach_uuid", COACH_UUID, "packageInfo", J.arr()));
        s.vault.add(J.obj("vault_uuid", "vault-0001", "vault_name", "Welcome to coaching", "type", "article", "is_available", true,
                "available_in_days", "", "article", "<p>Welcome! Start with your initial questionnaire.</p>", "folder_uuid", "",
                "coach_uuid", COACH_UUID, "packageInfo", J.arr(J.obj("package_title", "Online Coaching", "available_in", "immediately"))));
        s.vault.add(J.obj("vault_uuid", "vault-0002", "vault_name", "Meal prep guide", "type", "document", "is_available", true,
                "available_in_days", "", "file", "meal-prep-guide.pdf", "folder_uuid", "folder-0001", "coach_uuid", COACH_UUID,
                "packageInfo", J.arr()));
        s.goals.add(J.obj("id", "1", "uuid", "goal-0001", "user_uuid", CLIENT_UUID, "name", "Lose 5 kg", "status", "1",
                "notes", "Steady 0.5 kg a week.", "date_utc", epoch(today.plusDays(60))));
    }

    private static JsonObject flag(String description, boolean enabled) {
        return J.obj("description", description, "enabled", enabled);
    }

    private static JsonObject unit(String name, String symbol, double increment) {
        return J.obj("name", name, "symbol", symbol, "increment_value", increment);
    }

    private static void exercise(Store s, String uuid, String title, String bodyPart, String sets, String reps) {
        s.exercises.put(uuid, J.obj("id", s.nextInt(), "uuid", uuid, "title", title, "sets", sets, "reps", reps,
                "rest_period", 90, "exercise_type", 1, "notes", "", "tags", J.arr(bodyPart), "media", J.arr(),
                "bodypart", J.arr(J.obj("id", s.nextInt(), "exercise_uuid", uuid, "body_part",
                        J.l(s.bodyParts.stream().filter(b -> bodyPart.equals(J.s(b, "title"))).findFirst().orElseThrow(), "bodypart_id"),
                        "body_part_name", bodyPart, "body_volume", "1")), "created_at_utc", now(),
                "updated_at_utc", now(), "is_admin", 1, "user_uuid", COACH_UUID));
    }

    private static JsonObject dayExercise(Store s, String uuid, String exerciseUuid, int order, String sets, String reps, long rest) {
        JsonObject ex = s.exercises.get(exerciseUuid);
        return J.obj("id", s.nextInt(), "uuid", uuid, "exercise_uuid", exerciseUuid, "exercise_name", J.s(ex, "title"),
                "exercise_type", 1, "type", 2, "exercise_order", order, "group_order", order, "sets", sets, "reps", reps,
                "rest_period", rest, "tempo", "", "rir", "2", "notes", "", "media", J.arr(), "bodypart", ex.get("bodypart"),
                "plan_uuid", PROGRAM_UUID, "workout_uuid", WORKOUT_DAY_UUID, "is_deleted", 0);
    }

    private static void food(Store s, String uuid, String name, double kcal, double protein, double carbs, double fat) {
        String k = String.valueOf(kcal), p = String.valueOf(protein), c = String.valueOf(carbs), f = String.valueOf(fat);
        s.foods.put(uuid, J.obj("uuid", uuid, "id", uuid, "name", name, "calories", k, "protein", p, "carbohydrate", c, "fat", f,
                "number_of_units", "100", "serving_description", "g", "measurement_description", "g",
                "metric_serving_amount", "100", "default_metric_serving_amount", "100", "default_number_of_units", "100",
                "default_food_uuid", uuid, "default_calories", k, "default_protein", p, "default_carbohydrate", c, "default_fat", f,
                "serving_order", "1", "is_own_food", 0, "created_by", null,
                "serving_options", J.arr(J.obj("amount", 100, "calories", (int) kcal, "gmWgt", 100, "serving_order", "1", "title", "g")),
                "default_nutrition_data", J.obj("amount", 100, "calories", kcal, "carbohydrate", carbs, "fat", fat, "gmWgt", 100,
                        "protein", protein, "title", "g")));
    }

    /** A library food scaled to `grams`, as it sits in a plan meal. */
    static JsonObject planFood(Store s, String uuid, double grams) {
        return Nutrition.scaled(s.foods.get(uuid), grams);
    }

    private static JsonObject form(String uuid, String id, String title, String kind, int frequency, JsonArray content) {
        return J.obj("id", id, "uuid", uuid, "title", title, "type", kind, "status", "1", "is_default", "0", "is_admin", "0",
                "user_uuid", COACH_UUID, "check_in_frequency", frequency, "created_on_utc", now(), "updated_on_utc", now(),
                "attachments", J.arr(), "content", content);
    }

    private static JsonObject field(String label, String name, String type, String unit, boolean required, JsonArray options) {
        return J.obj("label", label, "name", name, "type", type, "unit", unit, "required", required, "option", options);
    }

    private static JsonObject event(Store s, String title, String type, String color, long start, long end, String allDay,
                                    String createdBy, String confirm, String location) {
        return J.obj("uuid", s.newId("event"), "title", title, "event_type", type, "event_color", color,
                "description", "", "location", location, "all_day", allDay, "event_start_utc", start, "event_end_utc", end,
                "coach_uuid", COACH_UUID, "user_uuid", CLIENT_UUID, "client_name", "Alex Client", "send_notification", "1",
                "confirm", confirm, "created_by", createdBy, "is_auto", 0);
    }
}

// Stand-in for the app's own backend (not the real server): maps the path after the base-URL
// prefix ("login", "v2/water-tracker/track", "clientGraphData/*", "*/videos/*") to a handler.
//
// Base URLs: ApiClient url -> <url>api/, laravelUrl -> <url>laravel/api/, Koin "API" ->
// <url>service/api/, "WORKOUT" -> <url>workout/api/, "BUNNY" -> <url>bunny/library/. Any route
// answers under any prefix. Identity: the "token" field, else header auth-user-token, else
// "Authorization: Bearer <token>". Errors: HTTP 200 {"status":0,"message":..,"data":[]}; an
// unknown token gives status -3 "Login again" (v2/* routes: HTTP 401 {"message":..}).
//
// Paths chosen for the missing NewApiInterface (laravelUrl; POST, form or multipart fields):
//   getAssignedProgram      program/assigned       user_uuid
//   viewWorkoutPlan         program/view           uuid, plan_uuid, user_uuid, user_type
//   allWorkoutPlans         program/list           page, per_page, user_uuid, user_type
//   assignProgram           program/assign         user_uuid, program_id, assign_type, notify_user
//   removeAssignedProgram   program/unassign       user_uuid, program_id, notify_user
//   dellWorkoutPlan         program/delete         plan_uuid
//   getSingleWorkoutDay     workout/day            uuid
//   getSavedWorkouts        workout/saved          uuid, page, per_page
//   logWorkout              workout/log            @PartMap (workout_uuid, plan_uuid, log_date_utc,
//                                                  total_time, difficulty_level, notes, exercise_list,
//                                                  workout_name, save_workout, program_type, token)
//   updateLogWorkout        workout/log/update     workoutlogid, workout_uuid, log_date_utc, client_uuid,
//                                                  user_uuid, is_coach, difficulty_level, total_time,
//                                                  notes, exercise_list
//   getWorkoutLogHistory    workout/log/history    user_uuid, month_year (MM/yyyy), date_from, date_to
//   getWorkoutLog           workout/log/view       user_uuid, workoutlogid
//   removeWorkoutLog        workout/log/remove     user_uuid, workoutlogid
//   getPreviousWorkoutLog   workout/log/previous   user_uuid, workout_uuid
//   getLogBook              workout/logbook        user_uuid, exercise_uuid, workout_uuid, filter,
//                                                  startdate, enddate
//   searchExercise          exercise/search        uuid (swap: alternatives get is_alternative 1), page, per_page,
//                                                  type (name|tag), search, scope (all|mine|admin), circuit
//   getTags / getBodyParts  tags / GET bodyparts   page, per_page, search
//   searchWorkoutPlan       program/search         page, per_page, type (name|tag), search
//   createWorkoutProgram    program/create         @PartMap type (KIOPlanType 1 Detailed, 2 Simple, 3 PDF), title,
//                                                  tags (comma list), short_desc, long_desc, attachments[] files
//   updateWorkoutProgram    program/update         uuid, title, type, tags, short_desc, long_desc, workout
//   create/updateDetailed.. program/detailed/create, program/detailed/update[/{uuid}]: as create, plus workout =
//                                                  JSON days [{uuid,title,notes,is_restday,exercise_list:{warmup:[ex],
//                                                  workout:[[ex + group_type 1|2|3]],cooldown:[ex]}}]
//   replicate/reconfirm     program/replicate      plan_uuid, user_id; program/reconfirm plan_uuid, user_uuid
//   addMedia / dellMedia    media/add, media/delete  uuid + files; media_uuid, parent_uuid
//   createExercise          exercise/create        type (form: 1 sets/reps, 2 reps, 3 distance, 4 kcal, 5 time), title,
//                                                  sets, reps, ..., body_part[i], body_volume[i], tags, notes,
//                                                  imagefile, video_file | video_url + video_file_type
//   circuits                circuit/list|search|view|create|update[/{uuid}]|delete  (title, rounds, notes,
//                                                  rest_period, tags, exercises = JSON list of exercise dicts)
//   templates               template/list|search|view|create|update[/{uuid}]|delete  (title, tags, long_desc,
//                                                  is_template, workout = {"exercise_list":{"exercise_list":{...}}})
// Enum values: WorkoutPlan.type.id KIOPlanType; exercise_type KIOSingleExerciseType (1 SetsReps, 2 Reps, 3 Kcal,
// 4 Time, 5 Distance); a day exercise's "type" KIOExerciseType (1 warmup, 2 workout, 3 cooldown); group "type"
// "normal"|"superset"|"circuit" (posted group_type 1|2|3); Media.file_type KIOMediaType (1 image, 2 video, 3 Vimeo, 4 YouTube).
//   getToken                user/token             client_uuid
//   retrieveGetStreamJwtToken getstream/token      user_type, user_uuid, token
//   uploadGetStreamChatMedia getstream/media/upload @PartMap + @Part media_file
//   deleteGetStreamChatMedia getstream/media/delete url
// (Each also answers at its lower-case method name, e.g. "logworkout".)
// Missing CheckInService (Koin "API"): weekly check-in -> addcheckin (as ApiInterface), daily
// habits -> adddailyhabits (habit_form_id, type=complete, formfields = JSON {field name: value},
// check_in_date_timestamp; also date_utc and one field per question name).
// Missing BunnyCdnService (BUNNY): POST {libraryId}/videos {"title"} -> {"guid",..};
// PUT {libraryId}/videos/{guid} with the bytes; header AccessKey = the library's api_key.
// Bunny keys: "bunny" array in login/userprofile data, also bunnykeys: [{library_name,
// library_id, api_key}].
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router {
    /** Answers one request with the whole JSON body (the envelope included). */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** Base-URL prefixes, longest first: a route is what follows the first one that matches. */
    static final List<String> PREFIXES = List.of("laravel/api/", "service/api/", "workout/api/", "bunny/library/", "api/");

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String[], Handler> patterns = new LinkedHashMap<>();

    /** Registers a handler for one or more route names; '*' matches one path segment. */
    void on(Handler h, String... routes) {
        for (String route : routes) {
            if (route.contains("*")) patterns.put(route.split("/"), h);
            else exact.put(route.toLowerCase(), h);
        }
    }

    /** Splits a request path into its prefix and route. */
    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        for (String prefix : PREFIXES) {
            if (p.startsWith(prefix)) return new String[]{prefix, p.substring(prefix.length())};
        }
        return new String[]{"", p};
    }

    /** The handler for a route, filling r.pathParams for a pattern match; null when unknown. */
    Handler find(String route, Req r) {
        String key = route.endsWith("/") ? route.substring(0, route.length() - 1) : route;
        Handler h = exact.get(key.toLowerCase());
        if (h != null) return h;
        String[] parts = key.split("/");
        for (Map.Entry<String[], Handler> e : patterns.entrySet()) {
            String[] pat = e.getKey();
            if (pat.length != parts.length) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("*")) params.add(parts[i]);
                else ok = pat[i].equalsIgnoreCase(parts[i]);
            }
            if (ok) {
                if (r != null) r.pathParams = params;
                return e.getValue();
            }
        }
        // "An endpoint may be reached under several prefixes": fall back to the last part(s).
        for (int drop = 1; drop < parts.length; drop++) {
            h = exact.get(String.join("/", Arrays.copyOfRange(parts, drop, parts.length)).toLowerCase());
            if (h != null) return h;
        }
        return null;
    }
}

/*
 * Collects every field the server may send about a person, all nullable with null defaults. Role
 * checks read company, and the name helpers fall back through several name fields. The current
 * plan is picked from a saved preference, the user's own plan id and the assigned lists. The
 * new-API program list and the bearer header live in the companion, so every instance shares them
 * rather than reading them from its own fields.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.annotations.SerializedName

/**
 * A signed-in user or a client, as the server sends it (login, profile, client details and the
 * clients list merged into one object). company holds the user type: "user" for a client,
 * "coach" or "child-coach" for a coach.
 */
data class KIOUser(
    var uuid: String? = null,
    var userUUID: String? = null,
    var user_token: String? = null,
    var company: String? = null,
    var coach_uuid: String? = null,
    var parent_coach_uuid: String? = null,
    var assign_to: String? = null,
    var name: String? = null,
    var profileName: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var profile: String? = null,
    var timezone: String? = null,
    var status: String? = null,
    var user_package: String? = null,
    var totalWeeks: String? = null,
    var check_in_day: String? = null,
    var check_in_form_id: String? = null,
    var checkinName: String? = null,
    var habit_form_id: String? = null,
    var habit_form_title: String? = null,
    @SerializedName("is_today_habit_saved")
    var todayHabitSaved: Int? = null,
    var questionnaire_form_id: String? = null,
    var questionnairesname: String? = null,
    var initialqa_fill: Int? = null,
    var qa_isReset: Int? = null,
    var workout_plan_id: String? = null,
    var workoutplanName: String? = null,
    var workout_plans: ArrayList<KIOWorkoutPlan?>? = null,
    var next_workout: NextWorkOut? = null,
    var preparedNextDay: PreparedNextWorkoutDay? = null,
    var diet_plan_id: String? = null,
    var dietplanName: String? = null,
    var supplement_plan_id: String? = null,
    var supplementplanName: String? = null,
    var goal_title: String? = null,
    var goal_countdown: String? = null,
    var nutrition_logger: Boolean? = null,
    var show_micronutrients: Int? = null,
    var load_calculator: Boolean? = null,
    var water_tracker: WaterTracker? = null,
    var water_tracker_log: Boolean? = null,
    var welcome_pack: String? = null,
    var cardio_notes: String? = null,
    var coach_notes: String? = null,
    var allow_competition: String? = null,
    var allow_exercises: String? = null,
    var allow_graph_data: String? = null,
    var unread_notification_count: Int? = null,
    var unread_chat_count: Int? = null,
    var checkInFrequencyData: CheckInFrequencyData? = null,
) {
    // The nullable equals returns false when company is null, so a user with no type is neither
    // client nor coach.
    fun isClient(): Boolean = company.equals("user", ignoreCase = true)

    fun isChildCoach(): Boolean = company.equals("child-coach", ignoreCase = true)

    /** A child coach is a coach too. */
    fun isCoach(): Boolean = company.equals("coach", ignoreCase = true) || isChildCoach()

    // A Boolean property named isClient would compile its getter to isClient(), clashing with the
    // function above; JvmName gives it another JVM name, and the two properties below do the same.
    val isClient: Boolean
        @JvmName("isClientUser") get() = isClient()

    val isCoach: Boolean
        @JvmName("isCoachUser") get() = isCoach()

    val isChildCoach: Boolean
        @JvmName("isChildCoachUser") get() = isChildCoach()

    // Only 1 counts as saved; null, 0 or any other number does not.
    fun is_today_habit_saved(): Boolean = todayHabitSaved == 1

    /** First and last name, else whichever display name was set, else the e-mail. */
    fun getFullName(): String =
        listOfNotNull(first_name, last_name).joinToString(" ").trim().ifEmpty { null }
            ?: name?.takeIf { it.isNotBlank() } ?: profileName?.takeIf { it.isNotBlank() } ?: email ?: ""

    // Same clash, here with getFullName(). Example: first_name "Ana" with last_name null gives
    // "Ana"; a first name of only spaces trims to empty and falls through to name.
    val fullName: String
        @JvmName("fullNameValue") get() = getFullName()

    // Null rather than empty when no name or e-mail is known.
    val userNameForChat: String?
        get() = getFullName().ifEmpty { null }

    /**
     * The plan picked in the plan switcher (DataManager.saveSelectedWorkoutPlan), else the one the
     * user is on, else the first assigned one.
     */
    val currentWorkoutPlan: KIOWorkoutPlan?
        get() {
            // A missing list gives null before any saved choice is read; null entries are dropped
            // first.
            val plans = workout_plans?.filterNotNull() ?: return null
            // The key ends in uuid, so each user keeps a separate selection.
            val selected = DataManager.shared.getSavedString("selectedWorkoutPlan$uuid")
            return plans.firstOrNull { it.planId == selected } ?: plans.firstOrNull { it.planId == workout_plan_id }
                ?: plans.firstOrNull()
        }

    /** Same choice as currentWorkoutPlan, over the programs of the new API. */
    val currentWorkoutPlanNew: AssignedProgram?
        get() {
            // This reads the companion's list, not a field of this object; programs only serves
            // the final fallback, the first program, or null if the list is empty.
            val programs = workout_plans_New?.filterNotNull() ?: return null
            val selected = DataManager.shared.getSavedString("selectedWorkoutPlan$uuid")
            return checkAssigendPlans(selected) ?: checkAssigendPlans(workout_plan_id) ?: programs.firstOrNull()
        }

    /** The assigned program with this uuid, if the user has it. */
    fun checkAssigendPlans(planUUID: String?): AssignedProgram? =
        if (planUUID.isNullOrEmpty()) null else workout_plans_New?.firstOrNull { it?.uuid == planUUID }

    /** Whether a client-list search for text matches this user (name or e-mail, any case). */
    fun contains(text: String): Boolean = fullName.contains(text, ignoreCase = true) || email?.contains(text, ignoreCase = true) == true

    /** The line shown under a section of the client's home list. */
    fun subtitleForSection(section: Section): String? = when (section) {
        Section.DietPlans -> dietplanName
        // The prepared next day's title comes first, then the chosen plan's title, then the plan
        // name sent with the user.
        Section.WorkoutPlans -> preparedNextDay?.day_title ?: currentWorkoutPlan?.title ?: workoutplanName
        Section.SupplementPlans -> supplementplanName
        Section.CheckIns -> checkinName
        Section.InitQnA -> questionnairesname
        Section.Goal -> goal_title
        else -> null
    }

    // Setting workout_plans_New for one user changes currentWorkoutPlanNew for all instances. With
    // no signed-in user or token, bearerAuthToken is "Bearer " with nothing after it.
    companion object {
        /** Programs assigned to the user being shown, as last loaded from the new API. */
        var workout_plans_New: List<AssignedProgram?>? = null

        /** Authorization header value of the signed-in user for the v2 API. */
        val bearerAuthToken: String
            get() = "Bearer " + (DataManager.shared.getCurrentUser()?.user_token ?: "")
    }
}

/*
 * Defines the fixed set of menu sections shown by SectionsAdapter, each with a title, a drawable
 * icon and a visibility flag.
 */
package com.valterel.kahunas.uiUtils

import com.valterel.kahunas.R

/**
 * All three properties are var, so a change made through any reference, such as the adapter's
 * visibility toggle, is seen wherever that enum constant is used, for as long as the process
 * lives.
 */
enum class Section(var title: String, var icon: Int, var isVisible: Boolean) {
    /**
     * The title is computed once, when the enum class is initialised, so later changes to the
     * nutrition flag do not update it.
     */
    DietPlans(getNutritionPlanTitle(), R.drawable.ic_diet, true),
    WorkoutPlans("Workout Programs", R.drawable.ic_workout, true),
    SupplementPlans("Supplement Plans", R.drawable.ic_supplement, true),
    CheckIns("Check-in Log", R.drawable.ic_checkins, true),
    DailyCheckIns("Daily Progress", R.drawable.ic_daily_progress, true),
    QnA("Q&A", R.drawable.ic_checkins, true),
    Notes("Notes", R.drawable.ic_notes, true),
    Cardio("Cardio & Steps", R.drawable.ic_cardio, true),
    InitQnA("Questionnaire Form Details", R.drawable.ic_welcome_pack, true),
    VideoLib("Exercise Library", R.drawable.ic_video_lib, true),
    Goal("Goals / competitions", R.drawable.ic_goal, true),
    WelcomePack("Welcome pack", R.drawable.ic_welcome_pack, true),
    Vault("Content Library", R.drawable.ic_vault, true),
    Calendar("Calendar", R.drawable.menu_calendar, true),
    Temp("Temp", R.drawable.menu_calendar, true)

}

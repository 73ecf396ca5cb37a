/*
 * Helpers shared by the workout tests. They reach the client home and its Workout tab, open a day
 * for logging, fill in and tick sets, and finish a workout. They also find views and list rows,
 * and seed a logged workout into the stub server's store. openLogWorkout builds on openWorkoutTab,
 * logSet works on the screen it returns, and finishWorkout completes that screen and waits until
 * the server holds the log.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.screen
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.workout.newFrags.completeWorkout.CompleteWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.valterel.kahunas.checkin.clientHome
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.time.LocalDate
import java.time.ZoneOffset

/** Logs in as the seeded client through the login screen and opens the client home it leads to. */
fun AppTest.logInAsClient(): ClientHomeActivity = clientHome()

/** The client home with its Workout tab chosen. */
fun AppTest.openWorkoutTab(): ClientHomeActivity {
    val home = logInAsClient()
    // Setting the selected item id runs the bottom navigation's listener, as a tap would.
    home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_workout_navigation
    return home
}

/** From the Workout tab of [home], the assigned program's day opened for logging (its Log workout button). */
fun AppTest.openLogWorkout(home: ClientHomeActivity = openWorkoutTab()): LogWorkoutActivity {
    val plan = shown<ViewWorkoutPlanFragment>(home)
    // The squat's name shows once the program's day has loaded, so the button is pressed with real
    // data on screen.
    waitTicking { texts(plan.view).contains("Barbell Squat") }
    plan.binding!!.logWorkoutBtn.performClick()
    // The button starts LogWorkoutActivity through an intent, and launch starts that intent so the
    // log screen can be driven.
    val log = launch(next(home)) as LogWorkoutActivity
    // Push Up appearing means the log screen has its exercises.
    waitTicking { texts(shown<LogWorkoutFragmentNew>(log).view).contains("Push Up") }
    return log
}

/** Row [row] of the log screen's sets (the exercises' rows in turn) given [weight] and [reps], then ticked. */
fun LogWorkoutFragmentNew.logSet(row: Int, weight: String, reps: String? = null) {
    // Rows count every set row under the view in depth-first order: row 0 is the first exercise's
    // first set, and later indexes run on into the following exercises.
    all<EditText>(requireView(), R.id.sets_reps_weight_edit_text)[row].setText(weight)
    // When reps is null, the reps field keeps whatever it already held.
    reps?.let { all<EditText>(requireView(), R.id.sets_reps_reps_edit_text)[row].setText(it) }
    all<View>(requireView(), R.id.sets_reps_complete_button)[row].performClick()
}

/** Completes the workout on [log]'s screen and finishes it at 45 minutes; the server then holds the log. */
fun AppTest.finishWorkout(log: LogWorkoutActivity) {
    shown<LogWorkoutFragmentNew>(log).binding!!.completeWorkoutBtn.performClick()
    val complete = shown<CompleteWorkoutFragmentNew>(log)
    // Opens the duration picker. Its minute is then set to 45 and the dialog dismissed without
    // pressing a button, before Finish sends the log.
    complete.binding!!.workoutTimePickerContainer.performClick()
    (ShadowDialog.getLatestDialog() as DurationPickerDialog).apply { binding!!.timepicker.minute = 45; dismiss() }
    complete.binding!!.completeWorkoutFinish.performClick()
    // Returns only once the store holds at least one workout log.
    waitTicking { server.store.workoutLogs.isNotEmpty() }
}

/** Every view under [view] with the id [id]. */
@Suppress("UNCHECKED_CAST")
fun <T : View> all(view: View, id: Int): List<T> = when {
    // A matching view is returned without searching its children. The cast is unchecked, so a
    // wrong T fails only where an element is used.
    view.id == id -> listOf(view as T)
    view is ViewGroup -> (0 until view.childCount).flatMap { all<T>(view.getChildAt(it), id) }
    else -> emptyList()
}

/** Clicks the list row that holds the text [text]. */
fun clickRow(root: View?, text: String) {
    // Depth-first search for the first shown TextView whose text equals the given text exactly.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // Fails with a NullPointerException when no such text is shown.
    var row: View = find(root!!)!!
    // Climbs to the direct child of the RecyclerView, the row's item view, so the row's own click
    // listener fires. The text must sit inside a RecyclerView, or the climb reaches a parent that
    // isn't a View and the cast fails.
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
}

/** The client logged the program's day today: 60 kg x 8 on the squat. */
fun AppTest.logTodaysWorkout() {
    // The date is taken in UTC, so log_date and log_date_utc name the same day.
    val today = LocalDate.now(ZoneOffset.UTC)
    // The squat, exercise exc-0001, with one logged set of 8 reps at 60.
    val squat = JsonParser.parseString("""{"exercise_uuid":"exc-0001","exercise_name":"Barbell Squat","exercise_type":1,
        "logged_data":[{"weight":"60","reps":"8","is_logged":1}]}""")
    server.store.workoutLogs.add(JsonObject().apply {
        addProperty("logid", "501"); addProperty("user_uuid", Store.CLIENT_UUID)
        addProperty("workout_uuid", Store.WORKOUT_DAY_UUID); addProperty("workout_name", "Day 1 - Full Body")
        addProperty("plan_uuid", Store.PROGRAM_UUID); addProperty("total_time", "45")
        // log_date_utc is the epoch seconds of that day's UTC midnight.
        addProperty("log_date_utc", today.atStartOfDay(ZoneOffset.UTC).toEpochSecond()); addProperty("log_date", today.toString())
        // The squat is the only exercise, kept under the "other" key.
        add("exercise_list", JsonObject().apply { add("other", squat) })
    })
}

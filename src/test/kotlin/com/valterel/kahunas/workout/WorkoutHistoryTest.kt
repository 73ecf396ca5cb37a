package com.valterel.kahunas.workout

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.valterel.kahunas.workout.workoutLogHistory.WorkoutLogHistoryFragment
import com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails.ExerciseDetailsNewFragment
import com.valterel.kahunas.workout.workoutLogHistory.logedWorkout.LogedWorkoutFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorkoutHistoryTest : AppTest() {

    companion object {
        /** Retrofit answers on the main thread, as on a device, when it sees Android's VM name. */
        @JvmStatic
        @BeforeClass
        fun androidRetrofitPlatform() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    /** Clicks the list row that holds the text [text]. */
    private fun clickRow(root: View?, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row: View = find(root!!)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** The client logged the program's day today: 60 kg x 8 on the squat. */
    private fun logTodaysWorkout() {
        val today = LocalDate.now(ZoneOffset.UTC)
        val squat = JsonParser.parseString("""{"exercise_uuid":"exc-0001","exercise_name":"Barbell Squat","exercise_type":1,
            "logged_data":[{"weight":"60","reps":"8","is_logged":1}]}""")
        server.store.workoutLogs.add(JsonObject().apply {
            addProperty("logid", "501"); addProperty("user_uuid", Store.CLIENT_UUID)
            addProperty("workout_uuid", Store.WORKOUT_DAY_UUID); addProperty("workout_name", "Day 1 - Full Body")
            addProperty("plan_uuid", Store.PROGRAM_UUID); addProperty("total_time", "45")
            addProperty("log_date_utc", today.atStartOfDay(ZoneOffset.UTC).toEpochSecond()); addProperty("log_date", today.toString())
            add("exercise_list", JsonObject().apply { add("other", squat) })
        })
    }

    /** From the Workout tab, the workout log history its header's logbook button opens. */
    private fun openHistory(): Pair<ClientHomeActivity, WorkoutLogHistoryFragment> {
        val home = openWorkoutTab()
        val plan = await<ViewWorkoutPlanFragment>(home)
        waitTicking { texts(plan.view).contains("Barbell Squat") }
        plan.binding!!.headerView.workoutLogbookBtn.performClick()
        return home to await<WorkoutLogHistoryFragment>(home)
    }

    @Test
    fun todaysLoggedWorkoutShowsInTheCalendarAndCanBeDeleted() {
        logTodaysWorkout()
        val (home, history) = openHistory()
        waitTicking { texts(history.view).contains("Day 1 - Full Body") }
        clickRow(history.view, "Day 1 - Full Body")

        val log = launch(next(home)) as LogWorkoutActivity
        val logged = await<LogedWorkoutFragment>(log)
        waitTicking { texts(logged.view).contains("Barbell Squat") }
        logged.binding!!.headerView.editButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { server.store.workoutLogs.isEmpty() }
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("workout/log/remove").single().getAsJsonObject("fields").get("user_uuid").asString)
        waitTicking { log.isFinishing }
    }

    @Test
    fun anExercisesLogbookShowsItsLoggedSets() {
        logTodaysWorkout()
        val (home, history) = openHistory()
        history.binding!!.tabLayout.getTabAt(1)!!.select()
        waitTicking { texts(history.view).contains("Deadlift") }
        clickRow(history.view, "Barbell Squat")

        val details = await<ExerciseDetailsNewFragment>(home)
        waitTicking { server.store.requestsTo("workout/logbook").isNotEmpty() }
        assertEquals("exc-0001", server.store.requestsTo("workout/logbook").first().getAsJsonObject("fields").get("exercise_uuid").asString)
        // the day it was logged in, and its set: 60 kg x 8
        waitTicking { texts(details.view).containsAll(listOf("Day 1 - Full Body", "60", "kg", "8")) }
    }
}

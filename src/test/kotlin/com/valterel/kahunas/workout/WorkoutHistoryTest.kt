/*
 * Robolectric tests of the workout log history, opened from the Workout tab's logbook button by
 * openHistory. The first test logs today's workout through logTodaysWorkout and opens that day
 * from the history list. It then deletes the workout through the header menu and its confirm
 * dialog, and checks the store and the remove request. The second test logs sets in the app and
 * expects them on the logged day. It then switches to the Exercises tab, opens the squat's
 * details, and checks the sets and the exercise uuid sent to workout/logbook.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.found
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.valterel.kahunas.workout.workoutLogHistory.WorkoutLogHistoryFragment
import com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails.ExerciseDetailsNewFragment
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseFragment
import com.valterel.kahunas.workout.workoutLogHistory.logedWorkout.LogedWorkoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorkoutHistoryTest : AppTest() {
    /** From the Workout tab of [home], the workout log history its header's logbook button opens. */
    private fun openHistory(home: ClientHomeActivity = openWorkoutTab()): Pair<ClientHomeActivity, WorkoutLogHistoryFragment> {
        val plan = shown<ViewWorkoutPlanFragment>(home)
        // The plan must have loaded its exercises before the logbook button is pressed.
        waitTicking { texts(plan.view).contains("Barbell Squat") }
        plan.binding!!.headerView.workoutLogbookBtn.performClick()
        // home is returned too, because callers pass it to next(home) to reach the activity the
        // history row starts.
        return home to shown<WorkoutLogHistoryFragment>(home)
    }

    @Test
    fun todaysLoggedWorkoutShowsInTheCalendarAndCanBeDeleted() {
        logTodaysWorkout()
        val (home, history) = openHistory()
        waitTicking { texts(history.view).contains("Day 1 - Full Body") }
        clickRow(history.view, "Day 1 - Full Body")

        // The row opens its day through an Intent. The test launches what next(home) returns and
        // expects a LogWorkoutActivity.
        val log = launch(next(home)) as LogWorkoutActivity
        val logged = shown<LogedWorkoutFragment>(log)
        waitTicking { texts(logged.view).contains("Barbell Squat") }
        logged.binding!!.headerView.editButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The item whose id is 2 leads to the confirmation dialog. Its positive button performs
        // the delete.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { server.store.workoutLogs.isEmpty() }
        // The remove request must carry the client's uuid, and single() requires exactly one such
        // request.
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("workout/log/remove").single().getAsJsonObject("fields").get("user_uuid").asString)
        // After deleting, the log activity must finish.
        waitTicking { log.isFinishing }
    }

    @Test
    fun aWorkoutLoggedInTheAppShowsItsSetsOnItsDayAndInItsExercisesLogbook() {
        val home = openWorkoutTab()
        val log = openLogWorkout(home)
        // Barbell Squat 72.5 x 6 and 75 x 5, Push Up 10 x 15 (its rows follow the squat's three)
        shown<LogWorkoutFragmentNew>(log).apply { logSet(0, "72.5", "6"); logSet(1, "75", "5"); logSet(3, "10", "15") }
        finishWorkout(log)

        // The same home is reused, so the history now includes the workout just finished.
        val (_, history) = openHistory(home)
        waitTicking { texts(history.view).contains("Day 1 - Full Body") }
        clickRow(history.view, "Day 1 - Full Body")
        val day = shown<LogedWorkoutFragment>(launch(next(home)))
        waitTicking { texts(day.view).containsAll(listOf("Barbell Squat", "72.5", "6", "75", "5")) }
        // Texts are read only from laid-out rows, so the list is scrolled until the Push Up row
        // exists as a child.
        day.binding!!.workoutRecycler.scrollToPosition(1)
        waitTicking { texts(day.view).containsAll(listOf("Push Up", "10", "15")) }

        // Tab 1 lists the exercises, which the Deadlift entry confirms.
        history.binding!!.tabLayout.getTabAt(1)!!.select()
        waitTicking { texts(history.view).contains("Deadlift") }
        // the library's Name/Tags dropdown stands in its container, which only the add-exercise sheet shows
        assertFalse(found(home, ExerciseFragment::class.java).binding!!.exerciseSearchDropdown.isShown)
        clickRow(history.view, "Barbell Squat")
        val details = shown<ExerciseDetailsNewFragment>(home)
        // the day it was logged in, and its sets
        waitTicking { texts(details.view).containsAll(listOf("Day 1 - Full Body", "72.5", "6", "75", "5", "kg")) }
        // first() takes the earliest logbook request. Its exercise_uuid must be the id the store
        // gives Barbell Squat.
        assertEquals("exc-0001", server.store.requestsTo("workout/logbook").first().getAsJsonObject("fields").get("exercise_uuid").asString)
    }
}

package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.valterel.kahunas.workout.workoutLogHistory.WorkoutLogHistoryFragment
import com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails.ExerciseDetailsNewFragment
import com.valterel.kahunas.workout.workoutLogHistory.logedWorkout.LogedWorkoutFragment
import org.junit.Assert.assertEquals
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
    /** From the Workout tab, the workout log history its header's logbook button opens. */
    private fun openHistory(): Pair<ClientHomeActivity, WorkoutLogHistoryFragment> {
        val home = openWorkoutTab()
        val plan = shown<ViewWorkoutPlanFragment>(home)
        waitTicking { texts(plan.view).contains("Barbell Squat") }
        plan.binding!!.headerView.workoutLogbookBtn.performClick()
        return home to shown<WorkoutLogHistoryFragment>(home)
    }

    @Test
    fun todaysLoggedWorkoutShowsInTheCalendarAndCanBeDeleted() {
        logTodaysWorkout()
        val (home, history) = openHistory()
        waitTicking { texts(history.view).contains("Day 1 - Full Body") }
        clickRow(history.view, "Day 1 - Full Body")

        val log = launch(next(home)) as LogWorkoutActivity
        val logged = shown<LogedWorkoutFragment>(log)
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

        val details = shown<ExerciseDetailsNewFragment>(home)
        waitTicking { server.store.requestsTo("workout/logbook").isNotEmpty() }
        assertEquals("exc-0001", server.store.requestsTo("workout/logbook").first().getAsJsonObject("fields").get("exercise_uuid").asString)
        // the day it was logged in, and its set: 60 kg x 8
        waitTicking { texts(details.view).containsAll(listOf("Day 1 - Full Body", "60", "kg", "8")) }
    }
}

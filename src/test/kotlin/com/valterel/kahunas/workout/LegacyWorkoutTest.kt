/*
 * Robolectric tests that drive the legacy workout screens against the stub server when its app
 * modules carry workout_rebuild 0. The four tests cover logging a one-set workout, browsing the
 * logbook, keeping an exercise reorder across a view rebuild, and starting the player from a day's
 * video button. Every test reaches the plan through openLegacyPlan, which logs in as the client,
 * launches ClientActivity, waits for DataManager.useOldApi to turn true and clicks the "Your Next
 * Workout" row. Because that flag lives on DataManager and not on the test instance, the @After
 * method puts it back to false after each test.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.screen
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import android.widget.EditText
import com.google.gson.JsonParser
import com.valterel.kahunas.R
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.client.ClientMainFragment
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.addExercise.AddExerciseFragment
import com.valterel.kahunas.logWorkout.completeWorkout.CompleteWorkoutFragment
import com.valterel.kahunas.logWorkout.reorderExercises.ReorderExercisesFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.uiUtils.player.PlayerActivity
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import com.valterel.kahunas.workout.logbook.WorkoutLogbookFragment
import com.valterel.kahunas.workout.logbook.exercises.exerciseDetails.ExerciseDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LegacyWorkoutTest : AppTest() {
    /**
     * Runs after every test: openLegacyPlan leaves DataManager.useOldApi true, and without this
     * reset the next test in the same process would begin with the flag already set.
     */
    @After
    fun newApi() {
        DataManager.useOldApi = false
    }

    /** A server without the workout rebuild: the older client screen opens the program in the legacy plan view. */
    private fun openLegacyPlan(): Pair<ClientActivity, ViewPlanContainerFragment> {
        // Set before logInAsClient, so the store already holds the flag when the log-in runs. The
        // wait on DataManager.useOldApi below checks that the app took it up, instead of assuming
        // so.
        server.store.appModules.addProperty("workout_rebuild", 0)
        val home = logInAsClient()
        // The cast holds only if launch hands back the started activity; the extra names
        // client_checkin under weeklycheckin_failure_notification.
        val shell = launch(Intent(home, ClientActivity::class.java).putExtra("weeklycheckin_failure_notification", "client_checkin")) as ClientActivity
        waitUntil { DataManager.useOldApi }
        val main = shown<ClientMainFragment>(shell)
        // The section rows appear some time after launch, so the row is clicked only once its text
        // is present.
        waitTicking { texts(main.binding!!.sectionsRecycler).contains("Your Next Workout") }
        clickRow(main.binding!!.sectionsRecycler, "Your Next Workout")
        // The type argument of shown is inferred from the declared return type as
        // ViewPlanContainerFragment.
        return shell to shown(shell)
    }

    @Test
    fun aWorkoutLoggedFromTheLegacyPlanReachesTheServer() {
        val (shell, plan) = openLegacyPlan()
        DataManager.shared.weightUnit = "lbs" // the client logs in pounds
        var day: ViewWorkoutDayFragment? = null
        // The lambda both looks for and stores the day fragment, so day is non-null once the wait
        // ends. Only a child fragment whose view exists is taken, since the log button is read
        // from its binding.
        waitTicking { day = plan.childFragmentManager.fragments.filterIsInstance<ViewWorkoutDayFragment>().firstOrNull { it.view != null }; day != null }
        day!!.binding!!.logWorkoutButton.performClick()

        val log = shown<LogWorkoutFragment>(shell)
        log.binding!!.addExerciseButton.performClick()
        val add = shown<AddExerciseFragment>(shell)
        waitTicking { texts(add.view).contains("Push Up") }
        clickRow(add.view, "Push Up")

        // The log screen is looked up again after the add screen closes, rather than reusing log,
        // so the test works with whatever fragment is shown now.
        val back = shown<LogWorkoutFragment>(shell)
        waitTicking { texts(back.view).contains("Push Up") }
        // a set of 12 reps, entered through the reps dialog
        all<View>(back.view!!, R.id.add_set_button).single().performClick()
        // single() makes the test fail if the screen shows more than one add-set button or sets
        // list, that is, if Push Up is not the only exercise there.
        val sets = all<View>(back.view!!, R.id.sets_recycler).single()
        waitTicking { all<View>(sets, R.id.reps_text_view).isNotEmpty() }
        all<View>(sets, R.id.reps_text_view).single().performClick()
        // Tapping the reps text opens an AlertDialog whose content view is an EditText;
        // Robolectric's shadow keeps the latest dialog for the test to reach.
        val reps = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(reps).view as EditText).setText("12")
        reps.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the dialog hands its button click to the main looper, as on a device
        waitTicking { texts(sets).contains("12") }
        back.binding!!.completeButton.performClick()

        val complete = shown<CompleteWorkoutFragment>(shell)
        complete.binding!!.completeWorkoutFinish.performClick()
        // The log reaches the stub server after the finish click, so the store is polled until an
        // entry arrives.
        waitTicking { server.store.workoutLogs.isNotEmpty() }
        val saved = server.store.workoutLogs.single()
        // The saved log must name the client, the program and the day it was started from, using
        // the store's fixed uuids.
        assertEquals(listOf(Store.CLIENT_UUID, Store.PROGRAM_UUID, "Day 1 - Full Body"),
            listOf("user_uuid", "plan_uuid", "workout_name").map { saved.get(it).asString })
        // An exercise added during logging is stored under exercise_list.other; single() also
        // checks that Push Up is the only one there.
        val pushUp = saved.getAsJsonObject("exercise_list").getAsJsonArray("other").single().asJsonObject
        assertEquals("Push Up", pushUp.get("exercise_name").asString)
        // The "12" typed as text comes back as the number 12 in the set's reps, and the weight
        // unit follows the lbs set at the start.
        assertEquals(12f, pushUp.getAsJsonArray("logged_data").single().asJsonObject.get("reps").asFloat)
        assertEquals("lbs", pushUp.getAsJsonArray("logged_data").single().asJsonObject.get("weight_unit").asString)
    }

    @Test
    fun theLegacyLogbookShowsTheMonthsWorkoutsAndAnExercisesSets() {
        // Runs before openLegacyPlan, so whatever it logs is already in the store when the logbook
        // first loads.
        logTodaysWorkout()
        val (shell, plan) = openLegacyPlan()
        waitTicking { texts(plan.view).contains("Day 1 - Full Body") }
        plan.binding!!.workoutLogbookBtn.performClick()

        val logbook = shown<WorkoutLogbookFragment>(shell)
        waitTicking { texts(logbook.view).contains("Day 1 - Full Body") }
        // The tab at index 1 is the one that lists exercise names, as the wait for Barbell Squat
        // shows.
        logbook.binding!!.tabLayout.getTabAt(1)!!.select()
        waitTicking { texts(logbook.view).contains("Barbell Squat") }
        clickRow(logbook.view, "Barbell Squat")

        val details = shown<ExerciseDetailsFragment>(shell)
        // the squat's set logged today on the program's day: 8 x 60
        waitTicking { texts(details.view).containsAll(listOf("Day 1 - Full Body", "8", "60")) }
    }

    @Test
    fun aReorderIsKeptWhenTheReorderScreenIsBuiltAgain() {
        val (shell, plan) = openLegacyPlan()
        var day: ViewWorkoutDayFragment? = null
        waitTicking { day = plan.childFragmentManager.fragments.filterIsInstance<ViewWorkoutDayFragment>().firstOrNull { it.view != null }; day != null }
        day!!.binding!!.logWorkoutButton.performClick()
        // Each pass looks up the log screen shown at that moment, because every add trip leaves it
        // and comes back.
        for (exercise in listOf("Push Up", "Plank")) {
            shown<LogWorkoutFragment>(shell).binding!!.addExerciseButton.performClick()
            val add = shown<AddExerciseFragment>(shell)
            waitTicking { texts(add.view).contains(exercise) }
            clickRow(add.view, exercise)
        }
        val log = shown<LogWorkoutFragment>(shell)
        // Two option buttons mean both rows are bound. The popup item is picked through the
        // shadow's listener, without drawing the popup.
        waitTicking { all<View>(log.view!!, R.id.option_button).size == 2 }
        all<View>(log.view!!, R.id.option_button).first().performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(4)) // Reorder

        val reorder = shown<ReorderExercisesFragment>(shell)
        val rows = reorder.binding!!.recyclerView
        waitTicking { texts(rows).size == 2 }
        val order = texts(rows)
        // what a drag of the second row onto the first reports
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(rows.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        // onMove is called directly, with the holder at position 1 as the moved row and the one at
        // 0 as the target, so no touch events are needed.
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(1)!!, rows.findViewHolderForAdapterPosition(0)!!)
        // the view is made again (as on a rotation) while the screen stays
        reorder.parentFragmentManager.beginTransaction().detach(reorder).commitNow()
        reorder.parentFragmentManager.beginTransaction().attach(reorder).commitNow()
        waitTicking { texts(reorder.binding!!.recyclerView).size == 2 }
        // With exactly two rows, a swap reverses the order: [A, B] becomes [B, A]. A rebuilt view
        // that showed [A, B] would mean the reorder was lost with the old view.
        assertEquals(order.reversed(), texts(reorder.binding!!.recyclerView))
    }

    @Test
    fun theVideoButtonOfAnExerciseWithAVideoPlaysIt() {
        val video = "${server.url()}files/push-up.mp4"
        // The first day's exercises_list is replaced with a single Push Up entry whose video field
        // points at the stub server. This happens before the plan is opened.
        server.store.programs[Store.PROGRAM_UUID]!!.getAsJsonArray("workout_days")[0].asJsonObject
            .add("exercises_list", JsonParser.parseString("""[{"exercises": "Push Up", "sets": "3", "reps": "12", "video": "$video"}]"""))
        val (shell, plan) = openLegacyPlan()
        var day: ViewWorkoutDayFragment? = null
        waitTicking { day = plan.childFragmentManager.fragments.filterIsInstance<ViewWorkoutDayFragment>().firstOrNull { it.view != null }; day != null }
        waitTicking { texts(day!!.view).contains("Push Up") }
        shadowOf(shell.application).clearNextStartedActivities() // what the log-in started
        all<View>(day!!.view!!, R.id.video_button).single().performClick()
        // Here next(shell) yields an Intent rather than an activity, so the player is identified
        // by the component's class name.
        val player = next(shell)
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        // The app hands the link on with https in place of http, so the stub's URL is compared
        // after the same swap.
        assertEquals(video.replace("http://", "https://"), player.getStringExtra("VideoURL"))
    }
}

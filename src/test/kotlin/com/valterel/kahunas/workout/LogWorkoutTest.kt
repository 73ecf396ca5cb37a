/*
 * Robolectric tests of logging a workout on LogWorkoutFragmentNew at a phone's window size. Each
 * test enters sets, finishes the workout, and reads the fields of the workout/log request recorded
 * by the server's store. The first test also checks the set row's layout: the Reps label leads
 * focus into its field, and the set number sits before the fields. It then checks that only
 * complete, ticked sets are posted as logged, and that the success dialog closes the activity. The
 * second test checks that the duration picker on CompleteWorkoutFragmentNew is fully visible and
 * that its minutes become total_time.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.workout.newFrags.completeWorkout.CompleteWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Both tests override this height with phone-sized qualifiers. In Robolectric, a method's
 * qualifiers without a leading "+" replace the class's qualifiers instead of extending them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LogWorkoutTest : AppTest() {
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun loggedSetsReachTheServerAndASetWithNoRepsIsNotLogged() {
        val log = openLogWorkout()
        val screen = shown<LogWorkoutFragmentNew>(log)
        // a set's reps field is named by its label, drawn at a phone's size; tapping the label puts the user in the field
        val reps = ArrayList<View>().also { screen.requireView().findViewsWithText(it, "Reps", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == "Reps" }
        // The label must be on screen with a real height before tapping it proves anything.
        assertTrue(reps.isShown && reps.height > 0)
        reps.performClick()
        // The label's parent holds that set's reps EditText. Focus there shows the label's click
        // moved the user into the field.
        assertTrue((reps.parent as View).findViewById<EditText>(R.id.sets_reps_reps_edit_text).hasFocus())
        // the squat (2 RIR): its first set's number stands first, above or left of each of its fields; its RIR field shows, no RPE field
        fun first(id: Int) = all<View>(screen.requireView(), id)[0]
        // Boxes are in window coordinates, so views under different parents can be compared.
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val number = first(R.id.sets_reps_sets_value) as TextView
        // The set number is zero-padded to two digits.
        assertTrue(number.isShown && number.text.toString() == "01")
        // Each field passes if it lies wholly right of or below the number. For example, a number
        // box ending at x=80 passes against a weight field starting at x=96.
        listOf(R.id.sets_reps_weight_edit_text, R.id.sets_reps_reps_edit_text, R.id.sets_reps_rir_edit_text).map { box(first(it)) }
            .forEach { assertTrue(box(number).let { n -> n.right <= it.left || n.bottom <= it.top }) }
        // isShown is false when the RPE field or any ancestor is GONE or INVISIBLE.
        assertTrue(first(R.id.sets_reps_rir_edit_text).isShown && !first(R.id.sets_reps_rpe_edit_text).isShown)

        // Barbell Squat: set 1 done with 60 x 8; set 2 has a weight but no reps, so its tick is refused
        screen.logSet(0, "60", "8")
        // The reps argument is left out, so this set has a weight but empty reps.
        screen.logSet(1, "60")
        finishWorkout(log)

        // single() requires exactly one workout/log request. "fields" holds its form fields as the
        // store recorded them.
        val posted = server.store.requestsTo("workout/log").single().getAsJsonObject("fields")
        // No time is picked in this test, so "45" is what the finish path sends by default. The
        // second test picks 50 to show that the picker changes it.
        assertEquals("45", posted.get("total_time").asString)
        // exercise_list is a JSON string inside a form field, so it is parsed a second time. Its
        // "workout" array holds groups, and each group is an array of exercises.
        val groups = JsonParser.parseString(posted.get("exercise_list").asString).asJsonObject.getAsJsonArray("workout")
        val squat = groups[0].asJsonArray[0].asJsonObject
        assertEquals("Barbell Squat", squat.get("exercise_name").asString)
        val sets = squat.getAsJsonArray("logged_data").map { it.asJsonObject }
        // the untouched third set is left out; the set with no reps stays unlogged
        assertEquals(listOf("8" to 1, "" to 0), sets.map { it.get("reps").asString to it.get("is_logged").asInt })
        // The second group's first exercise had no sets entered, so nothing of it is posted.
        assertTrue(groups[1].asJsonArray[0].asJsonObject.getAsJsonArray("logged_data").isEmpty)

        waitTicking { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val saved = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Workout saved successfully", saved.findViewById<TextView>(android.R.id.message).text.toString())
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the success alert must finish the log activity.
        waitTicking { log.isFinishing }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun atAPhonesSizeTheFinishedWorkoutsTimeIsPicked() {
        val log = openLogWorkout()
        val screen = shown<LogWorkoutFragmentNew>(log)
        screen.logSet(0, "60", "8")
        // Completing opens CompleteWorkoutFragmentNew in the same activity.
        screen.binding!!.completeWorkoutBtn.performClick()
        val complete = shown<CompleteWorkoutFragmentNew>(log)
        // the time picker is drawn whole inside the window (the views only the share capture shows start hidden)
        val picker = complete.binding!!.workoutTimePickerContainer
        val window = log.window.decorView
        // Sizes and positions are only final once no layout pass is pending.
        waitTicking { !window.isLayoutRequested }
        // getGlobalVisibleRect returns only the unclipped part. So an equal height means nothing
        // cuts the picker, and the bottom bound keeps it inside the window.
        assertTrue(Rect().let { picker.isShown && picker.height > 0 && picker.getGlobalVisibleRect(it) && it.height() == picker.height && it.bottom <= window.height })
        picker.performClick()
        (ShadowDialog.getLatestDialog() as DurationPickerDialog).apply { binding!!.timepicker.minute = 50; dismiss() }
        complete.binding!!.completeWorkoutFinish.performClick()
        waitTicking { server.store.workoutLogs.isNotEmpty() }
        // The 50 minutes set on the picker must arrive as total_time, replacing the default 45.
        assertEquals("50", server.store.requestsTo("workout/log").single().getAsJsonObject("fields").get("total_time").asString)
    }
}

/*
 * Walks the coach app's new-exercise form, starting from the plans section, then fills it in and
 * checks what the stub server's store receives. newExercise runs the whole navigation and stores
 * the activity in coach. The photo steps of the first test use that activity, so newExercise must
 * run first in every test. The first test saves a full exercise with a gallery photo and then
 * returns to the exercise sheet. The second test submits without sets and checks that no request
 * was sent.
 */
package com.valterel.kahunas.coach

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate.CreateWorkoutTemplate
import com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs.PlansListTabsFragment
import com.valterel.kahunas.databinding.FragmentCreateNewExerciseBinding
import com.valterel.kahunas.workout.newFrags.coach.createExercise.CreateNewExerciseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CreateExerciseTest : CoachAppTest() {

    /**
     * Set only by newExercise. Because it is lateinit, reading it before that call throws.
     */
    private lateinit var coach: CoachActivity

    /** Plans tab, Workout Programs, the Templates tab, new template, add a warm-up exercise, create new. */
    private fun newExercise(): FragmentCreateNewExerciseBinding {
        coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        // Setting the view pager to page 1 switches to the Templates tab without tapping a tab.
        fragment(coach, PlansListTabsFragment::class.java).binding!!.viewPager.currentItem = 1
        // The predicate picks the circuits list instance whose isSavedTemplatesRequets is true,
        // which is the one the create button must belong to.
        fragment(coach, CircuitsListFragment::class.java) { it.isSavedTemplatesRequets }.binding!!.createNewBtn.performClick()
        fragment(coach, CreateWorkoutTemplate::class.java).binding!!.addWarmUpExerciseBtn.performClick()
        fragment(coach, ExercisesBottomSheet::class.java).binding!!.includeFragmentExercises.createNewExercise.performClick()
        // Each lookup above follows the click that opened that screen, so this order is the
        // navigation path; the returned binding is the form itself.
        return fragment(coach, CreateNewExerciseFragment::class.java).binding!!
    }

    @Test
    fun coachCreatesASetsAndRepsExercise() {
        val form = newExercise()
        form.ceExerciseNameEditText.setText("Goblet Squat")
        form.ceSetsRepsField.ceSetsRepsSetsEdittext.setText("3")
        form.ceSetsRepsField.ceSetsRepsRepsEdittext.setText("12")
        // Rest is entered as 1 minute 30 seconds and is stored as rest_period "90", which is 1 ×
        // 60 + 30.
        form.ceSetsRepsField.ceSetsRepsMinsEdittext.setText("1")
        form.ceSetsRepsField.ceSetsRepsSecsEdittext.setText("30")
        // a photo from the gallery is previewed in the photo box
        shadowOf(coach.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The upload click starts an activity for a result; the receiveResult call below answers
        // that same request.
        form.ceUploadPhotoBtn.performClick()
        // A real 8×8 PNG written to the cache gives the picker result a file the form can actually
        // load.
        val photo = File(coach.cacheDir, "squat.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // This replies RESULT_OK, carrying the photo's file Uri, to the exact intent the upload
        // click started.
        shadowOf(coach).receiveResult(shadowOf(coach).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The preview loads asynchronously, so the test waits for a BitmapDrawable; the empty
        // video thumbnail shows the image went only to the photo box.
        waitTicking { form.uploadPhotoThumbnail.drawable is BitmapDrawable }
        assertNull(form.uploadVideoThumbnail.drawable)
        form.ceAddExerciseBtn.performClick()
        waitTicking { dialogMessage() == "Exercise created successfully" }
        // The new exercise is read as the last value in the store's exercise map.
        val e = server.store.exercises.values.last()
        assertEquals("Goblet Squat", e["title"].asString)
        assertEquals(listOf("3", "12", "90"), listOf("sets", "reps", "rest_period").map { e[it].asString })
        assertEquals(Store.COACH_UUID, e["user_uuid"].asString)
        // back on the exercise sheet, the new exercise is listed without a search
        tapDialog(AlertDialog.BUTTON_POSITIVE)
        // After the success dialog is dismissed, the exercise bottom sheet is looked up again, and
        // its list refreshes asynchronously.
        val list = fragment(coach, ExercisesBottomSheet::class.java).binding!!.includeFragmentExercises.recyclerView
        waitTicking { "Goblet Squat" in texts(list) }
    }

    @Test
    fun missingSetsAreCaughtByTheForm() {
        val form = newExercise()
        form.ceExerciseNameEditText.setText("Goblet Squat")
        form.ceAddExerciseBtn.performClick()
        // Waiting for any message before checking its text means a wrong message fails with a
        // clear difference instead of a timeout.
        waitTicking { dialogMessage() != null }
        assertEquals("Sets is required", dialogMessage())
        // An empty request list for exercise/create shows that validation stopped the form before
        // any network call.
        assertTrue(server.store.requestsTo("exercise/create").isEmpty())
    }
}

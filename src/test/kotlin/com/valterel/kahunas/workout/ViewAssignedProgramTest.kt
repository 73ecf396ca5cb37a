/*
 * Robolectric tests for the newer workout tab. They check the assigned program's title, day and
 * squat row, and the no-workout dialog when every program's assigned_to is empty. They also check
 * that day rows stay whole inside a phone-sized window and that a rebound row drops an earlier
 * thumbnail. Each test changes the stub server's store before openWorkoutTab, so the app loads the
 * changed data, and reaches the day's exercise list through the binding of
 * ViewWorkoutDayFragmentNew.
 */
package com.valterel.kahunas.workout

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ViewExerciseItemBinding
import com.valterel.kahunas.checkin.dialogMessage
import com.valterel.kahunas.checkin.found
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.ViewWorkoutDayFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Req
import stubserver.Store
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ViewAssignedProgramTest : AppTest() {
    @Test
    fun workoutTabShowsTheAssignedProgramAndItsDay() {
        val home = openWorkoutTab()
        val plan = shown<ViewWorkoutPlanFragment>(home)
        waitTicking { plan.binding?.workoutSummaryTitle?.text?.toString() == "Full Body Strength" }
        // The one request to program/assigned must carry the client's uuid in its fields; single()
        // also fails if the tab asked twice.
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("program/assigned").single().getAsJsonObject("fields").get("user_uuid").asString)
        // the day's tab and its first exercise with its sets, reps and rest
        waitTicking { texts(plan.view).containsAll(listOf("Day 1 - Full Body", "Warm up for 5 minutes first.", "Barbell Squat", "2 min")) }
        // the squat's row says which of its numbers are the sets and the reps, and names no value it hasn't (a tempo)
        val list = found(home, ViewWorkoutDayFragmentNew::class.java).binding!!.exerciseRecyclerView
        val squat = texts((0 until list.childCount).map { list.getChildAt(it) }.first { "Barbell Squat" in texts(it) })
        assertTrue(squat.containsAll(listOf("3", "Sets", "8", "Reps")) && "Tempo" !in squat)
    }

    @Test
    fun aClientWhoseProgramsWereAllUnassignedGetsTheNoWorkoutAlertAndNoConnectionError() {
        // Gson's add replaces an existing member, so every program ends up with an empty
        // assigned_to array whatever it held before.
        server.store.programs.values.forEach { it.add("assigned_to", JsonArray()) }
        val home = openWorkoutTab()
        val plan = shown<ViewWorkoutPlanFragment>(home)
        waitTicking { dialogMessage() == home.getString(R.string.no_workout_dialog_message) }
        // The no-connection view has to stay GONE, so the empty-program case is kept apart from a
        // failed request.
        assertEquals(View.GONE, plan.binding!!.noConnectionError.root.visibility)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun atAPhonesSizeTheDaysExercisesShowInsideTheWindow() {
        // The method's w411dp-h891dp qualifiers take the place of the class's h1600dp, since
        // Robolectric prefers a method's qualifiers over the class's.
        val home = openWorkoutTab()
        shown<ViewWorkoutPlanFragment>(home)
        val list = found(home, ViewWorkoutDayFragmentNew::class.java).binding!!.exerciseRecyclerView
        val window = home.window.decorView
        // Waits for rows and for no pending layout, so the positions read below come from a
        // finished layout pass.
        waitTicking { (list.adapter?.itemCount ?: 0) > 0 && !window.isLayoutRequested }
        // Adapter items that are not exercises map to null, so indexOf gives each name's position
        // among all item kinds.
        val rows = (list.adapter as GeneralAdapter<*>).currentList.map { (it as? ExerciseViewHolderData.Exercise)?.data?.exercise_name }
        for (name in listOf("Barbell Squat", "Push Up")) {
            // the day's list scrolled to the exercise's row: its name is laid out with a height and drawn whole (nothing
            // clips it) inside the window
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(rows.indexOf(name), 0)
            waitTicking { !window.isLayoutRequested }
            val named = ArrayList<View>().also { list.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            // A name passes only if its visible rect is as tall as the view and lies between 0 and
            // the window's height. For example, a 40 px line clipped to 25 px fails the height
            // check.
            assertTrue("$name in the window", named.any { v ->
                val seen = Rect()
                v is TextView && v.text.toString() == name && v.isShown && v.height > 0 && v.getGlobalVisibleRect(seen) &&
                    seen.height() == v.height && seen.top >= 0 && seen.bottom <= window.height
            })
        }
    }

    @Test
    fun aRowReboundToAnExerciseWithoutAThumbnailShowsNoThumbnail() {
        // the squat has a photo, the push up none
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.store.uploads["squat.png"] = Req.Upload("squat.png", "image/png", png.toByteArray())
        val day = server.store.programs[Store.PROGRAM_UUID]!!.getAsJsonArray("workout_days")[0].asJsonObject
        // The media entry goes on the first entry of the first workout list of the program's first
        // day, and it is added before the tab opens.
        day.getAsJsonObject("exercise_list").getAsJsonArray("workout")[0].asJsonObject.getAsJsonArray("list")[0].asJsonObject
            .add("media", JsonParser.parseString("""[{"file_type":1,"file_url":"${server.url()}uploads/squat.png"}]"""))
        val home = openWorkoutTab()
        shown<ViewWorkoutPlanFragment>(home)
        val list = found(home, ViewWorkoutDayFragmentNew::class.java).binding!!.exerciseRecyclerView
        waitTicking { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as GeneralAdapter<ExerciseViewHolderData>
        val rows = adapter.currentList.map { (it as? ExerciseViewHolderData.Exercise)?.data?.exercise_name }
        // The holder is taken at the squat's adapter position, so its thumbnail is the one that
        // showed the photo.
        val holder = list.findViewHolderForAdapterPosition(rows.indexOf("Barbell Squat")) as GeneralAdapter.ViewHolder
        val thumbnail = (holder.binding as ViewExerciseItemBinding).newVideoThumbnail
        // Waiting for the drawable means the later null check shows the rebind cleared it, not
        // that the load had not finished yet.
        waitTicking { thumbnail.drawable != null }
        // the squat's row, recycled for the push up, no longer shows the squat's photo
        adapter.onBindViewHolder(holder, rows.indexOf("Push Up"))
        holder.binding.executePendingBindings()
        assertNull(thumbnail.drawable)
    }
}

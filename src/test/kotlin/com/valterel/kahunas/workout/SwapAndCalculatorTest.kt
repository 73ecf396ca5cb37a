/*
 * Robolectric tests of two actions in the first exercise's menu on the log-workout screen:
 * swapping the exercise for one from the library, and the load calculator. pickFromExerciseMenu
 * opens that menu and clicks the row whose text matches. The swap test then picks Deadlift and
 * expects it to replace Barbell Squat on the log screen. The calculator test fills reps, goal and
 * reserve, checks the two derived weights, and checks that re-tapping the reps field keeps them.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.screen
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.workout.CalculatorFragment
import com.valterel.kahunas.workout.newFrags.exerciseActions.swapExercise.SwapExerciseContainerFragment
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SwapAndCalculatorTest : AppTest() {
    /** Opens the first exercise's menu on the log screen and picks [item]. */
    private fun pickFromExerciseMenu(screen: LogWorkoutFragmentNew, item: String) {
        // first() is the first exercise's menu button in view order.
        all<View>(screen.view!!, R.id.new_menu_btn).first().performClick()
        // The menu is a PopupWindow whose content is a RecyclerView, not a PopupMenu. It is
        // reached through the application shadow's latest popup window.
        val menu = shadowOf(screen.requireActivity().application).latestPopupWindow.contentView as RecyclerView
        // The rows are bound after the click, so the test waits for the item text before searching
        // the children.
        waitTicking { texts(menu).contains(item) }
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == item }.performClick()
    }

    @Test
    fun swapReplacesTheExerciseWithOneFromTheLibrary() {
        val log = openLogWorkout()
        pickFromExerciseMenu(shown(log), "Swap Exercise")
        val swap = shown<SwapExerciseContainerFragment>(log)
        waitTicking { texts(swap.view).contains("Deadlift") }
        // The isShown filter skips any "Deadlift" title that is laid out but hidden.
        val row = all<TextView>(swap.view!!, R.id.title_text_view).first { it.text == "Deadlift" && it.isShown }
        var item: View = row
        // The loop climbs from the title to the RecyclerView's direct child, the item view that is
        // clicked. The cast throws if a parent is not a View before a RecyclerView is met.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        val screen = shown<LogWorkoutFragmentNew>(log)
        // Both conditions must hold, so adding Deadlift beside the squat does not pass.
        waitTicking { texts(screen.view).contains("Deadlift") && !texts(screen.view).contains("Barbell Squat") }
    }

    @Test
    fun calculatorEstimatesTheOneRepMaxFromRepsGoalAndReserve() {
        val log = openLogWorkout()
        pickFromExerciseMenu(shown(log), "Load Calculator")
        // The calculator is attached to the child manager of the log screen's parent fragment, so
        // it is looked up there.
        val host = screen(log)!!.parentFragment!!.childFragmentManager
        // The binding is read only after the fragment's view exists.
        waitTicking { host.fragments.any { it is CalculatorFragment && it.view != null } }
        val calc = host.fragments.filterIsInstance<CalculatorFragment>().single().binding!!
        calc.weightEditText.setText("100")
        // The reps, goal and RIR fields are assigned text directly, not typed as EditText input.
        calc.repsEditText.text = "5"
        calc.repGoalEditText.text = "8"
        // The 10 in the divisor is the 8-rep goal plus 2 in reserve. 100 × 1.1667 = 116.7 is the
        // estimate, and 116.67 / 1.3333 = 87.5 is the working weight.
        calc.rirEditText.text = "2"
        // 100 x (1 + 5/30) / (1 + 10/30), and the weight scaled by the reps done
        assertEquals("87.5" to "116.7", calc.weightText.text.toString() to calc.estimatedText.text.toString())
        // tapping Reps again while its blinking cursor shows keeps the 5 reps
        calc.repsEditText.performClick()
        // The field is in its editing state once the cursor bar ends its text.
        waitTicking { calc.repsEditText.text.endsWith("|") }
        calc.repsEditText.performClick()
        // The second tap must leave the picker at 4 and the working weight at 87.5, the same
        // result as before the taps.
        assertEquals(4 to "87.5", calc.numberPicker.value to calc.weightText.text.toString())
    }
}

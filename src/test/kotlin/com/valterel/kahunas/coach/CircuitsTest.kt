/*
 * Coach-side tests of the workout library, reached through the Plans tab's Workout Programs
 * section. Circuits and templates are created, viewed, edited and deleted there, and the stub
 * server's store is read afterwards to check what was saved. The templates tab and the circuits
 * tab are both CircuitsListFragment instances, so the helpers tell them apart by isCircuitsRequest
 * or isSavedTemplatesRequets. Exercises come from ExercisesBottomSheet, and each pick opens
 * EditExerciseInstructionsFragment, which must be saved before the test goes on. The tall height
 * qualifier lets more list rows be laid out at once, since row and texts only see attached
 * children.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit.CreateCircuitFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.viewCircuit.ViewCircuitFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate.CreateWorkoutTemplate
import com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.viewTemplate.ViewWorkoutTemplate
import com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs.PlansListTabsFragment
import com.valterel.kahunas.databinding.ItemExerciseNewBinding
import com.valterel.kahunas.databinding.ListItemNewBinding
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditExerciseInstructionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CircuitsTest : CoachAppTest() {

    /** Plans tab, Workout Programs, the Circuits tab, new circuit. */
    private fun newCircuit(coach: CoachActivity): CreateCircuitFragment {
        openPlansSection(coach, "Workout Programs")
        // Page index 2 of the library's pager is the circuits tab.
        fragment(coach, PlansListTabsFragment::class.java).binding!!.viewPager.currentItem = 2
        // The predicate picks the circuits instance out of the CircuitsListFragment instances that
        // are added.
        fragment(coach, CircuitsListFragment::class.java) { it.isCircuitsRequest }.binding!!.createNewBtn.performClick()
        return fragment(coach, CreateCircuitFragment::class.java)
    }

    @Test
    fun coachCreatesACircuitOfTwoExercises() {
        val coach = logInAsCoach()
        val form = newCircuit(coach).binding!!
        form.ccCircuitTitle.setText("Arm Blaster")
        form.ccNumberOfRounds.setText("3")
        form.ccAddExerciseButton.performClick()
        val sheet = fragment(coach, ExercisesBottomSheet::class.java).binding!!.includeFragmentExercises
        // Both exercises must be drawn before row looks them up, because row only searches
        // attached children.
        waitTicking { listOf("Push Up", "Plank").all { it in texts(sheet.recyclerView) } }
        for (name in listOf("Push Up", "Plank")) {
            // The add icon opens the instructions fragment for that exercise.
            ItemExerciseNewBinding.bind(row(sheet.recyclerView, name)).exerciseAddIcon.performClick()
            val instructions = fragment(coach, EditExerciseInstructionsFragment::class.java)
            instructions.binding!!.editExerciseSaveBtn.performClick()
            // Waiting until this instructions fragment is removed keeps the next pass from finding
            // the same still-added instance through fragment().
            waitTicking { !instructions.isAdded }
        }
        // The sheet hands the picked exercises to the circuit form in the order they were picked,
        // which the last assertion checks.
        sheet.addExercisesBtn.performClick()
        form.ccSaveButton.performClick()
        waitTicking { dialogMessage() == "Circuit created successfully" }
        // The test takes the last circuit in the store as the one just created.
        val circuit = server.store.circuits.values.last()
        assertEquals("Arm Blaster", circuit["title"].asString)
        // The saved order matches the order picked: Push Up, then Plank.
        assertEquals(listOf("Push Up", "Plank"), circuit["exercises"].asJsonArray.map { it.asJsonObject["exercise_name"].asString })
    }

    @Test
    fun circuitWithoutExercisesIsRefused() {
        val form = newCircuit(logInAsCoach()).binding!!
        form.ccCircuitTitle.setText("Core Finisher")
        form.ccNumberOfRounds.setText("3")
        // The form has a title and rounds but no exercise, so saving must be refused by a dialog.
        form.ccSaveButton.performClick()
        waitTicking { dialogMessage() != null }
        assertEquals("The circuit must have more then one exercise", dialogMessage())
        // The refusal happens in the form, so no circuit/create request reaches the server.
        assertTrue(server.store.requestsTo("circuit/create").isEmpty())
    }

    /** Taps the control under [view] that holds the word [word], seen drawn first. */
    private fun tapWord(view: View, word: String) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case. The
        // exact comparison that follows keeps only the label itself, and first throws when nothing
        // matches.
        val label = ArrayList<View>().also { view.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == word }
        // The test fails unless the label is both shown and laid out with a height. The phone
        // qualifier on the template test relies on this.
        assertTrue(label.isShown && label.height > 0)
        (label.parent as View).performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the Saved tab's "Create new" and the exercise library's "Search" show
    fun coachSavesAWorkoutTemplateWithAWarmUp() {
        val coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        // Page index 1 of the library's pager is the saved templates tab.
        fragment(coach, PlansListTabsFragment::class.java).binding!!.viewPager.currentItem = 1
        // "Create new" is reached by its drawn label, through tapWord.
        tapWord(fragment(coach, CircuitsListFragment::class.java) { it.isSavedTemplatesRequets }.requireView(), "Create new")
        val form = fragment(coach, CreateWorkoutTemplate::class.java).binding!!
        form.ctTitle.setText("Quick Start")
        form.addWarmUpExerciseBtn.performClick()
        val sheet = fragment(coach, ExercisesBottomSheet::class.java).binding!!.includeFragmentExercises
        waitTicking { "Plank" in texts(sheet.recyclerView) }
        // Searching narrows the list: Plank stays and Push Up goes, which the next wait checks.
        sheet.searchEditText.setText("Plank")
        tapWord(sheet.root, "Search")
        waitTicking { texts(sheet.recyclerView).let { "Plank" in it && "Push Up" !in it } }
        // Tapping the row itself, rather than an add icon, opens the instructions fragment.
        row(sheet.recyclerView, "Plank").performClick()
        fragment(coach, EditExerciseInstructionsFragment::class.java).binding!!.editExerciseSaveBtn.performClick()
        // Saving the instructions places Plank in the template's warm-up list.
        waitTicking { "Plank" in texts(form.warmupRecyclerView) }
        form.saveButton.performClick()
        waitTicking { dialogMessage() == "Workout saved successfully" }
        val template = server.store.templates.values.last()
        assertEquals("Quick Start", template["title"].asString)
        // The warm-up is an array of groups, each holding a list. Each single() call requires
        // exactly one element, for example warmup = [{list: [{exercise_name: "Plank"}]}].
        val warmup = template["exercise_list"].asJsonObject["warmup"].asJsonArray.single().asJsonObject["list"].asJsonArray
        assertEquals("Plank", warmup.single().asJsonObject["exercise_name"].asString)
    }

    /** Plans tab, Workout Programs, the tab [tab] (1 templates, 2 circuits): its list once [title] shows. */
    private fun libraryTab(coach: CoachActivity, tab: Int, title: String): RecyclerView {
        openPlansSection(coach, "Workout Programs")
        fragment(coach, PlansListTabsFragment::class.java).binding!!.viewPager.currentItem = tab
        // Tab 2 picks the circuits instance; any other tab picks the saved templates instance.
        val list = fragment(coach, CircuitsListFragment::class.java) { if (tab == 2) it.isCircuitsRequest else it.isSavedTemplatesRequets }.binding!!.recyclerView
        // Waiting until the title is drawn lets the caller's row lookup find it.
        waitTicking { title in texts(list) }
        return list
    }

    @Test
    fun coachViewsACircuitAndEditsItFromThere() {
        val coach = logInAsCoach()
        // Tapping the row's container opens the circuit's view.
        ListItemNewBinding.bind(row(libraryTab(coach, 2, "Core Finisher"), "Core Finisher")).listItemContainer.performClick()
        val view = fragment(coach, ViewCircuitFragment::class.java)
        // The view must list the rounds and both exercises of the circuit.
        waitTicking { listOf("Rounds: 3", "Plank", "Push Up").all { it in texts(view.requireView()) } }
        view.binding!!.headerView.circuitEditButton.performClick()
        val form = fragment(coach, CreateCircuitFragment::class.java).binding!!
        // The form is filled from the circuit before rounds are changed.
        waitTicking { form.ccCircuitTitle.text.toString() == "Core Finisher" }
        form.ccNumberOfRounds.setText("4")
        form.ccSaveButton.performClick()
        waitTicking { dialogMessage() == "Circuit updated successfully" }
        // single() checks that editing updated the one circuit rather than adding a second.
        val circuit = server.store.circuits.values.single()
        // The title is unchanged and rounds went from 3 to 4.
        assertEquals(listOf("Core Finisher", "4"), listOf("title", "rounds").map { circuit[it].asString })
        // Both exercises are kept through the edit.
        assertEquals(2, circuit["exercises"].asJsonArray.size())
    }

    @Test
    fun coachViewsATemplateAndEditsItFromThere() {
        val coach = logInAsCoach()
        ListItemNewBinding.bind(row(libraryTab(coach, 1, "Pull Day"), "Pull Day")).listItemContainer.performClick()
        val view = fragment(coach, ViewWorkoutTemplate::class.java)
        // The view shows the template's exercise and its note text.
        waitTicking { listOf("Deadlift", "Brace before every pull.").all { it in texts(view.requireView()) } }
        view.binding!!.headerView.circuitEditButton.performClick()
        val form = fragment(coach, CreateWorkoutTemplate::class.java).binding!!
        waitTicking { form.ctTitle.text.toString() == "Pull Day" }
        form.ctTitle.setText("Heavy Pull Day")
        form.saveButton.performClick()
        waitTicking { dialogMessage() == "Workout updated successfully" }
        // single() checks that the edit replaced the template rather than adding one.
        val template = server.store.templates.values.single()
        assertEquals("Heavy Pull Day", template["title"].asString)
        // The saved template's JSON still holds this exercise id.
        assertTrue("exc-0003" in template["exercise_list"].toString()) // the deadlift kept
    }

    @Test
    fun coachDeletesACircuitFromItsRowMenu() {
        val coach = logInAsCoach()
        val list = libraryTab(coach, 2, "Core Finisher")
        // The row's action button opens the popup menu that pickPopup reads.
        ListItemNewBinding.bind(row(list, "Core Finisher")).circuitActionButton.performClick()
        pickPopup("Delete")
        // The warning is checked before the delete is confirmed.
        assertEquals("Once deleted, you will not be able to recover this.", dialogMessage())
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        // The store must be empty, and the list must no longer draw the circuit.
        waitTicking { server.store.circuits.isEmpty() && "Core Finisher" !in texts(list) }
    }
}

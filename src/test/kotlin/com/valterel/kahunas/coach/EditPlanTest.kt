/*
 * Drives the coach's plan editors end to end against the stub server. Each test logs in as a
 * coach, walks the Plans screens by clicking real buttons and popup menus, fills a form, saves,
 * and then reads the saved plan back out of server.store. The private helpers hold the shared
 * navigation paths: a new simple program, a new detailed program with a rest day, and editing an
 * existing program by title. They return the form binding or activity that the test goes on with.
 * Saves finish asynchronously, so every check of the store first waits with waitTicking until the
 * plan appears. Only then does it pick the plan with first and assert on its fields.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.EditDocumentPlanNewFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.EditSimplePlanNewFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays.ReorderDaysAdapter
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays.ReorderDaysFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.coach.editPlan.supplement.AddSupplementFragment
import com.valterel.kahunas.coach.editPlan.supplement.EditSupplementPlanFragment
import com.valterel.kahunas.coach.plans.PlansListFragment
import com.valterel.kahunas.databinding.FragmentEditDetailedPlanBinding
import com.valterel.kahunas.databinding.FragmentEditDocumentPlanNewBinding
import com.valterel.kahunas.databinding.FragmentEditSimplePlanNewBinding
import com.valterel.kahunas.databinding.FragmentEditSupplementPlanBinding
import com.valterel.kahunas.databinding.ListItemNewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

/**
 * Runs under Robolectric with a 2000dp-tall screen qualifier, so long forms and lists have room to
 * lay out their rows in one screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EditPlanTest : CoachAppTest() {

    /** Plans tab, Workout Programs, new Simple Program. */
    private fun newSimpleProgram(): FragmentEditSimplePlanNewBinding {
        val coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        // More than one CircuitsListFragment can be live, so the isProgramsRequest filter selects
        // the one that lists workout programs before its create button is clicked.
        fragment(coach, CircuitsListFragment::class.java) { it.isProgramsRequest }.binding!!.createNewBtn.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 2 of the create menu is the Simple Program entry, per the helper's doc;
        // newDetailedProgramWithRestDay picks item 1 for the Detailed one.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        // The simple editor's binding is built from its root view with bind rather than read from
        // the fragment.
        return FragmentEditSimplePlanNewBinding.bind(fragment(coach, EditSimplePlanNewFragment::class.java).requireView())
    }

    /** Plans tab, Workout Programs, new Detailed Program named [title], a rest day added after its first day. */
    private fun newDetailedProgramWithRestDay(title: String): Pair<CoachActivity, FragmentEditDetailedPlanBinding> {
        val coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        fragment(coach, CircuitsListFragment::class.java) { it.isProgramsRequest }.binding!!.createNewBtn.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        // The returned form stays valid after the rest-day dialog, so callers can still reach
        // saveButton once they have changed the days.
        val form = fragment(coach, EditDetailedPlanNewFragment::class.java).binding!!
        form.titleInputText.setText(title)
        form.addDayBtn.performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1) // Add rest day
        // The activity is returned with the form because coachMovesTheRestDayFirst must look up
        // further fragments in it.
        return coach to form
    }

    @Test
    fun coachCreatesASimpleProgram() {
        val form = newSimpleProgram()
        form.titleInputText.setText("Home Workouts")
        form.workoutSummaryInputText.setText("No equipment needed.")
        form.contentInputText.setText("Day 1: push-ups, squats")
        form.saveButton.performClick()
        // The save is sent asynchronously, so the test waits until a program with this title
        // exists in the store before it reads that program.
        waitTicking { server.store.programs.values.any { it["title"].asString == "Home Workouts" } }
        val plan = server.store.programs.values.first { it["title"].asString == "Home Workouts" }
        assertEquals("Day 1: push-ups, squats", plan["long_desc"].asString)
        // The new plan must be owned by the logged-in coach, whose uuid the stub store fixes as
        // COACH_UUID.
        assertEquals(Store.COACH_UUID, plan["user_uuid"].asString)
    }

    @Test
    fun emptyTitleIsCaughtByTheForm() {
        val form = newSimpleProgram()
        form.contentInputText.setText("Day 1: push-ups, squats")
        // Recording the request count here means that only requests sent after the save click are
        // inspected below.
        val before = server.store.requests.size
        form.saveButton.performClick()
        assertNotNull(form.titleInputText.error)
        // A condition that is already true still lets one round of queued work run, so a save
        // request the click had started would be in the log before the check.
        waitTicking { true }
        // Any route containing "program" counts, so neither a create call nor an update call may
        // have been made.
        assertTrue(server.store.requests.drop(before).none { it["route"].asString.contains("program") })
    }

    @Test
    fun coachCreatesADetailedProgramWithARestDay() {
        val (_, form) = newDetailedProgramWithRestDay("Strength Block")
        form.saveButton.performClick()
        // Saving takes the form's current days; is_restday is then checked per day in stored
        // order.
        waitTicking { server.store.programs.values.any { it["title"].asString == "Strength Block" } }
        val plan = server.store.programs.values.first { it["title"].asString == "Strength Block" }
        // the new plan's first day, then the rest day
        assertEquals(listOf(0, 1), plan["workout_days"].asJsonArray.map { it.asJsonObject["is_restday"].asInt })
        assertEquals(Store.COACH_UUID, plan["user_uuid"].asString)
    }

    @Test
    fun coachCreatesASupplementPlanThroughTheOldApi() {
        val coach = logInAsCoach()
        openPlansSection(coach, "Supplement Plans")
        fragment(coach, PlansListFragment::class.java).binding!!.createButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        // The editor is bound again on each visit because it is re-created when the app returns to
        // it from AddSupplementFragment.
        FragmentEditSupplementPlanBinding.bind(fragment(coach, EditSupplementPlanFragment::class.java).requireView()).apply {
            titleInputText.setText("Recovery Stack")
            addItemButton.performClick()
        }
        // an add that is cancelled first: the supplement added next is saved once
        fragment(coach, AddSupplementFragment::class.java).binding!!.cancelButton.performClick()
        // After cancel the supplement editor is back on top, and its add button opens a fresh
        // AddSupplementFragment.
        FragmentEditSupplementPlanBinding.bind(fragment(coach, EditSupplementPlanFragment::class.java).requireView()).addItemButton.performClick()
        fragment(coach, AddSupplementFragment::class.java).binding!!.apply {
            titleInputText.setText("Magnesium")
            dosageInputText.setText("400 mg")
            addButton.performClick()
        }
        val plan = fragment(coach, EditSupplementPlanFragment::class.java).requireView()
        // The plan is saved only after the Magnesium row is shown, so the added item is already
        // part of the plan when save is clicked.
        waitTicking { "Magnesium" in texts(plan) }
        FragmentEditSupplementPlanBinding.bind(plan).saveButton.performClick()
        waitTicking { server.store.supplementPlans.values.any { it["title"].asString == "Recovery Stack" } }
        val saved = server.store.supplementPlans.values.first { it["title"].asString == "Recovery Stack" }
        // single() throws if the cancelled add left a second entry, so this also checks that the
        // plan holds exactly one supplement.
        assertEquals("400 mg", saved["supplement_details"].asJsonArray.single().asJsonObject["dosage"].asString)
        assertEquals(Store.COACH_UUID, saved["user_uuid"].asString)
    }

    @Test
    fun coachMovesTheRestDayFirst() {
        val (coach, form) = newDetailedProgramWithRestDay("Rest First")
        // The reorder screen is reached from the workout day editor's own menu, not from the plan
        // form.
        fragment(coach, EditWorkoutDayFragmentNew::class.java).binding!!.newMenuBtn.performClick()
        pickPopup("Reorder Days")
        val reorder = fragment(coach, ReorderDaysFragment::class.java)
        val days = reorder.binding!!.daysRecyclerView
        // Two rows are expected: the new plan's first day and the added rest day.
        waitTicking { days.childCount == 2 }
        (days.adapter as ReorderDaysAdapter).onRowMoved(1, 0) // what a finished drag reports
        // Closing the reorder screen returns to the plan form captured earlier, whose save then
        // sends the reordered days.
        reorder.binding!!.closeBtn.performClick()
        form.saveButton.performClick()
        waitTicking { server.store.programs.values.any { it["title"].asString == "Rest First" } }
        val plan = server.store.programs.values.first { it["title"].asString == "Rest First" }
        assertEquals(listOf(1, 0), plan["workout_days"].asJsonArray.map { it.asJsonObject["is_restday"].asInt })
    }

    /** Plans tab, Workout Programs, the program [title]'s row menu, Edit. */
    private fun editProgram(title: String): CoachActivity {
        val coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        val list = fragment(coach, CircuitsListFragment::class.java) { it.isProgramsRequest }.binding!!.recyclerView
        // The list loads from the server, so the row is looked up only after its title shows up in
        // the list text.
        waitTicking { title in texts(list) }
        // Each program row has its own action button, which opens the row menu where pickPopup
        // chooses Edit.
        ListItemNewBinding.bind(row(list, title)).circuitActionButton.performClick()
        pickPopup("Edit")
        return coach
    }

    @Test
    fun aProgramDayShowsEachOfItsExercises() {
        // The seeded program is changed in place in the store before the editor loads it.
        server.store.programs[Store.PROGRAM_UUID]!!.add("assigned_to", JsonArray()) // no client has it: the editor opens at once
        // Full Body Strength is the store's seeded program, which opens in
        // EditWorkoutDayFragmentNew.
        val day = fragment(editProgram("Full Body Strength"), EditWorkoutDayFragmentNew::class.java).binding!!.workoutRecyclerView
        // Both seeded exercises must appear, which shows the day lists every exercise and not just
        // the first.
        waitTicking { listOf("Barbell Squat", "Push Up").all { it in texts(day) } }
    }

    @Test
    fun coachRenamesAPdfProgramKeepingItsDocument() {
        // pdf is the same object put into the store, so the later wait on its title sees the save
        // only if the server updates this entry in place.
        val pdf = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy().apply {
            addProperty("uuid", "program-pdf")
            addProperty("title", "Printable Plan")
            // Type id 3 named PDF makes Edit open the document editor instead of the workout day
            // editor.
            add("type", JsonParser.parseString("""{"id":3,"name":"PDF"}"""))
            add("assigned_to", JsonArray())
            // The file URL is built from server.url(), so the document points at the stub server.
            add("media", JsonParser.parseString("""[{"uuid":"media-pdf","file_name":"plan.pdf","file_type":1,"file_url":"${server.url()}files/plan.pdf"}]"""))
        }
        server.store.programs["program-pdf"] = pdf
        val form = FragmentEditDocumentPlanNewBinding.bind(fragment(editProgram("Printable Plan"), EditDocumentPlanNewFragment::class.java).requireView())
        // The form is filled in asynchronously, so the test waits for the loaded title before
        // overwriting it; otherwise the load could replace the new title.
        waitTicking { form.titleInputText.text.toString() == "Printable Plan" }
        form.titleInputText.setText("Printable Plan v2")
        form.saveButton.performClick()
        waitTicking { pdf["title"].asString == "Printable Plan v2" }
        // Renaming must leave the attached media entry and the PDF type unchanged.
        assertEquals("media-pdf", pdf["media"].asJsonArray.single().asJsonObject["uuid"].asString)
        assertEquals(3, pdf["type"].asJsonObject["id"].asInt)
    }

    @Test
    fun aSimpleProgramsEditorListsItsStoredFiles() {
        // Type id 2 named Simple makes Edit open the simple editor; its two media entries are what
        // the editor's file list should show.
        server.store.programs["program-simple"] = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy().apply {
            addProperty("uuid", "program-simple")
            addProperty("title", "Travel Plan")
            add("type", JsonParser.parseString("""{"id":2,"name":"Simple"}"""))
            add("assigned_to", JsonArray())
            add("media", JsonParser.parseString("""[{"uuid":"media-gym","file_name":"hotel-gym.pdf","file_type":1,"file_url":"${server.url()}files/hotel-gym.pdf"},
                {"uuid":"media-stretch","file_name":"stretches.pdf","file_type":1,"file_url":"${server.url()}files/stretches.pdf"}]"""))
        }
        val form = FragmentEditSimplePlanNewBinding.bind(fragment(editProgram("Travel Plan"), EditSimplePlanNewFragment::class.java).requireView())
        // The file names come from each media entry's file_name, and both must appear in the
        // simple editor's recyclerView.
        waitTicking { listOf("hotel-gym.pdf", "stretches.pdf").all { it in texts(form.recyclerView) } }
    }
}

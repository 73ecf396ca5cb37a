/*
 * Backs the create-workout-template screen by binding its views, tinting its action buttons and
 * filling three exercise lists from the view model's current workout day. Construction runs initUI
 * then setTheme at once, so the controller and its binding must already exist or every view field
 * stays null and theming does nothing. setupRecyclersView should run after the view model holds
 * the day, and builds one ExerciseAdapterNew per non-empty section (warmup, workout, cooldown).
 * Each adapter's edit callback goes to navigateToEditExercise, which hands the exercise as JSON to
 * the edit-instructions screen. deleteExercise changes the shared day through
 * EditDetailedPlanHelper before refreshing the given adapter.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.gson.Gson

class CreateWorkoutTemplatePresenter(
    var controller: CreateWorkoutTemplate? = null
) {
    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var saveBtn: Button? = null
    var titleField: EditText? = null
    var tagsField: MultiAutoCompleteTextView? = null
    var instructionsField: EditText? = null

    var warmupRecyclerview: RecyclerView? = null
    var warmupAddBtn: TextView? = null
    var warmupAdapter: ExerciseAdapterNew? = null
    var workoutRecyclerview: RecyclerView? = null
    var workoutAddBtn: TextView? = null
    var workoutAdapter: ExerciseAdapterNew? = null
    var cooldownRecyclerview: RecyclerView? = null
    var cooldownAddBtn: TextView? = null
    var cooldownAdapter: ExerciseAdapterNew? = null

    var tagsRecyclerView: RecyclerView? = null

    /**
     * initUI must run first because setTheme tints the buttons that initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        headerTitle = controller?.binding?.headerView?.headerMainTitle
        headerBackBtn = controller?.binding?.headerView?.backBtn
        saveBtn = controller?.binding?.saveButton
        titleField = controller?.binding?.ctTitle
        tagsField = controller?.binding?.ctTagsAutoComplete
        instructionsField = controller?.binding?.ctInstructionsEdittext

        warmupRecyclerview = controller?.binding?.warmupRecyclerView
        warmupAddBtn = controller?.binding?.addWarmUpExerciseBtn
        workoutRecyclerview = controller?.binding?.workoutRecyclerView
        workoutAddBtn = controller?.binding?.addWorkoutExerciseBtn
        cooldownRecyclerview = controller?.binding?.cooldownRecyclerView
        cooldownAddBtn = controller?.binding?.addCooldownExerciseBtn

        tagsRecyclerView = controller?.binding?.templateTagsRecyclerView

    }

    /**
     * If the accent color is null, every button keeps its layout color.
     */
    private fun setTheme() {
        val themeColor = KIOThemeManager.shared.accentColor()
        if (themeColor != null) {
            warmupAddBtn?.setTextColor(themeColor)
            workoutAddBtn?.setTextColor(themeColor)
            cooldownAddBtn?.setTextColor(themeColor)
            saveBtn?.setTextColor(themeColor)
        }

    }

    fun setupRecyclersView() {
        val warmUpExercise = controller?.viewModel?.currentWorkoutDay?.exercise_list?.warmup
        val workoutExercise = controller?.viewModel?.currentWorkoutDay?.exercise_list?.workout
        val cooldownExercise = controller?.viewModel?.currentWorkoutDay?.exercise_list?.cooldown
        // A null or empty section gets no adapter, so its adapter field stays null and its list
        // shows nothing.
        if (warmUpExercise.isNullOrEmpty().not()) {

            // Flatten the exercises of every warmup group into a single list
            val mutableList = arrayListOf<WorkoutExercise>()
            // Null groups and groups with a null list are skipped, so groups holding [a, b], null
            // and [c] give [a, b, c].
            warmUpExercise?.forEach { it?.list?.let { it1 -> mutableList.addAll(it1) } }

            warmupAdapter =
                ExerciseAdapterNew(
                    exerciseList = null,
                    mainExercises = null,
                    extractedExerciseList = mutableList,
                    exerciseMainType = KIOExerciseType.WARMUP.value,
                    isEditPlan = true
                )
            warmupAdapter?.exerciseDeteleRequest = CreateWorkoutTemplatePresenterSetupRecyclersViewClosure2x1(warmupAdapter!!, this)
            // The section key tells the edit screen which section the exercise came from, and
            // mainPos and subPos locate it in the day.
            warmupAdapter?.exerciseEditRequest = { exercise, mainPos, subPos ->
                navigateToEditExercise(exercise, "addExerciseWarmup", mainPos, subPos)
            }
            // Each section gets its own vertical, non-reversed LinearLayoutManager built from that
            // section's own RecyclerView context.
            warmupRecyclerview?.apply {
                layoutManager =
                    LinearLayoutManager(
                        warmupRecyclerview!!.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                layoutManager?.isItemPrefetchEnabled = true
                adapter = warmupAdapter
            }
        }

        // Unlike warmup and cooldown, the workout section passes its grouped list unflattened as
        // exerciseList.
        if (workoutExercise.isNullOrEmpty().not()) {
            workoutAdapter =
                ExerciseAdapterNew(exerciseList = workoutExercise, mainExercises = null, extractedExerciseList = null, exerciseMainType = KIOExerciseType.WORKOUT.value, isEditPlan = true)
            workoutAdapter?.exerciseDeteleRequest = CreateWorkoutTemplatePresenterSetupRecyclersViewClosure4x1(workoutAdapter!!, this)
            workoutAdapter?.exerciseEditRequest = { exercise, mainPos, subPos ->
                navigateToEditExercise(exercise, "addExerciseWorkout", mainPos, subPos)
            }
            workoutRecyclerview?.apply {
                layoutManager =
                    LinearLayoutManager(
                        workoutRecyclerview!!.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                layoutManager?.isItemPrefetchEnabled = true
                adapter = workoutAdapter
            }
        }

        // Cooldown uses the same flattening as warmup, so its positions count across all cooldown
        // groups.
        if (cooldownExercise.isNullOrEmpty().not()) {
            val mutableList = arrayListOf<WorkoutExercise>()
            cooldownExercise?.forEach { it?.list?.let { it1 -> mutableList.addAll(it1) } }
            cooldownAdapter =
                ExerciseAdapterNew(exerciseList = null, mainExercises = null, extractedExerciseList = mutableList, exerciseMainType = KIOExerciseType.COOLDOWN.value, isEditPlan = true)
            cooldownAdapter?.exerciseDeteleRequest = CreateWorkoutTemplatePresenterSetupRecyclersViewClosure7x1(cooldownAdapter!!, this)
            cooldownAdapter?.exerciseEditRequest = { exercise, mainPos, subPos ->
                navigateToEditExercise(exercise, "addExerciseCooldown", mainPos, subPos)
            }
            cooldownRecyclerview?.apply {
                layoutManager =
                    LinearLayoutManager(
                        cooldownRecyclerview!!.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                layoutManager?.isItemPrefetchEnabled = true
                adapter = cooldownAdapter
            }
        }
    }

    /**
     * The day is changed first and the adapter afterwards, so the list never shows rows that are
     * still in the model. The workout section redraws fully because its rows are grouped, while
     * other sections remove the single row at internalPos. When internalPos is null outside the
     * workout section, only the model call runs and the adapter is left as it was.
     */
    fun deleteExercise(mainType: Int?, mainPos: Int?, internalPos: Int?, adapterNew: ExerciseAdapterNew, isWorkoutSection: Boolean = false) {
        val selectedDay = controller?.viewModel?.currentWorkoutDay
        EditDetailedPlanHelper.deleteExercise(selectedDay, mainType, mainPos, internalPos)
        if (isWorkoutSection)
            adapterNew.notifyDataSetChanged()
        else if (internalPos != null)
            adapterNew.removeExerciseSimple(internalPos)
    }

    /**
     * The exercise is converted with convertToKIOExercise and serialized with Gson, so a null
     * exercise is stored as the JSON text "null".
     */
    private fun navigateToEditExercise(exercise: WorkoutExercise?, from: String, mainPos: Int?, subPos: Int?) {
        val bundle = Bundle()
        bundle.putString("selectedExercise", Gson().toJson(exercise?.convertToKIOExercise()))
        bundle.putString("exerciseSection", from)
        bundle.putBoolean("directEditCall", true)
        // A missing position is sent as -1, so a call with mainPos null and subPos 2 puts -1 and 2
        // in the bundle.
        bundle.putInt("mainPos", mainPos ?: -1)
        bundle.putInt("internalPos", subPos ?: -1)
        // This flag tells the edit screen that the call comes from template creation.
        bundle.putBoolean("createTemplate", true)
        // Navigation happens only when the context resolves to an activity that has a top nav
        // controller; otherwise the call does nothing.
        controller?.context?.let { context ->
            Extensions.getActivity(context)?.let {
                Extensions.topNavController(it)?.let { navController ->
                    Extensions.navigateTo(navController, R.id.editExerciseInstructionsFragment, bundle, true)
                }
            }
        }
    }

}

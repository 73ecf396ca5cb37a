/*
 * Turns the log-workout fragment's view binding into a presenter. Construction copies views from
 * `controller.binding` into fields, then wires three exercise lists and a three-column attachments
 * grid, and applies the accent theme. If the binding is still null at that point, every field
 * stays null and later calls do nothing. Callers then pass a `WorkoutDay` to `setAllWorkoutData`,
 * which reveals the sections and hands warmup, workout and cooldown exercises to their adapters;
 * `simplePlanLogging` fills the plan's descriptions and media instead. The companion object holds
 * state shared by all instances, which the weight-unit toggle uses to edit one exercise and
 * refresh its row.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.GridSpacingItemDecoration
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseDataAdapterNew
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import net.nightwhistler.htmlspanner.HtmlSpanner

class LogWorkoutPresenterNew(var controller: LogWorkoutFragmentNew) {

    companion object {
        /**
         * Shared across every presenter instance. This class never assigns `adapter`,
         * `currentItemPosition` or `currentWorkoutExercise`; it only reads them when the
         * weight-unit button is tapped.
         */
        var adapter: ExerciseDataAdapterNew? = null
        var changeWeightUnitButton: ExtendedFloatingActionButton? = null
        /**
         * When this is null, a weight-unit tap still edits the exercise but refreshes no row.
         */
        var currentItemPosition : Int? = null
        var currentWorkoutExercise : WorkoutExercise? = null
    }

    // UI elements
    var warmupRecyclerView: RecyclerView? = null
    var cooldownRecyclerView: RecyclerView? = null
    var workoutRecyclerView: RecyclerView? = null
    var completeWorkoutBtn: Button? = null
    var backBtn: ImageButton? = null
    var headerMainTitle : TextView? = null
    var addExerciseBtn: Button? = null

    // Stop Watch
    var stopWatchTimerView : LinearLayout? = null
    var stopWatchTextView : TextView? = null
    var stopWatchPauseBtn : ImageButton? = null
    var stopWatchPlayBtn : ImageButton? = null

    // Rest Timer
    var restTimerRestTitle: TextView? = null
    var restTimerValue: TextView? = null
    var restTimerPauseBtn: ImageButton? = null
    var restTimerPlayBtn: ImageButton? = null
    var restTimerView: ConstraintLayout? = null
    var restTimerDialog: RestTimerDialog? = null
    var restTimerCloseBtn: ImageButton? = null
    var headerRestTimerBtn: ImageButton? = null

    // Summary
    var workoutSummaryContentContainer : LinearLayout? = null
    var workoutSummaryContainer : LinearLayout? = null
    var workoutSummaryTitle : TextView? = null
    var workoutSummaryDescription : TextView? = null

    var workoutContentContainer : LinearLayout? = null
    var workoutContentTitle: TextView? = null
    var workoutContentDescription: TextView? = null

    // Attachments
    var attachmentsContainer: LinearLayout? = null
    var attachmentsRecyclerView: RecyclerView? = null
    var attachmentsSeparator: View? = null
    /**
     * Created once per presenter and attached to the attachments grid in `initUI`;
     * `simplePlanLogging` replaces its items.
     */
    private val documentsAttachmentsAdapter = DocumentsAttachmentAdapterNew()

    // Date
    var dateEditText: EditText? = null

    // Time
    var timeEditText: EditText? = null

    // Warmup
    var warmupTitle: TextView? = null
    /**
     * The default unit is read once, when the presenter is built; if the controller has no view
     * model, null is passed.
     */
    var warmupAdapter = ExerciseAdapterNew(loggable = true, defaultWeightUnit = controller.viewModel?.getDefaultWeightUnitForClient())

    // Cooldown
    var cooldownTitle: TextView? = null
    var cooldownAdapter = ExerciseAdapterNew(loggable = true, defaultWeightUnit = controller.viewModel?.getDefaultWeightUnitForClient())

    // Workout
    var workoutTitle: TextView? = null
    var workoutAdapter = ExerciseAdapterNew(loggable = true, defaultWeightUnit = controller.viewModel?.getDefaultWeightUnitForClient())

    /**
     * Kotlin runs property initializers and init blocks in source order, so the three adapters
     * above exist before `initUI` attaches them. Moving this block above their declarations would
     * attach adapters that are not yet initialized.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        warmupTitle = controller.binding?.logworkoutWarmupTitle
        workoutTitle = controller.binding?.logworkoutWorkoutTitle
        cooldownTitle = controller.binding?.logworkoutCooldownTitle

        warmupRecyclerView = controller.binding?.logworkoutWarmupRecyclerView
        cooldownRecyclerView = controller.binding?.logworkoutCooldownRecyclerView
        workoutRecyclerView = controller.binding?.logworkoutWorkoutRecyclerView
        completeWorkoutBtn = controller.binding?.completeWorkoutBtn
        backBtn = controller.binding?.headerView?.backBtn
        headerMainTitle = controller.binding?.headerView?.headerMainTitle
        changeWeightUnitButton = controller.binding?.changeWeightUnitButton

        addExerciseBtn = controller.binding?.addExercsieButton

        // Stop Watch
        stopWatchTimerView= controller.binding?.headerView?.stopWatchTimerView
        stopWatchTextView = controller.binding?.headerView?.logWorkoutTimerTextview
        stopWatchPauseBtn = controller.binding?.headerView?.logWorkoutPauseBtn
        stopWatchPlayBtn = controller.binding?.headerView?.logWorkoutPlayBtn


        // Timer
        restTimerRestTitle = controller.binding?.restTimerRestTitle
        restTimerValue = controller.binding?.restTimerValue
        restTimerPauseBtn = controller.binding?.restTimerPauseIcon
        restTimerPlayBtn = controller.binding?.restTimerPlayIcon
        restTimerView = controller.binding?.restTimerView
        restTimerCloseBtn = controller.binding?.restTimerCloseBtn
        headerRestTimerBtn = controller.binding?.headerView?.headerRestTimerBtn

        // Summary
        workoutSummaryContentContainer = controller.binding?.workoutSummaryContentContainer
        workoutSummaryContainer = controller.binding?.workoutSummaryContainer
        workoutSummaryTitle = controller.binding?.workoutSummaryTitle
        workoutSummaryDescription = controller.binding?.workoutSummaryDescription

        workoutContentContainer = controller.binding?.workoutContentContainer
        workoutContentTitle = controller.binding?.workoutContentTitle
        workoutContentDescription = controller.binding?.workoutContentDescription

        // Attachments
        attachmentsContainer = controller.binding?.attachmentsContainer
        attachmentsRecyclerView = controller.binding?.attachmentsRecyclerView
        attachmentsSeparator = controller.binding?.attachmentsSeparator

        //Date
        dateEditText = controller.binding?.dateInputText

        //Time
        timeEditText = controller.binding?.timeInputText

        // Each of the three exercise sections is a plain vertical list with its own adapter
        // instance.
        warmupRecyclerView?.setLayoutManager(LinearLayoutManager(controller.context, LinearLayoutManager.VERTICAL, false))
        warmupRecyclerView?.setAdapter(warmupAdapter)

        cooldownRecyclerView?.setLayoutManager(LinearLayoutManager(controller.context, LinearLayoutManager.VERTICAL, false))

        cooldownRecyclerView?.setAdapter(cooldownAdapter)

        workoutRecyclerView?.setLayoutManager(LinearLayoutManager(controller.context, LinearLayoutManager.VERTICAL, false))
        workoutRecyclerView?.setAdapter(workoutAdapter)


        attachmentsRecyclerView?.apply {
            // The decoration's column count matches the grid's three spans, with 24 as its spacing
            // argument.
            layoutManager = GridLayoutManager(context, 3)
            adapter = documentsAttachmentsAdapter
            // Spacing between items
            addItemDecoration(GridSpacingItemDecoration(3, 24, false))
        }





        // The default argument false makes the header rest-timer button visible, and the
        // weight-unit button gets its label and click handler.
        hideTimer()
        setupChageWeightUnit()
    }

    fun simplePlanLogging(workoutPlan: WorkoutPlanNoDays?){
        // A null plan changes nothing, so whatever sections were shown before stay as they were.
        if (workoutPlan == null) return

        // Short description
        val description = workoutPlan.short_desc
        // Sections are only ever made visible here, never hidden. A later call with a plan that
        // lacks a description leaves the earlier text on screen.
        if (!description.isNullOrEmpty()) {
            workoutSummaryContentContainer?.visibility = View.VISIBLE
            workoutSummaryContainer?.visibility = View.VISIBLE
            workoutSummaryDescription?.text = description
        }

        // Long description
        val longDescription = workoutPlan.long_desc
        if (!longDescription.isNullOrEmpty()) {
            workoutSummaryContentContainer?.visibility = View.VISIBLE
            workoutContentContainer?.visibility = View.VISIBLE
            this.settingHtmlDescription(workoutPlan.long_desc?:"")
        }

        // Media/Attachments
        workoutPlan.media?.let { media ->
            attachmentsContainer?.visibility = View.VISIBLE
            // The cast needs the media list to be an `ArrayList` at runtime; any other `List` type
            // throws here.
            documentsAttachmentsAdapter.updateItems(media as ArrayList<Media>)
        }

    }

    private fun settingHtmlDescription(description : String){
        // `HtmlSpanner` turns the HTML into styled text, and `LinkMovementMethod` lets the user
        // tap links inside it.
        workoutContentDescription?.text = HtmlSpanner().fromHtml(description)
        workoutContentDescription?.movementMethod = LinkMovementMethod.getInstance()
    }


    fun hideTimer(isLOggedWorkout: Boolean = false) {
        // For a logged workout the button is `GONE`, so it takes no header space; otherwise it is
        // shown.
        headerRestTimerBtn?.visibility = if (isLOggedWorkout) View.GONE else View.VISIBLE
    }

    // Weight unit toggle button
    private fun setupChageWeightUnit() {
        // The label prefers the current exercise's own unit and falls back to the stored
        // preference when there is no exercise or no unit.
        changeWeightUnitButton?.text = currentWorkoutExercise?.weightUnit?: DataManager.shared.getWeightUnit()

        changeWeightUnitButton?.setOnClickListener {
            // Toggles between exactly "kg" and "lbs". For example, "kg" becomes "lbs" with
            // `weight_unit` 1, and the preference, button label and exercise are all switched to
            // lbs. Any other value, or a null exercise, changes nothing.
            if(currentWorkoutExercise?.weightUnit == "kg"){
                currentWorkoutExercise?.weightUnit = "lbs"
                currentWorkoutExercise?.weight_unit = 1
                DataManager.shared.setWeightUnit("lbs")
                changeWeightUnitButton?.text = "lbs"
                currentWorkoutExercise?.changeExerciseWeightUnit(1)
            }
            else if(currentWorkoutExercise?.weightUnit == "lbs"){
                currentWorkoutExercise?.weightUnit = "kg"
                DataManager.shared.setWeightUnit("kg")
                changeWeightUnitButton?.text = "kg"
                currentWorkoutExercise?.weight_unit = 0
                currentWorkoutExercise?.changeExerciseWeightUnit(0)
            }
            // Only the single row at the shared position is rebound, through the shared adapter;
            // if either is null nothing is redrawn.
            currentItemPosition?.let { adapter?.notifyItemChanged(it) }
        }
    }

    private fun setTheme(){
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            // When no accent color is set, all theming below is skipped, including the
            // context-based colors.
            val semitransparentAccentColor = ColorUtils.setAlphaComponent(accentColor,KIOThemeManager.shared.alphaValue)
            completeWorkoutBtn?.setBackgroundColor(accentColor)

            changeWeightUnitButton?.setTextColor(accentColor)
            changeWeightUnitButton?.iconTint = ColorStateList.valueOf(accentColor)

            addExerciseBtn?.setBackgroundColor(semitransparentAccentColor)

            restTimerView?.setBackgroundColor(semitransparentAccentColor)

            headerRestTimerBtn?.imageTintList = ColorStateList.valueOf(accentColor)

            stopWatchTimerView?.backgroundTintList = ColorStateList.valueOf(semitransparentAccentColor)

            val context = controller.context

            // The context is null once the fragment is detached, and the text and icon tints are
            // then left unchanged.
            if (context != null) {
                stopWatchTextView?.setTextColor(context.resources.getColor(R.color.exercise_instructions, context.theme))

                restTimerRestTitle?.setTextColor(context.resources.getColor(R.color.exercise_instructions, context.theme))

                restTimerPlayBtn?.imageTintList = (ColorStateList.valueOf(context.resources.getColor(R.color.exercise_instructions, context.theme)))
                restTimerPauseBtn?.imageTintList = (ColorStateList.valueOf(context.resources.getColor(R.color.exercise_instructions, context.theme)))
            }
        }


    }

    fun setSelectedDate(text: String?) {
        // A null date clears the field instead of leaving old text.
        dateEditText?.setText(text ?: "")
    }

    fun setSelectedTime(text: String?){
        timeEditText?.setText(text ?: "")
    }


    fun setWarmupData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false){
        val exerciseList = currentWorkoutDay?.exercise_list

        val warmups = exerciseList?.warmup

        // Warmups arrive as groups, each with its own `list`; these are flattened into one list,
        // skipping null groups and null lists.
        if (!warmups.isNullOrEmpty()){
            var workoutExercises = arrayListOf<WorkoutExercise>()

            warmups.forEach{ warmup ->
                if (warmup?.list != null) {
                    // Each group's list must be an `ArrayList` at runtime, or the cast throws.
                    workoutExercises.addAll(warmup.list as ArrayList<WorkoutExercise>)
                }
            }

            warmupTitle?.visibility = View.VISIBLE
            warmupRecyclerView?.visibility = View.VISIBLE

            // This non-null cast throws if the recycler view was never bound or holds a different
            // adapter type.
            val exerciseAdapter = warmupRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                // The whole exercise list goes along with the flattened warmups, and
                // `newExerciseList` is null, so the adapter works from the extracted list under
                // the WARMUP type.
                exerciseAdapter.updateWorkoutList(newMainExercises = it, newExerciseList = null, newExtractedExerciseList = workoutExercises, newExerciseMainType = KIOExerciseType.WARMUP.value, isLoggedWorkout = loggedWorkout)
            }
        }
    }

    /**
     * Works like `setWarmupData` on the cooldown groups: flatten the lists, reveal the section,
     * then pass them under the COOLDOWN type.
     */
    fun setCooldownData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false){
        val exerciseList = currentWorkoutDay?.exercise_list

        val cooldowns = exerciseList?.cooldown

        if (!cooldowns.isNullOrEmpty()){
            var workoutExercises = arrayListOf<WorkoutExercise>()

            cooldowns.forEach{ cooldown ->
                if (cooldown?.list != null) {
                    // Same runtime `ArrayList` requirement as the warmup lists.
                    workoutExercises.addAll(cooldown.list as ArrayList<WorkoutExercise>)
                }
            }

            cooldownTitle?.visibility = View.VISIBLE
            cooldownRecyclerView?.visibility = View.VISIBLE

            // Throws if the cooldown recycler view is unbound or holds a different adapter type.
            val exerciseAdapter = cooldownRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                exerciseAdapter.updateWorkoutList(newMainExercises = it, newExerciseList = null, newExtractedExerciseList = workoutExercises, newExerciseMainType = KIOExerciseType.COOLDOWN.value, isLoggedWorkout = loggedWorkout)
            }
        }
    }

    fun setWorkoutData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false){
        val exerciseList = currentWorkoutDay?.exercise_list
        val workoutList = exerciseList?.workout

        // Unlike warmup and cooldown, this neither changes the list's visibility nor flattens
        // anything.
        if (!workoutList.isNullOrEmpty()){
            val exerciseAdapter = workoutRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                // The groups are passed directly as `newExerciseList`, and the extracted list is
                // null, which is the opposite of the warmup and cooldown calls.
                exerciseAdapter.updateWorkoutList(newMainExercises = it, newExerciseList = workoutList, newExtractedExerciseList = null, newExerciseMainType = KIOExerciseType.WORKOUT.value, isLoggedWorkout = loggedWorkout)
            }
        }
    }

    fun setAllWorkoutData(currentWorkoutDay: WorkoutDay?, isLOggedWorkout: Boolean = false){
        // The title shows only when the flag is exactly false. A missing view model or a null flag
        // hides it.
        workoutTitle?.visibility = if (controller.viewModel?.loggingEmptySimplePlan == false) View.VISIBLE else View.GONE

        addExerciseBtn?.visibility = View.VISIBLE
        completeWorkoutBtn?.visibility = View.VISIBLE

        // Falls back to `workout_name` when the day has no title; with a null day the header text
        // becomes null.
        headerMainTitle?.text = currentWorkoutDay?.title ?: currentWorkoutDay?.workout_name


        println("CURENT_DATA_EDIT $currentWorkoutDay")

        // Each section is filled on its own. A section with no exercises is skipped and keeps
        // whatever it showed before.
        setWarmupData(currentWorkoutDay, loggedWorkout = isLOggedWorkout)
        setWorkoutData(currentWorkoutDay, loggedWorkout = isLOggedWorkout)
        setCooldownData(currentWorkoutDay, loggedWorkout = isLOggedWorkout)

        // Runs after all three lists are filled, and only when the controller has a provider.
        controller.provider?.initAlarmPermisisonHandler()
    }

    /**
     * Rebinds every row of all three sections, for when exercises changed outside their adapters.
     */
    fun notifyAdapters(){
        warmupAdapter.notifyDataSetChanged()
        cooldownAdapter.notifyDataSetChanged()
        workoutAdapter.notifyDataSetChanged()
    }
}

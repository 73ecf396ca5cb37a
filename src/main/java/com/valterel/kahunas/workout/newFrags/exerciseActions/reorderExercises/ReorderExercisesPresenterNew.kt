/*
 * Presenter for a screen that reorders a workout day's exercises in three sections: warmup, main
 * workout and cooldown. Construction looks up views through the controller's binding, attaches one
 * adapter per section, registers drag callbacks and applies the accent colour. After that,
 * setAllWorkoutData fills each non-empty section. Warmup and cooldown get flattened exercise
 * lists, while the main workout gets its grouped list. Finished drags are written back by swapping
 * entries in place in the lists reached through controller.viewModel.currentWorkoutDay, not in the
 * WorkoutDay passed to the setters.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.AdapterDragCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import java.util.Collections

/**
 * When controller is null, every binding lookup below yields null, so all view fields stay null
 * and the safe calls on them do nothing.
 */
class ReorderExercisesPresenterNew(
    var controller: ReorderExercisesFragmentNew? = null
) {
    var warmupRecyclerView : RecyclerView? = null
    var cooldownRecyclerView : RecyclerView? = null
    var workoutRecyclerView : RecyclerView? = null
    var saveButton : Button? = null

    var warmupTitle : TextView? = null
    var workoutTitle : TextView? = null
    var cooldownTitle : TextView? = null

    var headerBackButton : ImageButton? = null
    var headerTitle : TextView? = null

    /**
     * Property initializers run in declaration order before the init block, so all three adapters
     * exist when initUI attaches them.
     */
    var warmupAdapter = ExerciseAdapterNew(isLoggedWorkout = false, internalReorderExercises = false, containerReorderExercises = true)
    var cooldownAdapter = ExerciseAdapterNew(isLoggedWorkout = false, internalReorderExercises = false, containerReorderExercises = true)
    /**
     * Only this adapter allows internal reordering. Its default weight unit is read once from the
     * controller's view model at construction and is null if the controller is null.
     */
    var workoutAdapter = ExerciseAdapterNew(isLoggedWorkout = false, internalReorderExercises = true, defaultWeightUnit = controller?.viewModel?.getDefaultWeightUnitForClient(), containerReorderExercises = true)

    /**
     * setTheme has to follow initUI because it colours saveButton, which initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        warmupTitle = controller?.binding?.reorderWarmupTitle
        workoutTitle = controller?.binding?.reorderWorkoutTitle
        cooldownTitle = controller?.binding?.reorderCooldownTitle

        warmupRecyclerView = controller?.binding?.reorderWarmupRecyclerView
        workoutRecyclerView = controller?.binding?.reorderWorkoutRecyclerView
        cooldownRecyclerView = controller?.binding?.reorderCooldownRecyclerView

        saveButton = controller?.binding?.saveWorkoutBtn

        headerBackButton = controller?.binding?.headerView?.closeBtnBottom
        headerTitle = controller?.binding?.headerView?.headerMainTitleBottom

        headerTitle?.text = controller?.context?.getString(R.string.reorder_exercises)


        warmupRecyclerView?.layoutManager = LinearLayoutManager(controller?.context, LinearLayoutManager.VERTICAL, false)
        warmupRecyclerView?.adapter = warmupAdapter

        cooldownRecyclerView?.layoutManager = LinearLayoutManager(controller?.context, LinearLayoutManager.VERTICAL, false)
        cooldownRecyclerView?.adapter = cooldownAdapter

        workoutRecyclerView?.layoutManager = LinearLayoutManager(controller?.context, LinearLayoutManager.VERTICAL, false)
        workoutRecyclerView?.adapter = workoutAdapter
        // This must follow the adapter assignments, because settingDragListeners reads
        // workoutRecyclerView's adapter to build the ItemMoveCallback.
        settingDragListeners()

    }

    private fun setTheme() {
        // If accentColor returns null, the button keeps its layout background.
        KIOThemeManager.shared.accentColor()?.let {
            saveButton?.setBackgroundColor(it)
        }
    }

    private fun settingDragListeners() {
        warmupAdapter.setAdapterDragCallback(object : AdapterDragCallback {

            override fun onDragDone(
                mainPosition: Int?,
                mainType: Int?,
                fromPos: Int?,
                toPos: Int?,
                isSuperOrCircuit: Boolean?
            ) {

                // Drags reported with any other main type are ignored by this callback.
                if (mainType == KIOExerciseType.WARMUP.value) {
                    // Swap items in the warmup list to reflect drag changes
                    val warmupList = controller?.viewModel?.currentWorkoutDay?.exercise_list?.warmup
                    if (fromPos != null && toPos != null &&  warmupList != null) {
                        // Swap exchanges only the two positions, so fromPos 1 and toPos 2 on [A,
                        // B, C] give [A, C, B]. An index outside the list throws
                        // IndexOutOfBoundsException.
                        Collections.swap(warmupList, fromPos, toPos)
                    }
                }
            }

        })

        cooldownAdapter.setAdapterDragCallback(object : AdapterDragCallback {

            override fun onDragDone(
                mainPosition: Int?,
                mainType: Int?,
                fromPos: Int?,
                toPos: Int?,
                isSuperOrCircuit: Boolean?
            ) {
                // Mirrors the warmup callback but writes to the cooldown list and accepts only the
                // COOLDOWN type.
                if (mainType == KIOExerciseType.COOLDOWN.value) {
                    val cooldownList = controller?.viewModel?.currentWorkoutDay?.exercise_list?.cooldown
                    if (fromPos != null && toPos != null && cooldownList != null) {
                        Collections.swap(cooldownList, fromPos, toPos)
                    }
                }

            }

        })


        workoutAdapter.setAdapterDragCallback(object : AdapterDragCallback {

            override fun onDragDone(
                mainPosition: Int?,
                mainType: Int?,
                fromPos: Int?,
                toPos: Int?,
                isSuperOrCircuit: Boolean?
            ) {
                Log.w("reorder", "onDragDone: Started", )
                // true swaps entries inside the group at mainPosition, false only redraws the
                // adapter, and null does nothing beyond the log line.
                if (isSuperOrCircuit == true){
                    Log.w("reorder", "onDragDone: Super and Circuit", )
                    // getOrNull turns an out-of-range mainPosition into a null list, so the swap
                    // below is skipped instead of throwing.
                    val workoutList = mainPosition?.let { controller?.viewModel?.currentWorkoutDay?.exercise_list?.workout?.getOrNull(it)?.list }
                    if (fromPos != null && toPos != null && workoutList != null) {
                        Collections.swap(workoutList, fromPos, toPos)
                    }
                }else if(isSuperOrCircuit == false){
                    Log.w("reorder", "onDragDone: Not Super and Circuit", )
                    workoutAdapter.notifyDataSetChanged()
                }
            }

        })

        // The safe cast gives the callback null if the workout list has no ExerciseAdapterNew
        // attached.
        val callback = ItemMoveCallback(workoutRecyclerView?.adapter as? ExerciseAdapterNew)
        val touchHelper = ItemTouchHelper(callback)
        // The helper passed to the adapter's container drag listener is the same instance attached
        // to the workout list on the next line.
        workoutAdapter.setContainerDragListener(ReorderExercisesPresenterNewSettingDragListenersClosure4(touchHelper, this))
        touchHelper.attachToRecyclerView(workoutRecyclerView)


    }
    /**
     * The order is warmup, workout, cooldown. Sections are only ever made visible here, so an
     * empty or null section keeps whatever visibility its layout gives it.
     */
    fun setAllWorkoutData(currentWorkoutDay: WorkoutDay?) {
        setWarmupData(currentWorkoutDay)
        setWorkoutData(currentWorkoutDay)
        setCooldownData(currentWorkoutDay)
    }

    fun setWarmupData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false) {
        val warmup = currentWorkoutDay?.exercise_list?.warmup
        // A null day, a null exercise list and an empty warmup list all leave the warmup views and
        // adapter untouched.
        if (!warmup.isNullOrEmpty()) {
            warmupTitle?.visibility = View.VISIBLE
            warmupRecyclerView?.visibility = View.VISIBLE
            val combinedExerciseList = ArrayList<WorkoutExercise>()
            // Groups are flattened in order, and null groups or null inner lists are skipped, so
            // [[A, B], null, [C]] becomes [A, B, C].
            for (eachSet in warmup) {
                eachSet?.list?.let {
                    combinedExerciseList.addAll(it)
                }
            }
            val adapter = warmupRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                // The whole exercise list is passed with no grouped list, the flattened list and
                // the WARMUP type. That type is the value the warmup drag callback checks.
                adapter.updateWorkoutList(
                    it,
                    null,
                    newExtractedExerciseList = combinedExerciseList,
                    newExerciseMainType = KIOExerciseType.WARMUP.value,
                    loggedWorkout,
                )
            }
        }
    }
    /**
     * Same flow as setWarmupData, applied to the cooldown list with the COOLDOWN type.
     */
    fun setCooldownData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false) {
        val cooldown = currentWorkoutDay?.exercise_list?.cooldown
        if (!cooldown.isNullOrEmpty()) {
            cooldownTitle?.visibility = View.VISIBLE
            cooldownRecyclerView?.visibility = View.VISIBLE
            val combinedExerciseList = ArrayList<WorkoutExercise>()
            for (eachSet in cooldown) {
                eachSet?.list?.let {
                    combinedExerciseList.addAll(it)
                }
            }
            val adapter = cooldownRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                adapter.updateWorkoutList(
                    it,
                    null,
                    newExtractedExerciseList = combinedExerciseList,
                    newExerciseMainType = KIOExerciseType.COOLDOWN.value,
                    loggedWorkout,
                )
            }
        }
    }

    /**
     * Unlike the other sections, the grouped workout list is passed and no flattened list. This is
     * the same list whose group index mainPosition selects in the workout drag callback.
     */
    fun setWorkoutData(currentWorkoutDay: WorkoutDay?, loggedWorkout: Boolean = false) {
        val workout = currentWorkoutDay?.exercise_list?.workout
        if (!workout.isNullOrEmpty()) {
            workoutTitle?.visibility = View.VISIBLE
            workoutRecyclerView?.visibility = View.VISIBLE
            val adapter = workoutRecyclerView?.adapter as ExerciseAdapterNew
            currentWorkoutDay?.exercise_list?.let {
                adapter.updateWorkoutList(
                    it,
                    workout,
                    newExtractedExerciseList = null,
                    newExerciseMainType = KIOExerciseType.WORKOUT.value,
                    loggedWorkout,
                )
            }
        }
    }

}

/*
 * Shows the exercise list as a bottom sheet forced to full height and expanded. Behaviour flags
 * are copied from the arguments into an ExerciseViewModel scoped to the sheet.
 * ExercisesBottomSheetProvider is then built over the sheet and that view model, and a lifecycle
 * observer reloads the list whenever the sheet's back-stack entry resumes again.
 */
package com.valterel.kahunas.coach.editPlan.exercises

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentExercisesBottomSheetBinding
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Full-height exercise picker for plan days, circuits and templates. The opening screen sets the
 * callback (through its fragment-attach listener) that receives the chosen exercises.
 */
class ExercisesBottomSheet : BaseBottomSheetDialogFragment<FragmentExercisesBottomSheetBinding>(FragmentExercisesBottomSheetBinding::inflate) {

    var viewModel: ExerciseViewModel? = null
    var provider: ExercisesBottomSheetProvider? = null
    /**
     * Held only in this instance, not in arguments or saved state, so a recreated sheet has no
     * callback until it is set again.
     */
    private var exerciseCallback: EditDetailedPlanExerciseListener? = null
    val addExerciseCallback: EditDetailedPlanExerciseListener? get() = exerciseCallback

    fun setAddExerciseCallback(callback: EditDetailedPlanExerciseListener?) {
        exerciseCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only once the dialog is shown, so its height and state are
        // set here.
        dialog.setOnShowListener {
            val sheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // MATCH_PARENT height plus STATE_EXPANDED opens the sheet at full screen height
            // instead of at its peek height.
            sheet?.layoutParams = sheet?.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            sheet?.let { view -> BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ExerciseViewModel::class.java]
        // Missing keys read as false.
        arguments?.let {
            viewModel?.addExerciseToList = it.getBoolean("addtolist")
            // A missing section reads as empty.
            viewModel?.addExerciseSection = it.getString("listsection") ?: ""
            viewModel?.enableMultiSelect = it.getBoolean("multiselect")
            viewModel?.disbaleItemClick = it.getBoolean("disabelitemclick")
            viewModel?.requestFromAddExercise = it.getBoolean("requestfromaddexercise")
            viewModel?.showDropdown = it.getBoolean("showdropdown")
            viewModel?.requestFromTemplate = it.getBoolean("createTemplate")
            viewModel?.requestFromCreateCircuit = it.getBoolean("requestcreatecircuit")
        }
        // Built last, so the presenter's adapter sees the multi-select flag.
        provider = ExercisesBottomSheetProvider(this, viewModel)
        // Back in view (its entry resumed again, e.g. once a new exercise is created over it), the list is loaded again.
        var resumes = 0
        // resumes starts at 0, so the first ON_RESUME is skipped, including the catch-up event a
        // new observer gets if the entry is already resumed; each later one refreshes.
        findNavController().currentBackStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && resumes++ > 0) provider?.refreshData()
        })
    }
}

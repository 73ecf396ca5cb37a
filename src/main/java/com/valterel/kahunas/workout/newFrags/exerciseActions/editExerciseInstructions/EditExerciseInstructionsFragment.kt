/*
 * Shows exercise instruction editing in a full-height bottom sheet that cannot be dragged. The
 * style is set in onCreate, and the dialog is stretched to the display height and expanded when it
 * is shown. Once the view exists, the fragment copies its arguments into a fragment-scoped
 * ViewModel, using Gson to turn the exercise JSON back into an object. It then builds a provider
 * from that view model and the fragment. The three nullable callback fields hold the listener
 * interfaces that carry results.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentEditExerciseInstructionsBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class EditExerciseInstructionsFragment : BaseBottomSheetDialogFragment<FragmentEditExerciseInstructionsBinding>(FragmentEditExerciseInstructionsBinding::inflate) {

    var viewModel: EditExerciseInstructionsViewModel? = null
    var provider: EditExerciseInstructionsProvider? = null
    var addExerciseCallback : EditDetailedPlanExerciseListener?= null
    var editInstructonsCallback : EditInstructionsListener?= null
    var editCircuitInstructonsCallback : EditCircuitInstructionsCallback?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { it ->
            val d = it as BottomSheetDialog
            // With dragging off, the user cannot swipe the sheet down or resize it.
            d.behavior.setDraggable(false)
            setupFullHeight(d)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change. The argument reads below still overwrite its fields each time the
        // view is created.
        viewModel = ViewModelProvider(this)[EditExerciseInstructionsViewModel::class.java]

        arguments?.getString("selectedExercise")?.let {
            val selectedExercise = Gson().fromJson(it, KIOExercise::class.java)
            viewModel?.currentExercise = selectedExercise
        }
        // Bundle getBoolean and getInt return false or 0 for a missing key. So whenever arguments
        // exist, these fields get those defaults even if their keys are absent.
        arguments?.let {
            viewModel?.singleExercise = it.getBoolean("sigleExercise")
        }
        arguments?.getString("exerciseSection")?.let {
            viewModel?.exerciseSection = it
        }
        arguments?.let {
            viewModel?.directEditCall = it.getBoolean("directEditCall")
        }
        arguments?.let {
            viewModel?.directEditMainPos = it.getInt("mainPos")
        }
        arguments?.let {
            viewModel?.directEditInternalPos = it.getInt("internalPos")
        }

        arguments?.let {
            viewModel?.requestFromCreateTemplate = it.getBoolean("createTemplate")
        }
        // The provider is built only after every argument has been copied into the view model.
        provider = EditExerciseInstructionsProvider(viewModel,this)
    }
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet?.layoutParams
        val windowHeight = getWindowHeight()
        // The sheet takes the full display height and is then expanded, so it opens at that size.
        layoutParams?.height = windowHeight

        bottomSheet?.layoutParams = layoutParams
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for dialog
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }
}

/*
 * Shows a full-height bottom sheet for reordering the exercises of one workout day, and turns off
 * dragging the sheet itself. In onViewCreated it gets a ViewModel and fills it from two JSON
 * arguments. It then builds a ReorderExercisesProviderNew, which sets up the buttons and passes
 * the day to the presenter. The provider reads fragmentDragCallback only when save is tapped, so a
 * callback set before that tap receives the reordered day.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentReorderExercisesNewBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.clientFragment.FragmentDragCallback
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReorderExercisesFragmentNew :
    BaseBottomSheetDialogFragment<FragmentReorderExercisesNewBinding>(FragmentReorderExercisesNewBinding::inflate) {
    /**
     * Stays null until onViewCreated runs.
     */
    var viewModel: ReorderExercisesNewViewModel? = null

    var provider: ReorderExercisesProviderNew? = null
    var fragmentDragCallback: FragmentDragCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before onCreateDialog builds the dialog, so that the theme
        // applies to it.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState).apply {
            // The sheet's behavior and its container view are only ready to change once the dialog
            // is shown.
            setOnShowListener {
                val dialog = it as BottomSheetDialog

                // With dragging off, a swipe cannot move or dismiss the sheet.
                dialog.behavior.setDraggable(false)

                setupFullHeight(dialog)
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //ViewModel
        viewModel = ViewModelProvider(this).get(ReorderExercisesNewViewModel::class.java)

        // A missing key leaves its ViewModel field null, so later reads see null.
        arguments?.let { bundle ->
            bundle.getString("currentWorkoutPlan")?.let { data ->
                viewModel?.currentWorkoutPlan =
                    Extensions.gsonWithNumberPolicy.fromJson(data, WorkoutPlanNoDays::class.java)
            }
        }

        arguments?.let { bundle ->
            bundle.getString("currentWorkoutDay")?.let { data ->
                viewModel?.currentWorkoutDay =
                    Extensions.gsonWithNumberPolicy.fromJson(data, WorkoutDay::class.java)
            }
        }

        // The provider loads the day as soon as it is built, so both arguments must be parsed
        // before this line.
        provider = ReorderExercisesProviderNew(this, viewModel)

    }


    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The double-bang below throws if the Material sheet container is not found.
        val frameLayout =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(frameLayout!!)

        val layoutParams = frameLayout.layoutParams
        val windowHeight = getWindowHeight()
        // The height is only set if layout params exist; either way the sheet is then expanded to
        // full height.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        frameLayout.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (this.context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}

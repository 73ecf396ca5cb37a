/*
 * Shows a bottom sheet that opens expanded at full screen height. The style is set in onCreate,
 * before the dialog exists. Once the dialog shows, its sheet container is stretched and expanded.
 * onViewCreated then creates the view model and the provider that runs the form.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentCreateNewExerciseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Full-height sheet where a coach creates an exercise of their own (new API "create exercise").
 */
class CreateNewExerciseFragment : BaseBottomSheetDialogFragment<FragmentCreateNewExerciseBinding>(FragmentCreateNewExerciseBinding::inflate) {

    var viewModel: CreateNewExerciseViewModel? = null
    var provider: CreateNewExerciseProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, so the sheet picks up the frameless theme.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can be found only after the dialog is shown, hence the show
        // listener.
        dialog.setOnShowListener {
            val sheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Without this the expanded sheet would be only as tall as its content; with it the
            // sheet fills the screen.
            sheet?.layoutParams = sheet?.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            sheet?.let { view -> BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CreateNewExerciseViewModel::class.java]
        // The view model comes first, since the provider is given it.
        provider = CreateNewExerciseProvider(this, viewModel)
    }
}

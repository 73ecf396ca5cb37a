/*
 * Hosts the day-reordering screen as a bottom sheet that opens at full window height and cannot be
 * dragged. When its view is created, it gets a ViewModel scoped to this fragment and fills that
 * ViewModel's days list from a JSON string in the "daysList" argument. Only then does it build a
 * ReorderDaysProvider with itself and that ViewModel. Callers hear about moves through
 * reorderCallback, which they set on the fragment.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentReorderDaysBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ReorderDaysFragment :
    BaseBottomSheetDialogFragment<FragmentReorderDaysBinding>(FragmentReorderDaysBinding::inflate) {

    var reorderCallback: ReorderDaysProvider.ReorderDayCallback? = null
    var viewModel: ReorderDaysViewModel? = null
    var provider: ReorderDaysProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ReorderDaysViewModel::class.java]
        // Without the argument, the ViewModel's list is left as it was. The TypeToken keeps the
        // element type, so Gson builds ReorderDaysModel objects instead of generic maps.
        arguments?.getString("daysList")?.let {
            val type = object : TypeToken<ArrayList<ReorderDaysModel>>() {}.type
            viewModel?.daysList = Gson().fromJson(it, type)
        }
        // Built after parsing, so the provider receives a ViewModel whose list is already filled.
        provider = ReorderDaysProvider(this, this.viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // With dragging turned off, a swipe down on the sheet cannot collapse it, so it stays at
        // the expanded full height set below.
        dialog.setOnShowListener {
            (dialog as BottomSheetDialog).apply {
                behavior.isDraggable = false
                setupFullHeight(this)
            }
        }
        return dialog
    }

    /**
     * Looks up the Material sheet container and changes nothing if it is missing. Otherwise its
     * height is set to the window height and its state is forced to expanded.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            val windowHeight = getWindowHeight()
            layoutParams?.height = windowHeight
            it.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Reads the display height in pixels through the hosting Activity. If there is no context, the
     * metrics keep their defaults and 0 is returned.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}

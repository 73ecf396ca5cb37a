/*
 * Shows a bottom sheet announcing an update, tinting its icon, button and text with the theme
 * manager's accent colour and wiring three tappable views once the view exists. Callers build it
 * through newInstance, which stores the continue listener. The continue button calls that listener
 * and then dismisses, while the close icon and the later text only dismiss. The style is set in
 * onCreate so that onCreateDialog can build the BottomSheetDialog with it.
 */
package com.valterel.kahunas.client.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentNewUpdateAvailableDialogLayoutBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewUpdateAvailableDialogFragment : BaseBottomSheetDialogFragment<FragmentNewUpdateAvailableDialogLayoutBinding> (
    inflate = FragmentNewUpdateAvailableDialogLayoutBinding::inflate
) {
    /**
     * Kept only in memory and set only by newInstance; if it is null, continue just dismisses the
     * sheet.
     */
    private var newUpdateAvailableDialogContinueClick: NewUpdateAvailableDialogContinueClick? = null

    companion object {
        const val TAG = "new_update_available_dialog_fragment"
        fun newInstance(listener: NewUpdateAvailableDialogContinueClick): NewUpdateAvailableDialogFragment {
            val fragment = NewUpdateAvailableDialogFragment()
            fragment.newUpdateAvailableDialogContinueClick = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads this.theme to build the dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        initListeners()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        // Opens the sheet fully expanded rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    private fun initListeners() {
        binding?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }

        binding?.btnContinue?.setOnClickListener {
            openGoogleHealthConnectIntegrationScreen()
        }

        binding?.tvIWillDoThisLater?.setOnClickListener {
            dismiss()
        }
    }

    private fun openGoogleHealthConnectIntegrationScreen() {
        newUpdateAvailableDialogContinueClick?.onNewUpdateAvailableDialogContinueClick()
        dismiss()
    }


    private fun setTheme() {
        // When the theme manager returns null, the views keep their layout colours.
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding?.ivIcon?.imageTintList = ColorStateList.valueOf(color)
            binding?.btnContinue?.backgroundTintList = ColorStateList.valueOf(color)
            binding?.tvIWillDoThisLater?.setTextColor(color)
        }
    }
}

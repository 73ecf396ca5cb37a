/*
 * Shows a themed progress dialog whose text comes from a message stored before the view exists.
 * When the view is created, the message is copied into the layout once and the progress bar is
 * themed.
 */
package com.valterel.kahunas.base

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ProgressDialogFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions.applyTheme

class KahunasProgressDialog() : KahunasBaseDialogFragment<ProgressDialogFragmentBinding>() {
    private var message: String = ""

    override fun layoutResourceId() = R.layout.progress_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressDialogText.text = message
        binding.pickerProgressBar.applyTheme()
    }

    /**
     * Call this before the view is created; later calls change the stored field but not the text
     * already shown.
     */
    fun setMessage(progressDialogMessage: String) {
        message = progressDialogMessage
    }
}

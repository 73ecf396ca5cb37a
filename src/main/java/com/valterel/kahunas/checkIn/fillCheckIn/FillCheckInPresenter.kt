/*
 * Binds the check-in screen's views from the fragment's binding once, at construction. It also
 * applies the theme accent colour to the back button, submit button and terms controls. setData
 * titles the screen from the form, swaps in the edit title when the provider's view model is an
 * edit request, then refreshes the whole list. showLoading switches the submit button and progress
 * bar on the UI thread, so background work can call it.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm

class FillCheckInPresenter(var controller: FillCheckInFragment) {

    var recyclerView: RecyclerView? = null

    var submitButton: Button? = null
    var progressBar: ProgressBar? = null
    var termsView: LinearLayout? = null
    var termsCheckBox: CheckBox? = null
    var termsButton: TextView? = null

    var dateEditText: EditText? = null
    var timeEditText: EditText? = null

    /**
     * Runs at construction, so the fragment's binding must already exist; if it is null every view
     * field stays null and the setters do nothing.
     */
    init {
        initUI()
    }

    private fun initUI() {
        recyclerView = controller.binding?.recyclerView

        submitButton = controller.binding?.submitButton
        progressBar = controller.binding?.progressView

        termsView = controller.binding?.termsCheckboxView
        termsCheckBox = controller.binding?.termsCheckbox
        termsButton = controller.binding?.termsButton

        dateEditText = controller.binding?.dateInputText
        timeEditText = controller.binding?.timeInputText


        setTheme()
    }

    fun setTitle(string: String) {
        controller.binding?.headerView?.titleTextView?.text = string
    }


    fun setSelectedDate(dateString: String?) {
        // Null clears the field instead of leaving earlier text in place.
        dateEditText?.setText(dateString ?: "")
    }

    fun setSelectedTime(string: String?) {
        timeEditText?.setText(string ?: "")
    }

    fun setTheme() {
        // Without an accent colour the default styling is left untouched.
        val theme = KIOThemeManager.getShared().accentColor() ?: return
        controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(theme)
        controller.binding?.submitButton?.setBackgroundColor(theme)
        termsButton?.setTextColor(theme)
        termsCheckBox?.buttonTintList = ColorStateList.valueOf(theme)
    }

    fun setData(form: KIOCheckInForm?) {
        setTitle(form?.title ?: "")

        if (controller.provider?.viewModel?.isEditRequest == true) {
            val text = controller.context?.resources?.getString(R.string.edit_check_in)
            text?.let {
                setTitle(it)
            }
        }
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun showLoading(value: Boolean) {
        controller.activity?.runOnUiThread {
            // The submit button is disabled while loading, which blocks repeat submissions until
            // loading ends.
            submitButton?.isEnabled = !value
            progressBar?.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Binds the daily check-in screen's views from the fragment's binding and shows form state on
 * them. The constructor captures the views and applies the accent color. setData sets the header
 * title, shows or hides the submit and later buttons depending on whether the form has sections,
 * and refreshes the list. showLoading disables submitting and shows the progress bar while a
 * request runs.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTime

class FillDailyCheckInPresenter(var controller: FillDailyCheckInFragment) {

    var submitButton: Button? = null
    var laterButton: Button? = null
    var closeButton: ImageButton? = null
    var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var dateEditText: EditText? = null

    /**
     * initUI must run first because setTheme colors the captured buttons; if the binding is null
     * every field stays null and later calls do nothing.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        submitButton = controller.binding?.submitButton
        laterButton = controller.binding?.laterButton
        progressBar = controller.binding?.progressView
        recyclerView = controller.binding?.recyclerView
        dateEditText = controller.binding?.dateInputText
    }

    fun setTitle(title: String?) {
        val headerView = controller.binding?.headerView
        headerView?.titleTextView?.text = title ?: ""
    }

    fun setSelectedDate(dateTime: DateTime) {
        // Formats as day without leading zero, abbreviated month name, comma, then four-digit
        // year.
        dateEditText?.setText(DateTimeUtils.formatDateTime(dateTime, "d MMM, yyyy"))
    }

    fun setData(form: KIOCheckInForm?) {
        // The user's habit_form_title wins over the form's own title; if both are null the header
        // shows an empty string.
        setTitle(DataManager.shared.currentUser?.habit_form_title ?: form?.title)
        val sections = form?.content
        // A null form and a form with empty content both hide the two buttons.
        if (sections.isNullOrEmpty()) {
            submitButton?.visibility = View.GONE
            laterButton?.visibility = View.GONE
        } else {
            submitButton?.visibility = View.VISIBLE
            laterButton?.visibility = View.VISIBLE
        }
        // Redraws the whole list; if no adapter is set yet, nothing happens.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        // With no accent color the default styling is kept.
        if (color != null) {
            controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
            submitButton?.setBackgroundColor(color)
            laterButton?.setTextColor(color)
        }
    }

    fun showLoading(loading: Boolean) {
        // Only the submit button is disabled while loading; the later button stays usable.
        submitButton?.isEnabled = !loading
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/*
 * Drives the new-client screen's views through the fragment's binding. Construction runs initUI at
 * once, so the binding must already exist, or the title, list and button stay unset because every
 * access is null-safe. setData refreshes the list's adapter, and showLoading disables the submit
 * button while loading is true.
 */
package com.valterel.kahunas.coach.createClient

import android.content.res.ColorStateList
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class CreateClientPresenter(var controller: CreateClientFragment) {

    var recyclerView: RecyclerView? = null
    var submitButton: Button? = null
    init {
        initUI()
    }

    private fun initUI() {
        val binding = controller.binding
        binding?.headerView?.titleTextView?.setText(R.string.new_client)

        recyclerView = controller.binding?.recyclerView
        submitButton = controller.binding?.submitButton

        setTheme()
    }

    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // With no accent color, the back button and submit button keep their default colors.
        accentColor?.let {
            val color = it
            val backButton = controller.binding?.headerView?.backButton
            backButton?.imageTintList = ColorStateList.valueOf(color)
            controller.binding?.submitButton?.setBackgroundColor(color)
        }
    }

    fun setData() {
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun showLoading(loading : Boolean) {
        submitButton?.isEnabled = (loading == false)
    }
}

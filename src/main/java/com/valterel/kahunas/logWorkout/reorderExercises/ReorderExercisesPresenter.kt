/*
 * Looks up the reorder screen's cancel button, save button and list from the fragment's binding,
 * attaches the adapter and tints both buttons with the theme accent color. The views are read once
 * during construction, so the fragment's binding must already exist, and any view the binding
 * lacks stays null.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class ReorderExercisesPresenter(controller: ReorderExercisesFragment) {

    var controller = controller
    var adapter = ReorderExercisesAdapter()

    var cancelButton: TextView? = null
    var saveButton: TextView? = null


    var recyclerView: RecyclerView? = null

    // setup

    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        cancelButton    = controller.binding?.cancelButton
        saveButton      = controller.binding?.saveButton

        recyclerView = controller.binding?.recyclerView
        // The adapter exists as soon as the presenter does, so the provider can fill it and set
        // its callback right after building the presenter.
        recyclerView?.adapter = adapter

    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.toInt()?.let {
            cancelButton?.setTextColor(it)
            saveButton?.setTextColor(it)
        }
    }
}

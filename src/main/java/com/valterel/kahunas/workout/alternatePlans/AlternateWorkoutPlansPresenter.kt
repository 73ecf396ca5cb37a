/*
 * Sets up the plans screen header from the fragment's binding: it picks up the list and header
 * views, sets the title, shows the add button to coaches and tints the buttons with the accent
 * color.
 */
package com.valterel.kahunas.workout.alternatePlans

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class AlternateWorkoutPlansPresenter(var controller: AlternateWorkoutPlansFragment) {
    var recyclerView: RecyclerView? = null
    var titleTextView: TextView? = null
    var backButton: ImageButton? = null
    var addButton: ImageView? = null

    /**
     * Runs on construction, so the fragment's binding must already exist; with a null binding
     * every view field stays null and the view updates below do nothing.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        recyclerView = controller.binding?.alternateWorkoutPlansRecyclerview
        titleTextView = controller.binding?.headerView?.titleTextView
        backButton = controller.binding?.headerView?.backButton
        addButton = controller.binding?.headerView?.addPlanButton
        titleTextView?.text = controller.context?.resources?.getString(R.string.workout_plans)
        // Only coaches may add plans
        if (DataManager.shared.currentUser?.isCoach() == true) {
            addButton?.visibility = View.VISIBLE
        }
    }

    private fun setTheme() {
        // With no accent color, both buttons keep their default tint.
        KIOThemeManager.shared.accentColor()?.let {
            backButton?.imageTintList = ColorStateList.valueOf(it)
            addButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }
}

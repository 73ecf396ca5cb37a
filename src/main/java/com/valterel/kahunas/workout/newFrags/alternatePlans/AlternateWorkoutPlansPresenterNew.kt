/*
 * Sets up the alternate workout plans header from the fragment's binding: it stores the list and
 * header views in fields, sets the title, shows the add button for coaches and tints it with the
 * theme accent color. The constructor runs the two setup steps once, in this order, so the
 * fragment's binding must already exist when the presenter is built; otherwise every view field
 * stays null.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class AlternateWorkoutPlansPresenterNew(var controller: AlternateWorkoutPlansFragmentNew) {

    var recyclerView: RecyclerView? = null

    var titleTextView: TextView? = null

    var backButton: ImageButton? = null

    var addButton: ImageView? = null

    init {
        this.initUI()
        this.setTheme()
    }

    private fun initUI() {
        this.recyclerView = this.controller.binding?.alternateWorkoutPlansRecyclerview

        this.titleTextView = this.controller.binding?.headerView?.headerMainTitle
        this.backButton = this.controller.binding?.headerView?.backBtn
        this.addButton = this.controller.binding?.headerView?.addPlanButton

        this.titleTextView?.text = this.controller.context?.resources?.getString(R.string.workout_plans)

        val currentUser = DataManager.shared.getCurrentUser()
        // Visibility is only changed for a coach; for anyone else the add button keeps the
        // visibility set in the layout.
        if (currentUser?.isCoach() == true) this.addButton?.visibility = View.VISIBLE

    }

    private fun setTheme() {

        val accentColor = KIOThemeManager.shared.accentColor()

        // With no accent color the button keeps the tint it already has.
        if (accentColor != null)
        {
            this.addButton?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

}

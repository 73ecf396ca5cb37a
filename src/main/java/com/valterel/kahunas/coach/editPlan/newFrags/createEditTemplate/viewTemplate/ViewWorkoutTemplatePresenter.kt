/*
 * Holds direct references to the views of a workout-template screen, copied from the controller's
 * view binding when the presenter is constructed. Construction runs the init block, so the
 * controller and its binding must already exist then, or every field stays null.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.viewTemplate

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

/**
 * With the default null controller, every safe-call lookup yields null, so all view fields remain
 * null.
 */
class ViewWorkoutTemplatePresenter(var controller: ViewWorkoutTemplate? = null) {

    // >-------------------< Initiate UI >---------------------------<

    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var headerEditBtn: ImageButton? = null
    var instructionsContainer: LinearLayout? = null
    var instructionsTextview: ExpandableTextView? = null
    var notesBtn: ImageButton? = null
    var tagsContainer: LinearLayout? = null
    var tagsRecyclerview: RecyclerView? = null
    var warmupTitle: TextView? = null
    var warmupRecyclerView: RecyclerView? = null
    var workoutTitle: TextView? = null
    var workoutRecyclerView: RecyclerView? = null
    var cooldownTitle: TextView? = null
    var cooldownRecyclerView: RecyclerView? = null
    var totalVolumeTitle: TextView? = null
    var volumeRecyclerView: RecyclerView? = null

    /**
     * Property initializers and init blocks run in declaration order, so the fields' null
     * initializers run first and initUI's assignments stick; moving the fields below this block
     * would reset them to null.
     */
    init {
        initUI()
        setTheme()
    }

    /**
     * Fields are read once here, so a binding replaced later is not picked up.
     */
    private fun initUI() {
        // The header views come from a nested binding, so they are also null when headerView is
        // null.
        headerTitle = controller?.binding?.headerView?.headerMainTitle
        headerBackBtn = controller?.binding?.headerView?.backBtn
        headerEditBtn = controller?.binding?.headerView?.circuitEditButton
        instructionsContainer = controller?.binding?.templateInstrcutionsContainer
        instructionsTextview = controller?.binding?.templateInstructionsTextview
        notesBtn = controller?.binding?.notesBtn
        tagsContainer = controller?.binding?.templateTagsRecyclerviewContainer
        tagsRecyclerview = controller?.binding?.templateTagsRecyclerview
        warmupTitle = controller?.binding?.warmupTitle
        warmupRecyclerView = controller?.binding?.warmupRecyclerView
        workoutTitle = controller?.binding?.workoutTitle
        workoutRecyclerView = controller?.binding?.workoutRecyclerView
        cooldownTitle = controller?.binding?.cooldownTitle
        cooldownRecyclerView = controller?.binding?.cooldownRecyclerView
        totalVolumeTitle = controller?.binding?.totalVolumeTitle
        volumeRecyclerView = controller?.binding?.volumeRecyclerView
    }

    private fun setTheme() {

    }

}

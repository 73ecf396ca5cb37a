/*
 * Wires the list screen's views from the fragment's binding and styles them. On construction it
 * caches the views, puts a PlansAdapterNew on the recycler and tints the create button and the
 * search cursor with the theme accent. Afterwards callers set the header per section, push program
 * lists in and forward search text to the adapter.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.content.res.ColorStateList
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.uiUtils.PlansAdapterNew
import com.valterel.kahunas.uiUtils.Section

import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

class PlansListPresenterNew(var controller: PlansListFragmentNew) {
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var createButton : LinearLayout?= null
    init {
        // initUI must run before setTheme, because setTheme reads createButton and
        // searchTextField; reversed, both would still be null and the tint would be silently
        // skipped.
        initUI()
        setTheme()
    }

    fun setTheme(){
        // With no accent colour set, it returns and leaves the default styling in place.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        this.createButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
        this.searchTextField?.let {
            setCursorColor(it, controller.requireContext(), accentColor)
        }
    }

    private fun initUI() {
        // If the binding is null here, every cached view stays null and later calls quietly do
        // nothing.
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        itemsRecycler?.adapter = PlansAdapterNew()
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        searchTextField = controller.binding?.searchEditText
        clearButton = controller.binding?.clearSearchButton
        createButton = controller.binding?.createButtonNew
    }


    /**
     * CheckIns, QnA and any other section hide the create button; the three plan sections leave
     * its visibility unchanged and never show it again.
     */
    fun setTitleForSection(section: Section) {
        when (section) {
            Section.DietPlans -> {
                controller.binding?.headerView?.headerMainTitle?.setText(R.string.nutrition_plans)
            }
            Section.WorkoutPlans -> {
                controller.binding?.headerView?.headerMainTitle?.setText(R.string.workout_plans)
            }
            Section.SupplementPlans -> {
                controller.binding?.headerView?.headerMainTitle?.setText(R.string.supplement_plans)
            }
            Section.CheckIns -> {
                controller.binding?.headerView?.headerMainTitle?.setText(R.string.check_ins)
                createButton?.visibility = View.GONE
            }
            Section.QnA -> {
                controller.binding?.headerView?.headerMainTitle?.text = "Initial Questionnaire"
                createButton?.visibility = View.GONE
            }
            else -> {
                controller.binding?.headerView?.headerMainTitle?.text = "Plans"
                createButton?.visibility = View.GONE
            }
        }
    }


    fun updateList(array: ArrayList<KIOWorkoutProgram>?) {

        // If the adapter is not a PlansAdapterNew, the cast gives null and the items are not
        // updated.
        val pan = (itemsRecycler?.adapter as? PlansAdapterNew)
        pan?.updateItems(array)


        // The view is reset to hidden first, then shown only for a null or empty list. For
        // example, an empty list shows it, and three programs keep it hidden.
        controller.binding?.notFoundView?.visibility = View.GONE
        if (array.isNullOrEmpty()) {
            controller.binding?.notFoundView?.visibility = View.VISIBLE
        }
    }

    fun search(text: String) {
        (itemsRecycler?.adapter as? PlansAdapterNew)?.let {
            it.setSearchText(text)
            // Refreshes every row after the search text changes.
            it.notifyDataSetChanged()
        }
    }


}

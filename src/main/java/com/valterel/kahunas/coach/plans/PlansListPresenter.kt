/*
 * Holds the widgets from a PlansListFragment's binding and applies the title, theme colours, list
 * data and search filtering to them. The constructor grabs the views and tints them at once, so it
 * must be built after the fragment's binding exists; otherwise every field stays null and later
 * calls have no effect. The rows live in a PlansAdapter that is installed here. updateList shows
 * the not-found view for a null or empty list, and search shows it when the filtered result is
 * empty.
 */
package com.valterel.kahunas.coach.plans

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.valterel.kahunas.uiUtils.Section

class PlansListPresenter(var controller: PlansListFragment) {

    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var createButton: ImageButton? = null

    init {
        initUI()
        setTheme()
    }

    fun setTheme() {
        // With no accent colour the method returns before touching any view, so the default tints
        // stay.
        val tintColor = KIOThemeManager.shared.accentColor() ?: return
        controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(tintColor)
        createButton?.imageTintList = ColorStateList.valueOf(tintColor)

        // requireContext is reached only when a search field was found, and it needs the fragment
        // to be attached.
        searchTextField?.let {
            val context = controller.requireContext()
            it.setCursorColor(context, tintColor)
        }
    }

    private fun initUI() {
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        // updateList and search find this adapter again by casting the recycler's adapter, so a
        // different adapter type makes both skip the data.
        itemsRecycler?.adapter = PlansAdapter()
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        searchTextField = controller.binding?.searchEditText
        clearButton = controller.binding?.clearSearchButton
        createButton = controller.binding?.createButton
    }

    fun setTitleForSection(section: Section) {
        when (section) {
            Section.DietPlans -> {
                controller.binding?.headerView?.titleTextView?.setText(R.string.nutrition_plans)
            }

            Section.WorkoutPlans -> {
                controller.binding?.headerView?.titleTextView?.setText(R.string.workout_plans)
            }

            Section.SupplementPlans -> {
                controller.binding?.headerView?.titleTextView?.setText(R.string.supplement_plans)
            }

            // Only diet, workout and supplement plans keep the create button; check-ins, QnA and
            // any other section hide it.
            Section.CheckIns -> {
                controller.binding?.headerView?.titleTextView?.setText(R.string.check_ins)
                createButton?.visibility = View.GONE
            }

            Section.QnA -> {
                // This title and the fallback below are literal text, not string resources.
                controller.binding?.headerView?.titleTextView?.text = "Initial Questionnaire"
                createButton?.visibility = View.GONE
            }

            else -> {
                controller.binding?.headerView?.titleTextView?.text = "Plans"
                createButton?.visibility = View.GONE
            }
        }
    }

    fun updateList(array: ArrayList<KIOPlan>?) {
        val adapter = itemsRecycler?.adapter as? PlansAdapter
        adapter?.updateItems(array)

        // The view is reset to GONE first and shown again only for a null or empty list, so an
        // earlier empty state does not stick.
        controller.binding?.notFoundView?.visibility = View.GONE
        if (array.isNullOrEmpty()) {
            controller.binding?.notFoundView?.visibility = View.VISIBLE
        }
    }

    fun search(text: String) {
        val adapter = itemsRecycler?.adapter as? PlansAdapter
        adapter?.searchText = text
        // A full refresh follows the new searchText so the rows reflect the filter.
        adapter?.notifyDataSetChanged()

        controller.binding?.notFoundView?.visibility = View.GONE
        // A null adapter makes this safe call yield null, which counts as empty. For example, the
        // text "xyz" matching no plan gives an empty filteredArray, so the view becomes VISIBLE.
        if (adapter?.filteredArray().isNullOrEmpty()) {
            controller.binding?.notFoundView?.visibility = View.VISIBLE
        }
    }
}

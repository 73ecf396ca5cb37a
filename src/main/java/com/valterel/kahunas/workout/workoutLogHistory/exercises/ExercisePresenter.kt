/*
 * Connects the exercise fragment's views to list and search behavior. The init block reads views
 * from the fragment's binding, installs an ExerciseAdapterNew on the recycler and applies the
 * accent color. The presenter must therefore be created after both the binding and the viewModel
 * exist. If the binding is null, every view reference stays null and each later call does nothing
 * to the views. The public methods pass data or search text to the adapter and switch the
 * empty-state view and the dropdown container on.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.setCursorColor

class ExercisePresenter(controller: ExerciseFragment) {

    var headerMainTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var headerView: View? = null
    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var serchButton: LinearLayout? = null
    var controller: ExerciseFragment = controller
    var addExercisesButton: Button? = null
    var exerciseSearchSpinner: Spinner? = null
    var exerciseSpinnerArrowBtn: ImageButton? = null
    var exerciseSpinnerContainer: LinearLayout? = null
    var autoCompleteTextview : MultiAutoCompleteTextView?= null



    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        // The adapter's multi-select mode is set once, at construction. It falls back to false
        // when the viewModel is null.
        itemsRecycler?.adapter = ExerciseAdapterNew(controller.viewModel?.enableMultiSelect ?: false)
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        searchTextField = controller.binding?.searchEditText
        clearButton = controller.binding?.clearSearchButton
        serchButton = controller.binding?.serchButtonNew
        headerView = controller.binding?.headerView?.root
        headerBackBtn = controller.binding?.headerView?.backBtn
        headerMainTitle = controller.binding?.headerView?.headerMainTitle
        addExercisesButton = controller.binding?.addExercisesBtn
        exerciseSearchSpinner = controller.binding?.exerciseSearchDropdown
        exerciseSpinnerArrowBtn = controller.binding?.exerciseDropdownArrowBtn
        exerciseSpinnerContainer = controller.binding?.exerciseSearchDropdownContainer
        autoCompleteTextview = controller.binding?.tagsAutoComplete
    }

    /**
     * All tinting depends on a non-null accent color, including the arrow tint nested inside it.
     * requireContext throws if the fragment is not attached.
     */
    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            val accetColor = it
            serchButton?.backgroundTintList = ColorStateList.valueOf(accetColor)
            searchTextField?.setCursorColor(controller.requireContext(), accetColor)

            controller.context?.getColor(R.color.backbuttonColor)?.let { arrowColor ->
                exerciseSpinnerArrowBtn?.setImageTintList(ColorStateList.valueOf(arrowColor))
            }
        }
    }


    /**
     * The empty-state view is hidden first and shown again only for a null or empty list. A list
     * of three items leaves it hidden, while an empty list shows it. The as? cast skips the update
     * for any other adapter type but still toggles the view.
     */
    public fun updateList(array: ArrayList<KIOExercise>?) {
        controller.binding?.nothingFoundView?.visibility = View.GONE
        val adapterr  = itemsRecycler?.adapter  as? ExerciseAdapterNew
        adapterr?.updateItems(array)
        if (array.isNullOrEmpty()) {
            controller.binding?.nothingFoundView?.visibility = View.VISIBLE
        }
    }

    /**
     * This only stores the text and triggers a full rebind. Any filtering by that text happens
     * inside the adapter.
     */
    public fun search(text: String) {
        val adapterr  = itemsRecycler?.adapter  as? ExerciseAdapterNew
        adapterr?.searchText = text
        adapterr?.notifyDataSetChanged()

    }

    /**
     * This can only make the container visible and never hides it. It has an effect only when
     * requestFromAddExercise is exactly true.
     */
    public fun showSpinner() {
        if (controller.viewModel?.requestFromAddExercise == true) {
            exerciseSpinnerContainer?.visibility = View.VISIBLE
        }
    }
}

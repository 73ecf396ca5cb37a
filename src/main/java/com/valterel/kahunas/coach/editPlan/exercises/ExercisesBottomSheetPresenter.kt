/*
 * Wires up an exercise-picker bottom sheet: it pulls its views from the controller's binding,
 * installs the list adapter and tints controls with the theme's accent color. The constructor runs
 * initUI before setTheme, since theming only touches fields that initUI has filled. After that,
 * callers push rows in through updateList, pass query text with search and reveal the dropdown
 * with showSpinner. The view model's requestFromAddExercise flag decides whether the
 * create-exercise link and the dropdown container become visible.
 */
package com.valterel.kahunas.coach.editPlan.exercises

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
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseAdapterNew

import java.util.ArrayList

/**
 * Every lookup uses safe calls, so a null controller or binding leaves all view fields null and
 * later calls do nothing.
 */
class ExercisesBottomSheetPresenter(var controller: ExercisesBottomSheet?) {
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var serchButton: LinearLayout? = null

    var headerView: View? = null
    var headerMainTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var scrollView: NestedScrollView? = null

    var addExercisesButton: Button? = null
    var autoCompleteTextview: MultiAutoCompleteTextView? = null

    var clearButton: ImageButton? = null
    var exerciseSearchSpinner: Spinner? = null
    var exerciseSpinnerArrowBtn: ImageButton? = null
    var exerciseSpinnerContainer: LinearLayout? = null
    var createNewExercise: TextView? = null

    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        scrollView = controller?.binding?.includeFragmentExercises?.scrollView
        itemsRecycler = controller?.binding?.includeFragmentExercises?.recyclerView
        // Multi-select mode is fixed here, once, from the view model; a missing view model gives
        // false.
        itemsRecycler?.adapter = ExerciseAdapterNew(controller?.viewModel?.enableMultiSelect ?: false)

        swipeRefreshLayout = controller?.binding?.includeFragmentExercises?.swipeRefreshLayout
        searchTextField = controller?.binding?.includeFragmentExercises?.searchEditText
        clearButton = controller?.binding?.includeFragmentExercises?.clearSearchButton
        serchButton = controller?.binding?.includeFragmentExercises?.serchButtonNew
        addExercisesButton = controller?.binding?.includeFragmentExercises?.addExercisesBtn
        exerciseSearchSpinner = controller?.binding?.includeFragmentExercises?.exerciseSearchDropdown
        exerciseSpinnerArrowBtn =
            controller?.binding?.includeFragmentExercises?.exerciseDropdownArrowBtn
        exerciseSpinnerContainer =
            controller?.binding?.includeFragmentExercises?.exerciseSearchDropdownContainer
        autoCompleteTextview = controller?.binding?.includeFragmentExercises?.tagsAutoComplete

        // The header is found through the fragment's root view, not the binding; if that view is
        // null, all three header fields stay null.
        headerView = controller?.view?.findViewById(R.id.header_view_bottom)
        headerMainTitle = headerView?.findViewById(R.id.header_main_title_bottom)
        headerBackBtn = headerView?.findViewById(R.id.close_btn_bottom)

        createNewExercise = controller?.binding?.includeFragmentExercises?.createNewExercise

        // This only ever sets the link visible and never hides it, so otherwise its visibility is
        // whatever the layout declares.
        if (controller?.viewModel?.requestFromAddExercise == true) {
            createNewExercise?.visibility = View.VISIBLE
        }
    }

    /**
     * When accentColor returns null the whole block is skipped, including the arrow tint, and
     * every view keeps its layout colors.
     */
    private fun setTheme() {
        // Custom color
        KIOThemeManager.shared.accentColor()?.let { color ->
            serchButton?.backgroundTintList = ColorStateList.valueOf(
                color
            )
            // requireContext throws if the fragment is not attached, so this must run while it is
            // attached.
            controller?.let { controller ->
                searchTextField?.setCursorColor(
                    controller.requireContext(), color
                )
            }
            // The arrow takes a fixed resource color rather than the accent color.
            controller?.context?.let { context ->
                val arrowColor = context.getColor(
                    R.color.backbuttonColor
                )
                exerciseSpinnerArrowBtn?.imageTintList = ColorStateList.valueOf(arrowColor)
            }

            createNewExercise?.setTextColor(color)
        }
    }

    /**
     * The list goes straight to the adapter; nothing happens if the adapter is not an
     * ExerciseAdapterNew.
     */
    fun updateList(array: ArrayList<KIOExercise>?) {
        (itemsRecycler?.adapter as? ExerciseAdapterNew)?.updateItems(array)
    }

    /**
     * The text is stored on the adapter and every row is rebound, so the current items are redrawn
     * against the new query.
     */
    fun search(text: String) {
        val adapter = itemsRecycler?.adapter as? ExerciseAdapterNew
        adapter?.searchText = text
        adapter?.notifyDataSetChanged()
    }

    /**
     * The dropdown is shown only for add-exercise requests; otherwise this call leaves it
     * unchanged.
     */
    fun showSpinner() {
        if (controller?.viewModel?.requestFromAddExercise == true) {
            exerciseSpinnerContainer?.visibility = View.VISIBLE
        }
    }
}

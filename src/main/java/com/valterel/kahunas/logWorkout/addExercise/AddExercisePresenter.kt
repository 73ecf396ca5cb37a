/*
 * Takes the add-exercise screen's views from the fragment's binding, installs an
 * AddExerciseAdapter on the recycler and applies the theme accent color. updateList feeds
 * exercises to that adapter, and clearViews empties the search text.
 */
package com.valterel.kahunas.logWorkout.addExercise

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise

class AddExercisePresenter(var controller: AddExerciseFragment) {

    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var adapter = AddExerciseAdapter()

    /**
     * Runs during construction, so the fragment's binding must already exist; otherwise every view
     * field stays null and the adapter is never attached.
     */
    init {
        initUI()
    }

    private fun initUI() {
        controller.binding?.headerView?.titleTextView?.text = "Add Exercise"

        searchTextField = controller.binding?.searchEditText
        clearButton = controller.binding?.clearSearchButton
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        itemsRecycler?.adapter = adapter
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout

        setTheme()
    }

    fun updateList(array: ArrayList<KIOExercise>?) {
        adapter.updateItems(array)
    }

    fun clearViews() {
        searchTextField?.setText("")
    }

    fun setTheme() {
        // Without an accent color, the search cursor and back button keep their default tint.
        val accentColor = KIOThemeManager.shared.accentColor()?.toInt()
        accentColor?.let {
            searchTextField?.setCursorColor(controller.requireContext(), it)
            controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }
}

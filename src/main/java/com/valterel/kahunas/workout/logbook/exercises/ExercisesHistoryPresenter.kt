/*
 * Connects the exercise history views from the fragment's binding to a list adapter and applies
 * the theme accent colour. All wiring happens in the constructor, so the fragment's binding must
 * already exist when the presenter is built.
 */
package com.valterel.kahunas.workout.logbook.exercises

import android.widget.EditText
import android.widget.ImageButton

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.videoLib.VideoLibAdapter

import java.util.ArrayList

class ExercisesHistoryPresenter(var controller: ExercisesHistoryFragment) {

    var scrollView: NestedScrollView? = null

    var itemsRecycler: RecyclerView? = null

    /**
     * The adapter is created at once and is never null, so updateList still stores items even if
     * no recycler view was found.
     */
    var adapter: VideoLibAdapter = VideoLibAdapter()

    var searchTextField: EditText? = null

    var clearButton: ImageButton? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
    }

    /**
     * Any view missing from the binding leaves its field null, and the later calls skip it through
     * the safe calls.
     */
    private fun initUI() {

        searchTextField = controller.binding?.searchEditText

        clearButton = controller.binding?.clearSearchButton

        scrollView = controller.binding?.scrollView

        itemsRecycler = controller.binding?.recyclerView
        // The adapter is attached before any data arrives, and later updates reach the list
        // through updateList.
        itemsRecycler?.adapter = adapter

        swipeRefreshLayout = controller.binding?.swipeRefreshLayout

        setTheme()
    }

    fun updateList(array: ArrayList<KIOExercise>) {
        adapter.updateItems(array)
    }

    fun clearViews() {
        // Only the search text is cleared; the list contents stay as they are.
        searchTextField?.setText("")
    }

    fun setTheme() {

        // The cursor is recoloured only when the theme manager returns an accent and the search
        // field exists. requireContext throws if the fragment is detached.
        KIOThemeManager.shared.accentColor()?.let { accent ->
            searchTextField?.let { editText -> editText.setCursorColor(controller.requireContext(), accent) }
        }
    }

}

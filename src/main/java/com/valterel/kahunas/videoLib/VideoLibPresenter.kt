/*
 * Wires the exercise library views of a VideoLibFragment: it pulls its view references from the
 * fragment's binding, attaches a VideoLibAdapter to the recycler and tints views with the theme
 * accent colour. All wiring happens during construction, so the fragment's binding must already
 * exist; if the binding is null, every view reference stays null. After that, updateList feeds the
 * adapter and clearViews empties the search field.
 */
package com.valterel.kahunas.videoLib

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.setCursorColor

class VideoLibPresenter(var controller : VideoLibFragment) {
    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var adapter: VideoLibAdapter

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    // search
    var searchTextField: EditText? = null // Search text field
    var clearButton: ImageButton? = null

    init {
        // Created before initUI, which attaches it to the recycler.
        adapter = VideoLibAdapter()
        initUI()
    }

    private fun initUI() {
        controller.binding?.headerView?.titleTextView?.text = "Exercise Library"

        // Initialize the search text field and clear button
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
        val accentColor = KIOThemeManager.shared.accentColor()

        if (accentColor != null) {
            // requireContext throws if the fragment is not attached; with no accent colour,
            // nothing is tinted.
            searchTextField?.setCursorColor(controller.requireContext(), accentColor)

            controller.binding?.headerView?.backButton?.imageTintList =
                ColorStateList.valueOf(accentColor)
        }

    }

}

/*
 * Gathers the circuits list screen's views from the fragment's binding into nullable fields and
 * tints them with the app's accent color. The constructor runs initUI and then setTheme. That
 * order matters because setTheme reads the button, search field and arrow that initUI fills in.
 * With a null controller, every field stays null and theming changes nothing.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import android.content.res.ColorStateList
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
import com.valterel.kahunas.databinding.HeaderViewTitleBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor

class CircuitsListPresenter(
    var controller: CircuitsListFragment?=null
) {

    /**
     * Each view field is null until initUI assigns it, and stays null when the controller or its
     * binding is null.
     */
    var scrollView:NestedScrollView ?=null
    var itemsRecycler:RecyclerView ?=null
    var swipeRefreshLayout:SwipeRefreshLayout ?=null
    var searchTextField: EditText?=null
    var clearButton: ImageButton?=null
    /**
     * Not assigned by initUI, like headerCloseBtn and headerTitle, so these stay null unless they
     * are set from outside.
     */
    var createNewCircuit:TextView ?=null
    var createNewButton:LinearLayout ?=null
    var exerciseSearchSpinner:Spinner ?=null
    var exerciseSpinnerArrowBtn:ImageButton?=null
    var exerciseSpinnerContainer:LinearLayout?=null
    var autoCompleteTextview: MultiAutoCompleteTextView?=null
    var headerView:HeaderViewTitleBinding ?=null
    var headerMainTitle:TextView?=null
    var headerBackBtn:ImageButton?=null
    var headerCloseBtn:ImageButton?=null
    var headerTitle:TextView?=null

    init {
        initUI()
        setTheme()
    }


    private fun initUI(){

        scrollView=controller?.binding?.scrollView
        itemsRecycler=controller?.binding?.recyclerView
        swipeRefreshLayout=controller?.binding?.swipeRefreshLayout
        searchTextField=controller?.binding?.searchEditText
        clearButton=controller?.binding?.clearSearchButton
        createNewButton=controller?.binding?.createNewBtn
        exerciseSearchSpinner=controller?.binding?.exerciseSearchDropdown
        exerciseSpinnerArrowBtn=controller?.binding?.exerciseDropdownArrowBtn
        exerciseSpinnerContainer=controller?.binding?.exerciseSearchDropdownContainer
        autoCompleteTextview=controller?.binding?.tagsAutoComplete
        headerView=controller?.binding?.headerView
        headerMainTitle=controller?.binding?.headerView?.headerMainTitle
        headerBackBtn=controller?.binding?.headerView?.backBtn


    }

    private fun setTheme(){
        // Nothing is themed when the theme manager returns no accent color, including the arrow
        // tint below, which does not use the accent.
        var colorResourceId =KIOThemeManager.shared.accentColor()
        if (colorResourceId != null){
            var colorPrimary = colorResourceId
            // The accent value is used directly as a color, wrapped in a single-state
            // ColorStateList.
            createNewButton?.backgroundTintList = ColorStateList.valueOf(colorPrimary)

            // requireContext throws if the fragment is not attached, unlike the nullable context
            // lookup used for the arrow.
            controller?.requireContext()?.let { context ->
                searchTextField?.let {
                    setCursorColor(
                        it,
                        context, colorPrimary
                    )
                }
            }
            controller?.context?.let { context ->
                val arrowColor = context.getColor(R.color.backbuttonColor)
                exerciseSpinnerArrowBtn?.imageTintList = ColorStateList.valueOf(arrowColor)
            }


        }
    }

}

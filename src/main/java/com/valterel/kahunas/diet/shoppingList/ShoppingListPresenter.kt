/*
 * Collects the shopping list screen's header and body views from the fragment's binding. It then
 * sets the title and accent colour once, at construction. Each lookup uses safe calls, so if the
 * binding is not there yet the fields stay null and the later steps silently do nothing.
 */
package com.valterel.kahunas.diet.shoppingList

import android.content.res.ColorStateList
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class ShoppingListPresenter(var controller: ShoppingListFragment) {

    var titleTextView: TextView? = null
    var cancelTextView: TextView? = null
    var descriptionTextView: TextView? = null
    var nextTextView: TextView? = null

    var backBtn: ImageButton? = null

    var downloadListBtn: ImageButton? = null

    var daysRecyclerView: RecyclerView? = null
    var dataRecyclerView: RecyclerView? = null
    var foodAmountTitleContainer: LinearLayout? = null


    /**
     * Order matters: setTitle and setTheme act on the fields that initUI fills.
     */
    init {
        initUI()
        setTitle()
        setTheme()
    }

    private fun initUI() {
        titleTextView = controller.binding?.headerView?.headerMainTitle
        cancelTextView = controller.binding?.headerView?.headerCancelBtn
        backBtn = controller.binding?.headerView?.backBtn
        nextTextView = controller.binding?.headerView?.headerNextBtn
        descriptionTextView = controller.binding?.descriptionTxt
        downloadListBtn = controller.binding?.headerView?.headerDownloadListBtn

        daysRecyclerView = controller.binding?.daysRecyclerView
        dataRecyclerView = controller.binding?.foodDataRecyclerView
        foodAmountTitleContainer = controller.binding?.foodAmountTitleContainer

    }

    private fun setTheme() {
        // Without an accent colour from the theme manager, the next text and download icon keep
        // their layout colours.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            nextTextView?.setTextColor(accentColor)
            downloadListBtn?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun setTitle() {
        // Leaves the title null if the fragment has no context.
        titleTextView?.text = controller.context?.resources?.getString(R.string.shopping_list_title)
    }
}

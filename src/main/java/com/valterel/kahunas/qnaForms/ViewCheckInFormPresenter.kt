/*
 * Writes to the screen's views on behalf of the provider. When it is created, it attaches a list
 * adapter to the fragment's recycler and tints the back button; after that, the provider pushes
 * titles and form fields into it.
 */
package com.valterel.kahunas.qnaForms

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInAdapter
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOFormField

class ViewCheckInFormPresenter(var controller: ViewCheckInFormFragment) {

    var recycler: RecyclerView? = null

    init {
        initUI()
        setTheme()
    }

    fun setTheme() {
        // If the theme manager gives no accent color, the back button keeps its default tint.
        val accentColor = KIOThemeManager.shared.accentColor()
        accentColor?.let {
            controller.headerViewBinding.backButton.imageTintList = ColorStateList.valueOf(it)
        }
    }

    private fun initUI() {
        recycler = controller.binding?.recyclerView
        recycler?.adapter = ViewCheckInAdapter()
    }

    /**
     * Does nothing if the recycler is missing or its adapter is not a ViewCheckInAdapter.
     */
    fun updateItems (newArray: ArrayList<KIOFormField>?) {
        (recycler?.adapter as? ViewCheckInAdapter)?.updateItems(newArray = newArray)
    }

    fun setTitle (text: String) {
        controller.headerViewBinding.titleTextView.text = text
    }
}

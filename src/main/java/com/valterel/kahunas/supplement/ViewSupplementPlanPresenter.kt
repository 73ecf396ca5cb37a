/*
 * Binds a supplement plan to the fragment's views. At construction it reads the recycler and notes
 * views from the controller's binding and attaches a new SupplementAdapter, so it must be created
 * after that binding exists, or every view stays null. setPlan then shows or hides the notes and
 * passes the supplement list to that adapter.
 */
package com.valterel.kahunas.supplement

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan

class ViewSupplementPlanPresenter(var controller: ViewSupplementPlanFragment) {

    var recycler: RecyclerView? = null
    var notesView: LinearLayout? = null
    var notesTextView: TextView? = null

    init {
        initUI()
    }

    private fun initUI() {
        recycler = controller.binding?.recyclerView
        recycler?.adapter = SupplementAdapter()
        notesView = controller.binding?.notesView
        notesTextView = controller.binding?.notesTextView
    }

    fun setPlan(plan: KIOSupplementPlan) {
        // Null or empty notes hide the block with GONE, so it takes no space.
        if(plan.additional_notes?.isNotEmpty()==true) {
            notesView?.visibility = View.VISIBLE
            val teStr = plan.additional_notes ?: ""
            // Newlines become <br> before HTML parsing, because HTML collapses plain line breaks;
            // "a\nb" shows as two lines.
            val result = Html.fromHtml(teStr.replace("\n", "<br>"))
            notesTextView?.text = result
        } else notesView?.visibility = View.GONE
        (recycler?.adapter as? SupplementAdapter)?.updateItems(plan.supplement_details)
    }
}

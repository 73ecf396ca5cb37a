/*
 * Overrides only the closed spinner's view, so dropdown rows keep the layout's own gravity. The
 * chosen value sits at the end edge, which is right in left-to-right text, and is centred
 * vertically.
 */
package com.valterel.kahunas.supportingFiles.spinner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** A spinner whose selected value sits at the right end of the field. */
class RightAlignedSpinnerAdapter(context: Context, layout: Int, items: MutableList<String>) :
    ArrayAdapter<String>(context, layout, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A layout whose root is not a TextView is returned unchanged.
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        return view
    }
}

/*
 * Colours each row of the platform's one-line list layout with the theme's accent colour, leaving
 * inflation and recycling to ArrayAdapter.
 */
package com.valterel.kahunas.supportingFiles.dialogListAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/** Rows of a choice dialog, in the accent colour. */
class CustomArrayAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // With no accent colour, or a row that is not a TextView, the row keeps its current text
        // colour.
        KIOThemeManager.shared.accentColor()?.let { (view as? TextView)?.setTextColor(it) }
        return view
    }
}

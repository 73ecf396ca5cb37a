/*
 * Draws a divider drawable below each visible RecyclerView child except the last, spanning the
 * parent's width inside its horizontal padding. The drawable is picked once at construction from
 * the noMargin flag, so changing noMargin later does not swap it. Drawing happens in onDrawOver,
 * so dividers paint on top of the children.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R

class DividerItemDecorator(
    context: Context,
    var noMargin: Boolean? = false
) :
    RecyclerView.ItemDecoration() {

    /**
     * Picked only here; the !! throws at construction if either resource lookup returns null.
     */
    private var mDivider: Drawable? = if (noMargin == true)
        ContextCompat.getDrawable(context, R.drawable.exercise_item_divider_layer_no_margin)!!
        else  ContextCompat.getDrawable(context, R.drawable.exercise_item_divider_layer)!!


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Every child except the last one gets a divider below it
        val childCount = parent.childCount - 2

        // The range is inclusive: with 5 children, childCount is 3 and indices 0..3 get dividers;
        // with 0 or 1 child the range is empty.
        for (i in 0..childCount) {
            mDivider?.let { divider ->
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin, so margins stay clear of it.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}

/*
 * Paints the delete band on the canvas before the row itself, and leaves only onSwiped to
 * subclasses. Drag is turned off: there are no drag directions and onMove returns false.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row away to delete it: a red band with the delete icon shows under the moving row;
 * subclasses remove the item in onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context, private val deleteIcon: Drawable?, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    private val background = ColorDrawable(Color.parseColor("#E53935"))
    /**
     * 16 dp in pixels; with density 2.625 this is 42.
     */
    private val margin = (16 * context.resources.displayMetrics.density).toInt()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) {
        val item = viewHolder.itemView
        if (dX != 0f) {
            // The band covers the part of the row's place that the row has left: a row at 0-1080
            // swiped by dX -300 fills 780-1080.
            val left = if (dX > 0) item.left else item.right + dX.toInt()
            val right = if (dX > 0) item.left + dX.toInt() else item.right
            background.setBounds(left, item.top, right, item.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val top = item.top + (item.height - icon.intrinsicHeight) / 2
                // The icon sits margin away from the edge the swipe uncovers and is centred
                // vertically.
                val iconLeft = if (dX > 0) item.left + margin else item.right - margin - icon.intrinsicWidth
                icon.setBounds(iconLeft, top, iconLeft + icon.intrinsicWidth, top + icon.intrinsicHeight)
                icon.draw(c)
            }
        }
        // Called last so that the row, translated by dX, is drawn over the band.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

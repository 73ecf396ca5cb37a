/*
 * Draws action buttons under a RecyclerView row as it is swiped left, then turns the next touch on
 * the list into clicks on those buttons. onChildDraw asks the subclass for a position's buttons
 * once, caches them in buttonsBuffer, caps the swipe at their combined width and paints them right
 * to left. onSwiped records the open position and closes any other one. The touch listener then
 * hands the touch to that position's buttons, queues the position in recoverQueue and notifies the
 * adapter so the row is rebound. The queue ignores positions already waiting.
 */
package com.valterel.kahunas.uiUtils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs
import kotlin.math.max

/**
 * Horizontal swipe gesture with action buttons.
 * Attach to recyclerView via ItemTouchHelper
 */

private fun intrinsicWidth(pButtons: List<SwipeHelper.UnderlayButton>) =
    if (pButtons.isEmpty()) 0f else pButtons.map { it.intrinsicWidth }.reduce { acc, fl -> acc + fl }
/**
 * No drag directions are enabled, and only left swipes are.
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView)
    : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        private val colorRes: Int,
        private val clickListener: UnderlayButtonClickListener,
        private val iconBitmap:Drawable? = null,
        private var applyColor: Boolean? = false
    ) {
        /**
         * The size is in dp scaled by screen density, for example 14 at density 2 gives 28 px.
         */
        private val textSizeInPixel = textSize * context.resources.displayMetrics.density
        private var clickableRegion: RectF? = null
        /**
         * The text's measured width plus 50 raw pixels of padding on each side, so a 120-px title
         * gives 220; drawButtons splits the swipe distance in these proportions.
         */
        val intrinsicWidth: Float = run {
            val pa = Paint()
            pa.textSize = textSizeInPixel
            pa.typeface = Typeface.DEFAULT_BOLD
            pa.textAlign = Paint.Align.LEFT
            val r = Rect()
            pa.getTextBounds(title, 0, title.length, r)
            val padding = 50f
            val x  = padding * 2 + r.width()
            x
        }



        fun draw(canvas: Canvas, rect: RectF) {

            val paint = Paint()

            // Draw background
            paint.color = ContextCompat.getColor(context, colorRes)
            canvas.drawRect(rect, paint)

            // Draw Text
            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.textSize = textSizeInPixel
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.LEFT

            val r = Rect()
            paint.getTextBounds(title, 0, title.length, r)
            val x = 50f + rect.left.toFloat()
            // The baseline is half the rect height plus half the text height, minus the part below
            // the baseline (r.bottom), which centres the glyph bounds vertically.
            val y = rect.height() / 2f + r.height() / 2 - r.bottom

            canvas.drawText(title, x, rect.top + y, paint)


            // Draw icon if available
            iconBitmap?.let { icon ->
                val iconHeight = icon.intrinsicHeight
                // This works out to half the rect height minus half the icon height, with integer
                // halving: height 100 and icon 24 give 50 + 12 - 24 = 38.
                val iconY = rect.height() / 2f + iconHeight / 2 - iconHeight
                val bitmap: Bitmap? = getBitmapFromVector(context = context, drawableId = icon, applyColor = applyColor)
                bitmap?.let {
                    canvas.drawBitmap(bitmap, rect.left.toFloat(), rect.top + iconY, null)
                }
            }

            // Stores the last drawn rect for handle to hit-test; until the first draw, handle does
            // nothing.
            clickableRegion = rect
        }

        fun handle(event: MotionEvent) {
            clickableRegion?.let{
                if(it.contains(event!!.x, event!!.y)) {
                    clickListener.onClick()
                }
            }
        }

        // Renders the drawable into a bitmap, tinted with the theme accent colour when requested
        private fun getBitmapFromVector(context: Context?, drawableId: Drawable, applyColor: Boolean? = null): Bitmap? {
            if (context == null) return null
            // The tint is set on the drawable itself, so it stays for later draws; with no accent
            // colour the drawable is left untouched.
            if (applyColor == true) {
                KIOThemeManager.shared.accentColor()?.let {
                    drawableId.setTintList(ColorStateList.valueOf(it))
                }
            }
            // A new bitmap is sized to the drawable's intrinsic size on every draw call.
            val bitmap = Bitmap.createBitmap(drawableId.intrinsicWidth, drawableId.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawableId.setBounds(0, 0, drawableId.intrinsicWidth, drawableId.intrinsicHeight)
            drawableId.draw(canvas)
            return bitmap
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /**
     * -1 means no row is currently swiped open.
     */
    private var swipedPosition = -1
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>>
    private val recoverQueue: Queue<Int>

    /**
     * Touches pass through untouched while nothing is open; otherwise every event, of any action,
     * is offered to the open row's buttons, the row is closed and the event is consumed.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        if (swipedPosition < 0) return@OnTouchListener false
         buttonsBuffer[swipedPosition]?.let { it ->
             for(button in it) button.handle(event)
         }

        recoverQueue.add(swipedPosition)
        swipedPosition = -1
        recoverSwipedItem()
        true
    }


    init {
        buttonsBuffer = mutableMapOf()
        // Rejecting duplicates means each position is notified only once per drain.
        recoverQueue = object : LinkedList<Int>() {
            override fun add(element: Int): Boolean {
                if (contains(element)) return false
                return super.add(element)
            }
        }

        // This replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(touchListener)
    }

    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            val integer = recoverQueue.poll() ?: return
            val pos = integer
            recyclerView.adapter?.notifyItemChanged(pos)
        }

    }

    private fun drawButtons(canvas: Canvas, buttons: List<UnderlayButton>, itemView: View, dX: Float) {
        var right = itemView.right
        for(button in buttons) {
            // Each button gets a share of the swipe distance in proportion to its intrinsic width:
            // widths 100 and 300 with dX -200 give 50 and 150 px.
            val width = button.intrinsicWidth / intrinsicWidth(buttons) * abs(dX)
            val left = right - width
            button.draw(
                canvas,
                RectF(left, itemView.top.toFloat(), right.toFloat(), itemView.bottom.toFloat())
            )

            // The next button is placed to the left of this one, with its edge truncated to whole
            // pixels.
            right = left.toInt()
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var dX = dX
        val itemView = viewHolder.itemView

        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if(dX < 0) {
                var buttons: List<UnderlayButton>

                // Buttons are built once per adapter position and then reused from the cache.
                if(!buttonsBuffer.containsKey(pos)) {
                    buttons = instantiateUnderlayButton(pos)
                    buttonsBuffer[pos] = buttons
                }
                else {
                    buttons = buttonsBuffer[pos]!!
                }

                // Returning here skips super.onChildDraw, so a row with no buttons is not moved.
                if(buttons.isEmpty()) return

                // The swipe is clamped: dX -500 with buttons totalling 220 becomes -220, so the
                // row stops once all buttons show.
                dX = max(-intrinsicWidth(buttons), dX)
                drawButtons(c, buttons, itemView, dX)
            }

        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    }
    /**
     * The subclass supplies a position's buttons; this runs only on the first left swipe of that
     * position.
     */
    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos: Int = viewHolder.adapterPosition

        // A different row that was open before is queued, so it is rebound when the queue drains.
        if(swipedPosition != pos)
            recoverQueue.add(swipedPosition)

        swipedPosition = pos
        recoverSwipedItem()
    }


}

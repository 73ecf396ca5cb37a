/*
 * Binds one reused calendar day cell. It shows the day number, toggles the selection background
 * and the event marker from the two flags, and colours the marker stroke, selection tint and text
 * from the theme's accent colour. Today's date and days owned by neighbouring months get their own
 * text colouring.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.setTextColorRes
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DayViewContainerNew(view: View) : ViewContainer(view) {
    private val dayTextView = view.findViewById<TextView>(R.id.calendarDayText)
    private val eventView = view.findViewById<View>(R.id.event_view)
    private val selectionView = view.findViewById<FrameLayout>(R.id.selection_view)

    // Called every time we need to reuse a container.
    fun bind(day: CalendarDay, selected: Boolean, eventsDate: Boolean) {
        dayTextView.text = day.date.dayOfMonth.toString()
        // Both views are set on every bind because the container is reused, so the state from a
        // previous day must be cleared.
        selectionView.visibility = if (selected) View.VISIBLE else View.GONE

        eventView.visibility = if (eventsDate) View.VISIBLE else View.GONE
        println("EVENT_DATE $eventsDate ||| $selected")

        // mutate() gives this cell its own drawable state, so later stroke changes don't spread to
        // other views that share the same background.
        val  shape: GradientDrawable = eventView.background.mutate() as GradientDrawable
        val  color: Int? = KIOThemeManager.shared.accentColor()
        // When no accent colour exists, the stroke and selection tint keep whatever a previous
        // bind left on this reused cell.
        if (color != null) {
            shape.setStroke(2, color)
            selectionView.backgroundTintList = ColorStateList.valueOf(color)
        }
        // Stroke widths are in pixels. A selected day switches the marker stroke to white against
        // the tinted selection background. The accent applied above is only kept when the day is
        // not selected.
        if (selected) {
            shape.setStroke(2, Color.WHITE)
        } else {
            val accentColor: Int? = KIOThemeManager.shared.accentColor()
            if (accentColor != null) {
                shape.setStroke(2, accentColor)
            }
        }

        // Today's date is white when selected and accent-coloured otherwise. With a null accent,
        // the unselected text colour is left unchanged from the last bind.
        if (day.date ==  LocalDate.now()) {
            if (selected) {
                dayTextView.setTextColorRes(R.color.white)
            } else {
                val accentColor: Int? = KIOThemeManager.shared.accentColor()
                if (accentColor != null) {
                    dayTextView.setTextColor(accentColor)
                }
            }
        } else {
            // Days owned by adjacent months get transparent text and selection tint, which hides
            // them. The event marker still follows eventsDate.
            if (day.owner == DayOwner.THIS_MONTH) {
                if (selected) {
                    dayTextView.setTextColorRes(R.color.white)
                } else {
                    dayTextView.setTextColorRes(R.color.TextColor)
                }
            } else {
                dayTextView.setTextColorRes(R.color.transparent)
                selectionView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            }
        }
    }
}

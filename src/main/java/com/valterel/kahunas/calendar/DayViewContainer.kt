/*
 * Binds one cell of a month grid: the day number, the selection highlight, a text colour that
 * depends on the date, and a chip for the day's first event with a "+N more" label for the others.
 * The caller passes the selection state and that day's events on each bind. Visibility is set in
 * both the empty and the non-empty case, so a recycled cell does not keep the previous day's chip.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DayViewContainer(view: View) : ViewContainer(view) {
    /**
     * The views are looked up once, when the container is created, and reused on every bind.
     */
    private val dayTextView: TextView = view.findViewById(R.id.calendarDayText)
    private val eventText: TextView = view.findViewById(R.id.eventText)
    private val moreText: TextView = view.findViewById(R.id.moreText)
    private val selectionView: FrameLayout = view.findViewById(R.id.selection_view)
    private val eventView: CardView = view.findViewById(R.id.event_view)

    fun bind(day: CalendarDay, isSelected: Boolean, events: ArrayList<KIOCalendarEvent>) {
        dayTextView.text = day.date.dayOfMonth.toString()

        // Set the background color dynamically
        KIOThemeManager.shared.accentColor()?.let { selectionView.setBackgroundColor(it) }
        selectionView.visibility = if (isSelected) View.VISIBLE else View.GONE

        // Today is drawn in the accent colour even when it falls outside the shown month; other
        // days outside the month get the secondary text colour.
        if (day.date == LocalDate.now()) {
            KIOThemeManager.shared.accentColor()?.let { dayTextView.setTextColor(it) }
        } else if (day.owner == DayOwner.THIS_MONTH) {
            Extensions.setTextColorRes(dayTextView, R.color.TextColor)
        } else {
            Extensions.setTextColorRes(dayTextView, R.color.SecondaryTextColor)
        }

        if (events.isNotEmpty()) {
            val event = events.firstOrNull()

            if (event != null) {
                eventView.visibility = View.VISIBLE
                eventText.text = event.title ?: ""
                // An event_color that is null or not a colour string makes parseColor throw,
                // so the cell falls back to a transparent background.
                val color = try {
                    Color.parseColor(event.event_color ?: "")
                } catch (e: RuntimeException) {
                    Color.TRANSPARENT
                }
                eventText.setBackgroundColor(color)

                // The text colour is picked for contrast: white on near-black chips, black on all
                // others, including the transparent fallback.
                if(KIOThemeManager.shared.isCloseToBlack(color) ){
                    eventText.setTextColor(Color.WHITE)
                }else{
                    eventText.setTextColor(Color.BLACK)
                }
            }

            // Only the first event gets a chip; for example, three events give "+2 more".
            if(events.size > 1){
                moreText.text = "+" + (events.size - 1) + " more"
                KIOThemeManager.shared.accentColor()?.let { moreText.setTextColor(it) }
                moreText.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the label's space, so cells with and without
                // extra events lay out the same way.
                moreText.visibility = View.INVISIBLE
            }
        }else{
            // A day with no events hides the chip completely.
            eventView.visibility = View.GONE
            moreText.visibility = View.INVISIBLE
        }
    }
}

// Stand-in for CalendarView 1.x's DayOwner (not served by any registry): which month a shown day belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}

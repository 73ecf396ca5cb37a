// Stand-in for CalendarView 1.x's OutDateStyle (not served by any registry): how many days of the next month fill a month's grid.
package com.kizitonwose.calendarview.model

enum class OutDateStyle {
    /** Fill the last row only. */
    END_OF_ROW,

    /** Fill the grid to six rows. */
    END_OF_GRID,

    /** No next-month days. */
    NONE
}

// Stand-in for CalendarView 1.x's ViewContainer (not served by any registry): holds the view of one day cell or month header.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)

// Stand-in for RobotoCalendarView (not served by any registry): the project only lays it out, so
// it is an empty LinearLayout.
package com.marcohc.robotocalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Empty in this stub, while the library's view inflates and draws a month of days.
 */
public class RobotoCalendarView extends LinearLayout {
    public RobotoCalendarView(Context context) {
        super(context);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * The segments are plain RadioButtons in a horizontal layout, not a RadioGroup, so check enforces
 * the single selection by setting every child's state itself. initWithItems rebuilds all children
 * from the supplier and checks the stored index. Clicks route through check, which stores the
 * index, updates every segment and reports the clicked one.
 */
package com.valterel.kahunas.uiUtils.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A row of segments of which one is checked at a time. The segments are made by initWithItems;
 * a checked index set before that decides which segment starts checked.
 */
class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * With an index outside the items, initWithItems leaves no segment checked.
     */
    private var checkedIndex = 0
    private var checkedListener: ((RadioButton) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setInitialCheckedIndex(index: Int) {
        checkedIndex = index
    }

    fun initWithItems(items: () -> List<String>) {
        removeAllViews()
        items().forEachIndexed { index, title ->
            val segment = RadioButton(context).apply {
                text = title
                gravity = Gravity.CENTER
                isChecked = index == checkedIndex
                // A click checks the tapped RadioButton but never unchecks the others outside a
                // RadioGroup; check does that.
                setOnClickListener { check(index) }
            }
            // Equal weights split the width evenly between segments.
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Called with the segment the user checks.
     */
    fun onSegmentChecked(listener: (RadioButton) -> Unit) {
        checkedListener = listener
    }

    private fun check(index: Int) {
        checkedIndex = index
        for (i in 0 until childCount) (getChildAt(i) as RadioButton).isChecked = i == index
        // Runs on every click, even on a segment already checked, but never from initWithItems or
        // setInitialCheckedIndex.
        checkedListener?.invoke(getChildAt(index) as RadioButton)
    }
}

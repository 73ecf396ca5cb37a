/*
 * Turns RecyclerView scroll events into a boolean passed to the constructor callback: false when
 * the list goes idle, and true for any other state (dragging or settling). Each scroll step's
 * direction is also printed to standard output.
 */
package com.valterel.kahunas.uiUtils

import androidx.recyclerview.widget.RecyclerView

class CustomScrollListener(val recyclerVewScrollState: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // RecyclerView is not scrolling
            recyclerVewScrollState(false)
        } else {
            recyclerVewScrollState(true)
            // RecyclerView is scrolling
        }
    }

    /**
     * dx and dy are the pixel deltas of this step, where positive means right or down. Both are
     * zero when the visible range changes after a layout pass, and then both "No ..." lines print.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx > 0) {
            println("Scrolled Right")
        } else if (dx < 0) {
            println("Scrolled Left")
        } else {
            println("No Horizontal Scrolled")
        }
        if (dy > 0) {
            println("Scrolled Downwards")
        } else if (dy < 0) {
            println("Scrolled Upwards")
        } else {
            println("No Vertical Scrolled")
        }
    }
}

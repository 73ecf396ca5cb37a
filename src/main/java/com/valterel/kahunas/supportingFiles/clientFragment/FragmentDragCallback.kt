/*
 * The day may arrive as null, and implementers must handle that.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

/** A reorder screen hands the reordered day (as JSON) back to the screen that opened it. */
interface FragmentDragCallback {
    fun onGotDragData(currentDay: String?)
}

/*
 * Both methods are abstract and every argument is nullable, so implementers must handle a missing
 * holder, type or position.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

import androidx.recyclerview.widget.RecyclerView

/** Drag of an exercise row: start, and the move it made inside its group (type and position). */
interface StartDragReorderListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder?)
    fun requestDragEnd(mainPosition: Int?, mainType: Int?, fromPos: Int?, toPos: Int?, isSuperOrCircuit: Boolean?)
}

package com.valterel.kahunas.supportingFiles.clientFragment

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.uiUtils.Section

/** A row's drag handle was touched (start the drag) or a drag ended with the list in its new order. */
interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder?)
    fun requestDragEnd(array: ArrayList<Section>) {}
    fun finishedDragAndDrop(viewHolder: RecyclerView.ViewHolder?) {}
}

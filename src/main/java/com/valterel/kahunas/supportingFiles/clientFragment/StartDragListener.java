/*
 * Only requestDrag must be implemented. The two end callbacks default to doing nothing, so a list
 * may report them to any implementer.
 */
package com.valterel.kahunas.supportingFiles.clientFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.uiUtils.Section;

import java.util.ArrayList;

/**
 * Told by a reorderable list when a row's handle is pressed (start the drag) and when the order
 * or the rows changed. (Java, so that implementers may take the view holder nullable or not.)
 */
public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);

    default void requestDragEnd(ArrayList<Section> array) {
    }

    default void finishedDragAndDrop(RecyclerView.ViewHolder viewHolder) {
    }
}

/*
 * An ItemTouchHelper callback that allows only vertical drags, which the adapter starts. It passes
 * the helper's events on to the adapter contract: each step of a move goes to onRowMoved, and
 * picking up a section row goes to onRowSelected. A drop goes to onRowClear or
 * onRowClearExternalExercise, depending on the holder type. With a null adapter nothing is
 * reported, though moves are still accepted.
 */
package com.valterel.kahunas.supportingFiles.clientFragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.uiUtils.SectionsAdapter;
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew;

/**
 * Drag-to-reorder of a list: the drag is started by the adapter (a handle), rows move up and
 * down, and the adapter is told of each move and of the start and end of the drag.
 * (Java, so that adapters may declare the view holder parameters nullable or not.)
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SectionsAdapter.SectionViewHolder myViewHolder);

        void onRowClear(SectionsAdapter.SectionViewHolder myViewHolder);

        void onRowClearExternalExercise(ExerciseAdapterNew.ExerciseViewHolder myViewHolder);
    }

    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // There is no long-press start, so the adapter must call ItemTouchHelper.startDrag, for
        // example from a handle.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Positions are read at move time. Returning true tells the helper the move happened, so
        // the adapter must move its data and notify in onRowMoved.
        if (adapter != null) adapter.onRowMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the pick-up of a section row is reported; the idle state is the drop, which is
        // handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && adapter != null
                && viewHolder instanceof SectionsAdapter.SectionViewHolder) {
            adapter.onRowSelected((SectionsAdapter.SectionViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs after the helper has reset the row's drawing; holders of any other type get no
        // call.
        super.clearView(recyclerView, viewHolder);
        if (adapter == null) return;
        if (viewHolder instanceof SectionsAdapter.SectionViewHolder) {
            adapter.onRowClear((SectionsAdapter.SectionViewHolder) viewHolder);
        } else if (viewHolder instanceof ExerciseAdapterNew.ExerciseViewHolder) {
            adapter.onRowClearExternalExercise((ExerciseAdapterNew.ExerciseViewHolder) viewHolder);
        }
    }
}

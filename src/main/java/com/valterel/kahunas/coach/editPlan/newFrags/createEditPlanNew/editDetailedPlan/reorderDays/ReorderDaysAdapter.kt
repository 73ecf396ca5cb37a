/*
 * Shows plan days, each with its title and exercise count, and lets the user reorder them by
 * dragging a handle. Pressing a row's handle asks the drag listener to start a drag for that row.
 * When rows move, onRowMoved reorders the backing list in place, tells the RecyclerView, and then
 * reports the move to the reorder callback. Both listeners come from setDragListener, so it has to
 * be called before rows are touched, or drag requests and move reports are dropped.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ReorderDaysSingleItemBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

import java.util.Collections

class ReorderDaysAdapter(var list: ArrayList<ReorderDaysModel>?) :
    RecyclerView.Adapter<ReorderDaysAdapter.ReorderDaysViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    private var mDragListener: StartDragListener? = null
    private var mReorderListener: ReorderDaysProvider.ReorderDayCallback? = null

    fun setDragListener(
        dragListener: StartDragListener,
        reorderListener: ReorderDaysProvider.ReorderDayCallback
    ) {
        mDragListener = dragListener
        mReorderListener = reorderListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderDaysViewHolder {
        return ReorderDaysViewHolder(
            ReorderDaysSingleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null list counts as empty, so nothing is shown rather than failing.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: ReorderDaysViewHolder, position: Int) {
        holder.bind(list?.get(position))
        // The listener is set again on every bind, replacing the one left from the row this holder
        // showed before. Only ACTION_DOWN requests a drag, and returning false leaves the touch
        // unconsumed.
        holder.itemBinding.dragHandle?.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                mDragListener?.requestDrag(holder)
            }
            return@setOnTouchListener false
        }
    }

    class ReorderDaysViewHolder(val itemBinding: ReorderDaysSingleItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: ReorderDaysModel?) {
            itemBinding.dayTitle.text = model?.dayTitle
            itemBinding.dayNoOfExercises.text = "Exercises: ${model?.noOfExercises}"

            // If the theme has no accent colour, bind returns here and the count container keeps
            // whatever tint it already had. Otherwise the accent is applied with an alpha of 20
            // out of 255.
            val alpha200 =
                ColorUtils.setAlphaComponent(KIOThemeManager.shared.accentColor() ?: return, 20)
            itemBinding.dayNoOfExercisesContainer.backgroundTintList =
                ColorStateList.valueOf(alpha200)
        }
    }

    /**
     * These contract hooks do nothing for day rows.
     */
    override fun onRowSelected(myViewHolder: SectionsAdapter.SectionViewHolder?) {
    }

    override fun onRowClear(myViewHolder: SectionsAdapter.SectionViewHolder?) {
    }

    override fun onRowClearExternalExercise(myViewHolder: ExerciseAdapterNew.ExerciseViewHolder?) {
    }

    /**
     * Moves the item by swapping neighbours one step at a time, so every other item keeps its
     * relative order. For example, moving from 1 to 3 swaps (1,2) then (2,3): the item lands at 3
     * and the old items at 2 and 3 shift to 1 and 2. Moving from 3 to 1 swaps (3,2) then (2,1).
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list!!, i, i + 1)

            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list!!, i, i - 1)
            }
        }
        // The reorder listener hears about the move only after both the list and the view already
        // reflect it.
        notifyItemMoved(fromPosition, toPosition)
        mReorderListener?.onDayMoved(fromPosition, toPosition)
    }
}

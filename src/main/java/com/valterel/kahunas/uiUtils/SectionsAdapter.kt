/*
 * Shows Section rows in a RecyclerView in two modes: a normal mode, where a tap reports the row
 * through didSelectItem, and an edit mode, which shows drag handles and visibility toggles
 * instead. A long press asks the edit-mode listener to change mode, and setIsEditMode then refills
 * the rows and switches the mode. Touching a drag handle asks the drag listener to start a drag,
 * and row moves then arrive through onRowMoved. After each move or visibility toggle, the whole
 * array in its current order is passed to requestDragEnd.
 */
package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemSectionBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ListEditModeListener
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import java.util.Collections

/**
 * array is the list actually rendered, and it is cleared and refilled in place, so a list passed
 * in here changes with it.
 */
class SectionsAdapter(
    var array: ArrayList<Section>,
    var subtitleForItem: (Section) -> String?,
    var didSelectItem: (Section) -> Unit
) : RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    private var isEditMode: Boolean = false
    private var mDragListener: StartDragListener? = null
    private var mEditModeListener: ListEditModeListener? = null

    /**
     * A non-null newList must be a separate list from array, because array is cleared before
     * newList is read. In edit mode every section is kept, hidden ones included, so they can be
     * switched back on. Example: 5 sections with 2 hidden give 5 rows in edit mode and 3 outside
     * it. A null newList keeps the current rows and only switches the mode.
     */
    fun setIsEditMode(editMode: Boolean, newList: ArrayList<Section>?) {
        if (newList != null) {
            array.clear()
            if (editMode) {
                array.addAll(newList)
            } else {
                // Outside edit mode only visible sections are shown
                for (section in newList) {
                    if (section.isVisible) {
                        array.add(section)
                    }
                }
            }
        }
        isEditMode = editMode
        // A full refresh is needed because every row's handle, toggle and arrow visibility depends
        // on the mode.
        notifyDataSetChanged()
    }

    fun setEditModeListener(listener: ListEditModeListener) {
        mEditModeListener = listener
    }

    fun setDragListener(dragListener: StartDragListener) {
        mDragListener = dragListener
    }

    /**
     * Replaces the rows without filtering by isVisible, and a null list leaves the adapter empty.
     */
    fun updateItems(newArray: ArrayList<Section>?) {
        array.clear()
        if (newArray != null) {
            array.addAll(newArray)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = array.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    /**
     * Listeners are set again on every bind because holders are reused for other positions.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = array[position]
        holder.bind(item, subtitleForItem(item))
        // This listener is removed again below in edit mode, so selection works only in normal
        // mode.
        holder.itemView.setOnClickListener { didSelectItem(item) }


        // Returning true consumes the long press, so the click does not also fire.
        holder.itemView.setOnLongClickListener {
            mEditModeListener?.onRequestEnableEditMode()
            true
        }

        holder.binding.dragHandle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mDragListener?.requestDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive the
            // event.
            false
        }

        if (array[position].isVisible) {
            holder.binding.toggleVisibility.setImageResource(R.drawable.baseline_visibility_24)
        } else {
            holder.binding.toggleVisibility.setImageResource(R.drawable.baseline_visibility_off_24)
        }
        if (isEditMode) {
            holder.binding.dragHandle.visibility = View.VISIBLE
            holder.binding.toggleVisibility.visibility = View.VISIBLE
            holder.binding.arrowIcon.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
        } else {
            holder.binding.dragHandle.visibility = View.GONE
            holder.binding.toggleVisibility.visibility = View.GONE
            holder.binding.arrowIcon.visibility = View.VISIBLE

        }
        // This reads the holder's current position at tap time, so it toggles the section shown in
        // the tapped row even if rows moved without a rebind.
        holder.binding.toggleVisibility.setOnClickListener{
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if(array[currentPosition].isVisible){
                holder.binding.toggleVisibility.setImageResource(R.drawable.baseline_visibility_off_24)
                // This changes the shared enum constant itself, so the new visibility also holds
                // outside this adapter.
                array[currentPosition].isVisible = false
            }else{
                holder.binding.toggleVisibility.setImageResource(R.drawable.baseline_visibility_24)
                array[currentPosition].isVisible = true
            }
            // Report the changed list so the new visibility is kept
            mDragListener?.requestDragEnd(array)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /**
     * Moves the item by adjacent swaps so that the rows in between shift by one. Example: moving
     * from 1 to 4 in [a,b,c,d,e] swaps (1,2), (2,3) and (3,4), giving [a,c,d,e,b].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(array, i, i + 1)
            }
        } else {
            // Moving up, for example from 4 to 1, swaps (4,3), (3,2) and (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(array, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // The list is reported on every call to onRowMoved, not only when the drag finishes.
        mDragListener?.requestDragEnd(array)
    }
    /**
     * These contract callbacks are empty, so selecting or releasing a row changes nothing.
     */
    override fun onRowClear(myViewHolder: SectionViewHolder?) {}
    override fun onRowClearExternalExercise(myViewHolder: ExerciseAdapterNew.ExerciseViewHolder?) {}
    override fun onRowSelected(myViewHolder: SectionViewHolder?) {}


    /**
     * Exposes the binding so that onBindViewHolder can reach the handle, toggle and arrow views
     * directly.
     */
    inner class SectionViewHolder(val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Section, subtitle: String?) {
            // If no accent colour is available, setTheme returns early and the tints from the
            // layout or an earlier bind stay.
            setTheme()
            binding.iconImage.setImageResource(item.icon)
            binding.titleTextView.text = item.title

            // The title is replaced only for a client user whose preparedNextDay is set.
            if (item == Section.WorkoutPlans) {
                val user = DataManager.shared.currentUser
                if (user?.preparedNextDay != null && user.isClient) {
                    binding.titleTextView.text = "Your Next Workout"
                }
            }

            // Null and empty subtitles both hide the subtitle line, and GONE collapses its space.
            if (subtitle.isNullOrEmpty()) {
                binding.subtitleTextView.visibility = View.GONE
            } else {
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = subtitle ?: ""
            }
        }

        fun setTheme() {
            val accentColor = KIOThemeManager.shared.accentColor() ?: return
            binding.arrowIcon.imageTintList = ColorStateList.valueOf(accentColor)
            binding.dragHandle.imageTintList =  ColorStateList.valueOf(accentColor)
            binding.toggleVisibility.imageTintList =  ColorStateList.valueOf(accentColor)

        }
    }


}

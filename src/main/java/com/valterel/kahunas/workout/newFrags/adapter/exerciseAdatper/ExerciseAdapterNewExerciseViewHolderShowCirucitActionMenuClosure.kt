/*
 * Sends a choice from a circuit's popup menu to the edit or delete callback, along with the
 * holder's position at the moment of selection.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter

class ExerciseAdapterNewExerciseViewHolderShowCirucitActionMenuClosure(private val circuitEditCallback: ((Int) -> Unit)?, private val holder: ExerciseAdapterNew.ExerciseViewHolder, private val circuitDeleteCallback: ((Int) -> Unit)?) : CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
    override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
        // Dispatch uses the action type, not itemPosition; any other type, or a null callback,
        // does nothing.
        when (actionType) {
            KIOActionType.EDIT -> {
                // The position is read when the item is picked, so it reflects any moves since
                // binding.
                circuitEditCallback?.invoke(holder.position)
            }

            KIOActionType.DELETE -> {
                circuitDeleteCallback?.invoke(holder.position)
            }

            else -> {}
        }
    }
}

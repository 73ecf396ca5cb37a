/*
 * Supplies the buttons shown under a swiped plan row, building them per position through the
 * provider. The list holds the delete button first and the edit button second.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.uiUtils.SwipeHelper

class AlternateWorkoutPlansProviderNewSetupSwipeHelperItemTouchHelperClosure(view: RecyclerView, private val provider: AlternateWorkoutPlansProviderNew, private val context: Context): SwipeHelper(view){


    override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {

        val deleteButton = this.provider.deleteButton(position, this.context)

        val editButton = this.provider.editButton(position, this.context)

        return listOf(deleteButton, editButton)
    }

}

/*
 * Forwards each spinner selection's position to the callback, then prints the matching label.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails

import android.view.View
import android.widget.AdapterView

class ExerciseDetailsNewPresenterSetupInputDropdownClosure2 internal constructor(
    private val selectedWorkout: (Int) -> Unit,
    private val fieldItem: ArrayList<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedWorkout(position)
        // Position indexes fieldItem directly, so the list must match the adapter's items.
        println("SELECTED "+fieldItem[position].toString())
    }

    /**
     * Clearing the selection does nothing, so the callback keeps the last position.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}

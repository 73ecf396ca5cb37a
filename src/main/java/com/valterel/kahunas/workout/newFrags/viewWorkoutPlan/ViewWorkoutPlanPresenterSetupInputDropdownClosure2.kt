/*
 * Spinner selection listener that passes the chosen position to selectedPlan, then prints the
 * matching fieldItem entry, which throws if fieldItem holds fewer than position+1 entries.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.view.View
import android.widget.AdapterView

class ViewWorkoutPlanPresenterSetupInputDropdownClosure2(private val selectedPlan: (Int) -> Unit,private val fieldItem: ArrayList<String>) :
    AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedPlan(position)
        println("SELECTED_PLAN ${fieldItem[position]}")

    }
}

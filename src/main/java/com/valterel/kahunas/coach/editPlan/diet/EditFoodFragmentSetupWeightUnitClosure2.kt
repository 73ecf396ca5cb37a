/*
 * Listens for serving-unit spinner selections, stores the chosen string as the current food's
 * serving_description and shows it in the amount unit label.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.view.View
import android.widget.AdapterView

class EditFoodFragmentSetupWeightUnitClosure2 internal constructor(
    private val array: ArrayList<String>,
    private val fragment: EditFoodFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position indexes the array directly, so it must list the adapter's entries in the same
        // order.
        val option = array[position]
        fragment.currentFood?.serving_description = option

        fragment.binding?.amountUnitTextView?.text = fragment.currentFood?.serving_description ?: ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

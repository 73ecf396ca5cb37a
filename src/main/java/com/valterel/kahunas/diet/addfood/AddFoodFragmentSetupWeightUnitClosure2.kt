/*
 * Spinner listener that copies the selected unit string into the current food's serving
 * description and shows it in the amount-unit label.
 */
package com.valterel.kahunas.diet.addfood

import android.view.View
import android.widget.AdapterView

class AddFoodFragmentSetupWeightUnitClosure2(private val array: ArrayList<String>, private val fragment: AddFoodFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Assumes array lines up with the spinner's positions; an index past its end throws.
        val text = array[i]

        fragment.currentFood?.serving_description = text
        // Reads the value back from currentFood, so when currentFood is null the label is blanked
        // rather than showing the selection.
        fragment.binding?.amountUnitTextView?.text = fragment.currentFood?.serving_description ?: ""
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}

package com.valterel.kahunas.diet.updateFood

import android.view.View
import android.widget.AdapterView

class UpdateFoodFragmentSetupWeightUnitClosure2 internal constructor(
    private val array: ArrayList<String>,
    private val fragment: UpdateFoodFragment

) : AdapterView.OnItemSelectedListener {
    // Stores the chosen unit on the current food and shows it next to the amount
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // pos indexes array directly, so array must list units in the same order as the spinner's
        // adapter.
        val unit = array[pos]
        fragment.currentFood?.serving_description = unit
        // Reads back from currentFood, so when currentFood is null the label shows an empty
        // string.
        fragment.binding?.amountUnitTextView?.text =
            fragment.currentFood?.serving_description ?: ""

    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

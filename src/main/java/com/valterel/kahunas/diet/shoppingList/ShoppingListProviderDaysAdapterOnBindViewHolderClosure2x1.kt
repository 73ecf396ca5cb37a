/*
 * Handles a number picked for one day row. It stores the number as that day's shopping list
 * multiplier in the plan, shows it in the row and reports the value and day title to the adapter's
 * callback.
 */
package com.valterel.kahunas.diet.shoppingList

import com.valterel.kahunas.supportingFiles.NumberPickerDialog

class ShoppingListProviderDaysAdapterOnBindViewHolderClosure2x1 internal constructor(
    private val adapter: ShoppingListProvider.DaysAdapter,
    private val position: Int,
    private val holder: ShoppingListProvider.DaysAdapter.DaysViewHolder
) : NumberPickerDialog.NumberPickerValueListener {

    override fun onValueSelected(value: Int) {
        adapter.dietPlan?.diet_days?.get(position)?.shoppingListSelectedValue = value
        holder.itemBinding.dayCount.text = value.toString()
        adapter.callback?.onMultiplierChanged(
            value, "${adapter.dietPlan?.getDayTitle(position)}"
        )
    }

}

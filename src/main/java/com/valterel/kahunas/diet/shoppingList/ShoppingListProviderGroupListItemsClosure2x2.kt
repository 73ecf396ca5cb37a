/*
 * Collapses foods that share one unit key into a single KIOShoppingFood whose amount is their sum,
 * and appends it to the provider's groupedFoodItems.
 */
package com.valterel.kahunas.diet.shoppingList

import com.valterel.kahunas.supportingFiles.model.KIOShoppingFood

internal class ShoppingListProviderGroupListItemsClosure2x2(private val provider: ShoppingListProvider) :
    Function2<String?, List<KIOShoppingFood>, Unit> {
    /**
     * Sums one unit group; non-numeric amounts throw, null ones count as 0. Totals of exactly 0
     * are dropped.
     */
    override fun invoke(key: String?, sameUnitItemsList: List<KIOShoppingFood>) {
        var amount = 0f
        sameUnitItemsList.forEach {
            amount += it.amount?.toFloat() ?: 0.0f
        }
        KIOShoppingFood().also { food ->
            food.food = sameUnitItemsList.first().food
            food.unit = sameUnitItemsList.first().unit
            if (amount != 0f) {
                // Whole totals drop the decimal point, e.g. 1.5 + 0.5 = 2.0 gives "2", while 2.5
                // stays "2.5".
                if (amount % 1 == 0f) {
                    food.amount = amount.toInt().toString()
                } else {
                    food.amount = amount.toString()
                }
                provider.groupedFoodItems.add(food)
            }
        }
    }
}

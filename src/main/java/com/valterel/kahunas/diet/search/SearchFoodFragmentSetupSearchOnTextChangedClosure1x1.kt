/*
 * Wraps a call to the fragment's reloadData as a no-argument function object.
 */
package com.valterel.kahunas.diet.search

internal class SearchFoodFragmentSetupSearchOnTextChangedClosure1x1(private val fragment: SearchFoodFragment) : () -> Unit {

    override fun invoke() {
        fragment.reloadData()
    }
}

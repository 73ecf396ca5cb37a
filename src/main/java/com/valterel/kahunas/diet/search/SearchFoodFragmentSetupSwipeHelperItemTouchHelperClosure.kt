/*
 * Supplies a SwipeHelper for a RecyclerView in which each row reveals one underlay button, built
 * by the fragment's copyButton for that row's position.
 */
package com.valterel.kahunas.diet.search

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.uiUtils.SwipeHelper

class SearchFoodFragmentSetupSwipeHelperItemTouchHelperClosure internal constructor(
    view: RecyclerView,
    private val fragment: SearchFoodFragment
) : SwipeHelper(view) {

    override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> =
        listOf(fragment.copyButton(position))
}

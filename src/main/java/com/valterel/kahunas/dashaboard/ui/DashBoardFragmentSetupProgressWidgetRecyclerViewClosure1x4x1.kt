/*
 * Callback that only forwards the new water level and the typed value, in that order, to the
 * fragment's submitWaterLevel.
 */
package com.valterel.kahunas.dashaboard.ui

/**
 * Water widget +/- buttons: post the new total (and the typed amount) through the fragment.
 */
internal class DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x4x1(
    private val fragment: DashBoardFragment
) : (Float, Float) -> Unit {
    override fun invoke(waterLevel: Float, inputFieldValue: Float) =
        fragment.submitWaterLevel(waterLevel, inputFieldValue)
}

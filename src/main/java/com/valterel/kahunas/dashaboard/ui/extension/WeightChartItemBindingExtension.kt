/*
 * Sizes the weight chart container to the graph card width minus a margin scaled by the activity's
 * display density, with 8 pixels taken off that margin at density 3.5.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.databinding.WeightChartItemBinding
import com.valterel.kahunas.uiUtils.KahunasUtil

fun WeightChartItemBinding.setup(
    activity: AppCompatActivity,
    graphCardWidth: Float,
    margin: Float,
    endMargin: Float,
    stepsPosition: Int,
    weightPosition: Int,
    haveWaterTracker: Boolean
) {
    val deviceDensity = KahunasUtil.getDeviceDensity(activity)
    weightGraphContainer.layoutParams.width =
        graphCardWidth.toInt() - (margin * deviceDensity - (if (deviceDensity == 3.5f) 8 else 0)).toInt()
}

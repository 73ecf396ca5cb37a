/*
 * Sets the water-level card's width and wires its controls. When tracker data is present, plus and
 * minus clicks build up a pending change shown in the total-volume text. One second after the last
 * click, the new quantity goes to submitWaterLevel and is written back into the shared
 * WaterTracker. Tapping the text opens a bottom-sheet dialog.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.dashaboard.dialog.WaterTrackerDialogFragment
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.roundTwoDecimals
import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.valterel.kahunas.uiUtils.KahunasUtil
import java.util.Locale

fun WaterLevelItemBinding.setup(graphCardWidth: Float, margin: Float, endMargin: Float, waterLevelPosition: Int) {
    val deviceDensity = KahunasUtil.getDeviceDensity(waterLevelContainer.context)
    // The margin is converted to pixels, with 8 taken off at density 3.5. For a card width of 300
    // and a margin of 16, density 3.0 gives 300 - 48 = 252, and density 3.5 gives 300 - (56 - 8) =
    // 252.
    waterLevelContainer.layoutParams.width =
        graphCardWidth.toInt() - (margin * deviceDensity - (if (deviceDensity == 3.5f) 8 else 0)).toInt()
}
/**
 * The counters and handlers live in this call's closure, so each binding keeps its own pending
 * clicks.
 */
@SuppressLint("SetTextI18n")
fun WaterLevelItemBinding.setupWaterLevelClickListener(
    context: Context,
    waterTrackerData: WaterTracker?,
    submitWaterLevel: (Float, Float) -> Unit,
    hideKeyboard: () -> Unit,
) {

    waterTrackerData?.let { waterTracker ->
        var addClickCount = 0
        var minusClickCount = 0
        var addButtonHandler: Handler? = null
        var minusButtonHandler: Handler? = null

        // The unit symbol is matched case-insensitively, and an unrecognised symbol gives a limit
        // of 0, which blocks any positive addition.
        val unitLimit = when (waterTracker.selectedUnit.symbol.uppercase(Locale.ROOT)) {
            "L" -> 10f
            "ML" -> 10000f
            "OZ" -> 338.14f
            else -> 0f
        }

        // This runs at setup and after each submission, so the buttons track the stored quantity
        // against the limit and zero.
        fun updateButtonStates() {
            addButton.isEnabled = waterTracker.quantity < unitLimit
            minusButton.isEnabled = waterTracker.quantity > 0f
        }
        updateButtonStates()
        fun resetTotalVolumeTextView() {
            totalVolumeTextView.text = "0"
        }

        // Clicks are collected and submitted together one second after the last click
        addButton.setOnClickListener {
            // The shown amount is cumulative: with an increment of 0.25, the third click shows (2
            // + 1) * 0.25 = 0.75. A click counts only if the quantity plus that amount stays
            // within the limit.
            if (totalVolumeTextView.text.toString().isNotBlank()) {
                val valueToAdd = roundTwoDecimals((addClickCount + 1) * waterTracker.selectedUnit.incrementalValue)
                val newQuantity = roundTwoDecimals(waterTracker.quantity + valueToAdd)
                if (newQuantity <= unitLimit) {
                    addClickCount++
                    totalVolumeTextView.text = valueToAdd.toString()
                    // Clearing the previous handler's pending runnable restarts the one-second
                    // window, so only the last click's runnable runs.
                    addButtonHandler?.removeCallbacksAndMessages(null)
                    addButtonHandler = Handler(Looper.getMainLooper())
                    addButtonHandler?.postDelayed({
                        // The final count is read and then reset, so the next burst of clicks
                        // starts from zero.
                        val finalValueToAdd = roundTwoDecimals(addClickCount * waterTracker.selectedUnit.incrementalValue)
                        val totalQuantity = roundTwoDecimals(waterTracker.quantity + finalValueToAdd)
                        addClickCount = 0
                        if (totalQuantity <= unitLimit) {
                            submitWaterLevel(totalQuantity, 0f)
                            waterTracker.quantity = totalQuantity
                        } else {
                            submitWaterLevel(10f, 0f)
                            waterTracker.quantity = 10f
                        }
                        updateButtonStates()
                        resetTotalVolumeTextView()
                    }, 1000)
                }
            }
        }

        minusButton.setOnClickListener {
            if (totalVolumeTextView.text.toString().isNotBlank()) {
                // This mirrors the add path: the amount is shown negated, and a click counts only
                // if the result stays at or above zero.
                val valueToSubtract = roundTwoDecimals((minusClickCount + 1) * waterTracker.selectedUnit.incrementalValue)
                val newQuantity = roundTwoDecimals(waterTracker.quantity - valueToSubtract)
                if (newQuantity >= 0f) {
                    minusClickCount++
                    totalVolumeTextView.text = "-$valueToSubtract"
                    minusButtonHandler?.removeCallbacksAndMessages(null)
                    minusButtonHandler = Handler(Looper.getMainLooper())
                    minusButtonHandler?.postDelayed({
                        val finalValueToSubtract = roundTwoDecimals(minusClickCount * waterTracker.selectedUnit.incrementalValue)
                        val totalQuantity = roundTwoDecimals(waterTracker.quantity - finalValueToSubtract)
                        minusClickCount = 0
                        if (totalQuantity >= 0f) {
                            submitWaterLevel(totalQuantity, 0f)
                            waterTracker.quantity = totalQuantity
                        } else {
                            submitWaterLevel(0f, 0f)
                            waterTracker.quantity = 0f
                        }
                        updateButtonStates()
                        resetTotalVolumeTextView()
                    }, 1000)
                }
            }
        }
    }

    // This listener is set even when tracker data is null, and it throws if the context does not
    // resolve to an activity.
    totalVolumeTextView.setOnClickListener {
        val dialog = WaterTrackerDialogFragment(context.getActivity()!!, submitWaterLevel).apply {
            setOnShowListener {
                // The safe call skips restyling if the Material bottom-sheet container is not
                // found.
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.bottom_sheet_bg)
            }
        }
        dialog.show()
    }
}

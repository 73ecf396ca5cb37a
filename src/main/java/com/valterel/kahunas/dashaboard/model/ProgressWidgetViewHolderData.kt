/*
 * Models three kinds of dashboard progress widget (steps, water level and weight) as a sealed set
 * of data classes, each holding its chart or tracker state and the tint colors to draw it with,
 * and supplies a DiffUtil callback that compares items by structural equality.
 */
package com.valterel.kahunas.dashaboard.model

import android.content.res.ColorStateList

import androidx.recyclerview.widget.DiffUtil

import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.valterel.kahunas.waterlevel.WaterInTake

/**
 * Being sealed, a when over these items can cover all three subclasses without an else branch.
 */
sealed class ProgressWidgetViewHolderData {

    data class Steps(
        val dashBoardState: DashBoardState.GraphStepsData? = null,
        val colorState:  ColorStateList? = null,
        val colorStateAlpha: ColorStateList? = null
    ) : ProgressWidgetViewHolderData()


    /**
     * By default a new item shows the total-volume text but hides the progress container and is
     * not loading.
     */
    data class WaterLevelWidget(
        val isLoading: Boolean = false,
        val showWaterLevelProgressContainer: Boolean = false,
        val showTotalVolumeTextView: Boolean = true,
        val waterInTake: WaterInTake? = null,
        val waterTracker: WaterTracker? = null,
        val colorState:  ColorStateList? = null,
        val colorStateListWithAlpha: ColorStateList? = null
    ) : ProgressWidgetViewHolderData()

    data class Weight(
        val dashBoardState: DashBoardState.GraphWeightData? = null,
        val colorState: ColorStateList? = null
    ) : ProgressWidgetViewHolderData()


    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressWidgetViewHolderData>() {
            override fun areItemsTheSame(oldItem: ProgressWidgetViewHolderData, newItem: ProgressWidgetViewHolderData): Boolean {
                // Items have no separate id, so identity is full equality
                return oldItem == newItem
            }

            // DiffUtil reaches this only after areItemsTheSame returned true, which already needs
            // full equality, so any changed item shows up as a removal plus an insertion, not an
            // in-place update.
            override fun areContentsTheSame(oldItem: ProgressWidgetViewHolderData, newItem: ProgressWidgetViewHolderData): Boolean {
                return oldItem == newItem
            }
        }
    }

}

/*
 * Defines the four kinds of row in the swap-exercise list and the DiffUtil callback that compares
 * them. EMPTY and GREY_DIVIDER are singletons, while Title carries a section title and Exercise
 * carries an exercise with its border style.
 */
package com.valterel.kahunas.workout.swapExercise

import androidx.recyclerview.widget.DiffUtil
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.common.BorderCategory

sealed class SwapExerciseViewHolderData {
  object EMPTY : SwapExerciseViewHolderData()
  object GREY_DIVIDER : SwapExerciseViewHolderData()
  data class Title(val title: SwapExerciseViewModel.EXERCISE_SECTION_TITLE) : SwapExerciseViewHolderData()
  data class Exercise(val borderType: BorderCategory, val data: KIOExercise) : SwapExerciseViewHolderData()

  companion object {
    val DIFF_CALLBACK: DiffUtil.ItemCallback<SwapExerciseViewHolderData> = object : DiffUtil.ItemCallback<SwapExerciseViewHolderData>() {
      override fun areItemsTheSame(
        oldItem: SwapExerciseViewHolderData,
        newItem: SwapExerciseViewHolderData
      ): Boolean {
        // Identity is full equality here, so an Exercise whose border or data compares unequal
        // counts as a different item and is removed and reinserted rather than rebound.
        return oldItem == newItem
      }

      override fun areContentsTheSame(
        oldItem: SwapExerciseViewHolderData,
        newItem: SwapExerciseViewHolderData
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}

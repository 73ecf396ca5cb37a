/*
 * Lets code that expects an item-to-Int function get each list item's Int from the fragment.
 */
package com.valterel.kahunas.workout.swapExercise

/**
 * Bound reference to SwapExerciseFragment.itemTypeIndex.
 */
internal class SwapExerciseFragmentExerciseAdapterClosure(private val fragment: SwapExerciseFragment) :
  Function1<SwapExerciseViewHolderData, Int> {
  override fun invoke(item: SwapExerciseViewHolderData): Int = fragment.itemTypeIndex(item)
}

package com.valterel.kahunas.workout.swapExercise

/**
 * Bound reference to SwapExerciseFragment.itemTypeIndex; invoke casts the receiver, so it must be
 * a SwapExerciseFragment.
 */
internal class SwapExerciseFragmentExerciseAdapterClosure(private val receiver: Any?) :
  Function1<SwapExerciseViewHolderData, Int> {
  override fun invoke(p1: SwapExerciseViewHolderData): Int {
    return (receiver as SwapExerciseFragment).itemTypeIndex(p1)
  }
}

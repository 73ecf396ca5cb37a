package com.valterel.kahunas.workout.swapExercise

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to SwapExerciseFragment.itemTypeIndex; invoke casts the receiver, so it must be
 * a SwapExerciseFragment.
 */
internal class SwapExerciseFragmentExerciseAdapterClosure(receiver: Any?) :
  FunctionReferenceImpl(1, receiver, SwapExerciseFragment::class.java, "itemTypeIndex", "itemTypeIndex(Lcom/valterel/kahunas/workout/swapExercise/SwapExerciseViewHolderData;)I", 0),
  Function1<SwapExerciseViewHolderData, Int> {
  override fun invoke(p1: SwapExerciseViewHolderData): Int {
    return (receiver as SwapExerciseFragment).itemTypeIndex(p1)
  }
}

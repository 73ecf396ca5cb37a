/*
 * Data binding adapter for the sectionType attribute, which sets a TextView's text to the string
 * for a section-title enum value.
 */
package com.valterel.kahunas.workout.swapExercise

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.valterel.kahunas.R

@BindingAdapter("sectionType")
fun TextView.setSwapExerciseSectionTitle(sectionType: SwapExerciseViewModel.EXERCISE_SECTION_TITLE) {
  // Only the two listed sections set text, and any other value leaves the current text as it was.
  when (sectionType) {
    SwapExerciseViewModel.EXERCISE_SECTION_TITLE.ALL_EXERCISES -> {
      text = context.resources.getString(R.string.all_exercises)
    }

    SwapExerciseViewModel.EXERCISE_SECTION_TITLE.RECOMMENDED_EXERCISES -> {
      text = context.resources.getString(R.string.coaches_recommendation)
    }

    else -> {}
  }
}

/*
 * Copies an edited text field into an exercise's notes after every change and saves the workout,
 * so each keystroke triggers a save.
 */
package com.valterel.kahunas.workout

import android.text.Editable
import android.text.TextWatcher
import com.valterel.kahunas.logWorkout.LogWorkoutProvider
import com.valterel.kahunas.supportingFiles.model.KIOExercise

class ExercisesDataAdapterExerciseDataHolderAddNotesInlinedAddTextChangedListenerDefaultClosure(private val exercise: KIOExercise): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable stores the string "null" here, since Kotlin's toString on null returns
        // that text.
        exercise.userNotes = s.toString()

        LogWorkoutProvider.instance?.saveWorkout()
    }
}

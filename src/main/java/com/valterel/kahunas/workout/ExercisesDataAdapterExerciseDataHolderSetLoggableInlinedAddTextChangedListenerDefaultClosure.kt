/*
 * Mirrors a text field into the exercise's userNotes after each edit and then saves the workout;
 * the other two callbacks do nothing.
 */
package com.valterel.kahunas.workout

import android.text.Editable
import android.text.TextWatcher
import com.valterel.kahunas.logWorkout.LogWorkoutProvider
import com.valterel.kahunas.supportingFiles.model.KIOExercise

class ExercisesDataAdapterExerciseDataHolderSetLoggableInlinedAddTextChangedListenerDefaultClosure(private val exercise: KIOExercise): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        exercise.userNotes = s.toString()

        // With no LogWorkoutProvider instance the save is skipped, but the note stays on the
        // exercise.
        LogWorkoutProvider.instance?.saveWorkout()
    }
}

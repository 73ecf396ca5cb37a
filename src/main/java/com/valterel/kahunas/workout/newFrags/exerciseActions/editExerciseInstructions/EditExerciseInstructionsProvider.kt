/*
 * Runs the edit-instructions sheet in one of two modes, chosen by the "editcircuitinstructions"
 * argument: a circuit's title, notes, rounds and rest, or one exercise's fields for its type. init
 * copies the arguments into the view model, has the presenter show the fields for the type, fills
 * them and wires the buttons. save edits the view model's exercise object in place and then hands
 * it on. Direct edits return it with its section and positions; otherwise it goes to the
 * add-exercise callback as a single or multiple exercise. The sheet then closes.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.view.View
import android.widget.EditText
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.google.gson.Gson

/**
 * Fills the instruction fields from the exercise (or circuit) being edited and, on save, writes
 * them back and hands the result to the callback that matches how the sheet was opened.
 */
class EditExerciseInstructionsProvider(var viewModel: EditExerciseInstructionsViewModel?, var controller: EditExerciseInstructionsFragment) {

    private val presenter = EditExerciseInstructionsPresenter(controller)

    init {
        controller.arguments?.let {
            // A missing argument reads as false, which gives exercise mode.
            viewModel?.editCircuitInstructions = it.getBoolean("editcircuitinstructions")
            // Without circuit JSON, the view model's circuitDetails is left as it was.
            it.getString("circuitdetails")?.let { json -> viewModel?.circuitDetails = Gson().fromJson(json, CircuitDetail::class.java) }
        }
        // Runs after the arguments are read, since both this call and setFields depend on the
        // circuit flag.
        presenter.setFieldsBasedOnType(viewModel?.currentExercise?.exercise_type, viewModel?.editCircuitInstructions)
        setFields()
        presenter.headerCloseBtn?.setOnClickListener { controller.dismiss() }
        // The advanced sets-and-reps fields show only while this box is checked.
        presenter.setsRepsCheckbox?.setOnCheckedChangeListener { _, checked ->
            presenter.setRepsAdvanceContainer?.visibility = if (checked) View.VISIBLE else View.GONE
        }
        presenter.saveBtn?.setOnClickListener { save() }
    }

    private fun setFields() = with(presenter) {
        if (viewModel?.editCircuitInstructions == true) {
            val circuit = viewModel?.circuitDetails
            exerciseNameField?.setText(circuit?.title ?: "")
            exerciseNotesField?.setText(circuit?.notes ?: "")
            cirucitRoundsField?.setText(circuit?.rounds ?: "")
            setSeconds(circuitMinsField, circuitSecsField, circuit?.rest_period)
            return@with
        }
        // Every type's fields are filled, whatever the type; the presenter decides which are
        // shown. With no exercise the fields stay empty.
        val exercise = viewModel?.currentExercise ?: return@with
        exerciseNameField?.setText(exercise.title ?: "")
        exerciseNotesField?.setText(exercise.notes ?: "")
        setsRepsSetsField?.setText(exercise.sets ?: "")
        setsRepsRepsField?.setText(exercise.reps ?: "")
        setsRepsRirField?.setText(exercise.rir ?: "")
        setSeconds(setsRepsMinsField, setsRepsSecsField, exercise.rest_period)
        setsRepsIntensityField?.setText(exercise.intensity ?: "")
        setsRepsRpeField?.setText(exercise.rpe_rating ?: "")
        setsRepsTempoField?.setText(exercise.tempo ?: "")
        setSeconds(timeMinsField, timeSecsField, exercise.time_period)
        timeHeartRateField?.setText(exercise.heart_rate ?: "")
        timeRepsField?.setText(exercise.reps ?: "")
        timeRpeField?.setText(exercise.rpe_rating ?: "")
        distanceDistanceField?.setText(exercise.distance ?: "")
        distanceDistanceUnitField?.setText(exercise.distance_unit ?: "")
        distanceRpeField?.setText(exercise.rpe_rating ?: "")
        kcalKcalField?.setText(exercise.kcal ?: "")
        repsRepsField?.setText(exercise.reps ?: "")
    }

    private fun save() = with(presenter) {
        val viewModel = viewModel ?: return@with
        if (viewModel.editCircuitInstructions == true) {
            // Without circuit details, a new CircuitDetail is filled and returned.
            val circuit = viewModel.circuitDetails ?: CircuitDetail()
            circuit.title = exerciseNameField?.text?.toString()
            circuit.notes = exerciseNotesField?.text?.toString()
            circuit.rounds = cirucitRoundsField?.text?.toString()
            circuit.rest_period = seconds(circuitMinsField, circuitSecsField)
            // The circuit goes back with directEditMainPos so the receiver can place it.
            controller.editCircuitInstructonsCallback?.onGotNewCircuitInstructions(circuit, viewModel.directEditMainPos)
            controller.dismiss()
            return@with
        }
        // With no exercise, save does nothing and the sheet stays open.
        val exercise = viewModel.currentExercise ?: return@with
        // Empty text fields store "", not null; only the minute and second pairs can become null.
        exercise.title = exerciseNameField?.text?.toString()
        exercise.notes = exerciseNotesField?.text?.toString()
        // Only the fields of the exercise's own type are read back.
        when (exercise.exercise_type) {
            KIOSingleExerciseType.SetsReps.value -> {
                exercise.sets = setsRepsSetsField?.text?.toString()
                exercise.reps = setsRepsRepsField?.text?.toString()
                exercise.rir = setsRepsRirField?.text?.toString()
                exercise.rest_period = seconds(setsRepsMinsField, setsRepsSecsField)
                exercise.intensity = setsRepsIntensityField?.text?.toString()
                exercise.rpe_rating = setsRepsRpeField?.text?.toString()
                exercise.tempo = setsRepsTempoField?.text?.toString()
            }
            KIOSingleExerciseType.Time.value -> {
                exercise.time_period = seconds(timeMinsField, timeSecsField)
                exercise.heart_rate = timeHeartRateField?.text?.toString()
                exercise.reps = timeRepsField?.text?.toString()
                exercise.rpe_rating = timeRpeField?.text?.toString()
            }
            KIOSingleExerciseType.Distance.value -> {
                exercise.distance = distanceDistanceField?.text?.toString()
                exercise.distance_unit = distanceDistanceUnitField?.text?.toString()
                exercise.rpe_rating = distanceRpeField?.text?.toString()
            }
            KIOSingleExerciseType.Kcal.value -> exercise.kcal = kcalKcalField?.text?.toString()
            KIOSingleExerciseType.Reps.value -> exercise.reps = repsRepsField?.text?.toString()
        }
        // A type outside these five keeps only its new title and notes. directEditCall wins over
        // singleExercise; with neither set to true, the exercise goes to addMultipleExercises.
        if (viewModel.directEditCall == true) {
            controller.editInstructonsCallback?.onGotNewInstructions(exercise, viewModel.exerciseSection, viewModel.directEditMainPos, viewModel.directEditInternalPos)
        } else if (viewModel.singleExercise == true) {
            controller.addExerciseCallback?.addSingleExercise(exercise, viewModel.exerciseSection)
        } else {
            controller.addExerciseCallback?.addMultipleExercises(exercise)
        }
        controller.dismiss()
    }

    private fun setSeconds(minsField: EditText?, secsField: EditText?, seconds: Int?) {
        // Null leaves both fields as they are.
        if (seconds == null) return
        // Splits seconds into minutes and seconds: 125 shows as 2 and 5.
        minsField?.setText((seconds / 60).toString())
        secsField?.setText((seconds % 60).toString())
    }

    /** The minutes and seconds fields as seconds; both empty gives null. */
    private fun seconds(minsField: EditText?, secsField: EditText?): Int? {
        val mins = minsField?.text?.toString()?.toIntOrNull()
        val secs = secsField?.text?.toString()?.toIntOrNull()
        if (mins == null && secs == null) return null
        // Either part may be empty: "2" and "" give 120, while "" and "45" give 45. Text that
        // isn't a whole number counts as empty.
        return (mins ?: 0) * 60 + (secs ?: 0)
    }
}

/*
 * Gathers the views of the edit-exercise-instructions screen from the controlling fragment's view
 * binding, tints the save button, and shows the field group that matches the exercise type. The
 * constructor runs initUI and then setTheme, so the fragment's binding must already exist when
 * this presenter is built, or every view reference stays null. setFieldsBasedOnType is called
 * later and separately. It sets one group to VISIBLE and hides none, so the other groups keep
 * whatever visibility they already had.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.EditCircuitInstructionsBinding
import com.valterel.kahunas.databinding.EditInstructionsDistanceBinding
import com.valterel.kahunas.databinding.EditInstructionsKcalBinding
import com.valterel.kahunas.databinding.EditInstructionsRepsBinding
import com.valterel.kahunas.databinding.EditInstructionsSetsRepsBinding
import com.valterel.kahunas.databinding.EditInstructionsTimeBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType

/**
 * Holds nullable view references rather than the binding itself, so every later access uses safe
 * calls and quietly does nothing when a view was not found.
 */
class EditExerciseInstructionsPresenter(private val controller: EditExerciseInstructionsFragment) {
    var headerTitle: TextView? = null
    var headerCloseBtn: ImageButton? = null
    var exerciseNameField: EditText? = null
    var exerciseNotesField: EditText? = null
    var saveBtn: Button? = null
    var exerciseNotesContainer: LinearLayout? = null

    /**
     * Each of these is the binding of one type-specific included layout. Only its root is used
     * here, to switch the whole group on.
     */
    var typeSetsAndRepsFields: EditInstructionsSetsRepsBinding? = null
    var typeRepsFields: EditInstructionsRepsBinding? = null
    var typeKcalFields: EditInstructionsKcalBinding? = null
    var typeDistanceFields: EditInstructionsDistanceBinding? = null
    var typeTimeFields: EditInstructionsTimeBinding? = null
    var typeCircuitInstructions: EditCircuitInstructionsBinding? = null


    /**
     * These point at the same views that the type bindings above reach. They are kept as direct
     * fields so that other code can read or fill them without going through the binding chain.
     */
    var setsRepsSetsField: EditText? = null
    var setsRepsRepsField: EditText? = null
    var setsRepsRirField: EditText? = null
    var setsRepsMinsField: EditText? = null
    var setsRepsSecsField: EditText? = null
    var setsRepsIntensityField: EditText? = null
    var setsRepsRpeField: EditText? = null
    var setsRepsTempoField: EditText? = null

    var setsRepsCheckbox: AppCompatCheckBox? = null
    var setRepsAdvanceContainer: LinearLayout? = null

    var timeMinsField: EditText? = null
    var timeSecsField: EditText? = null
    var timeHeartRateField: EditText? = null
    var timeRepsField: EditText? = null
    var timeRpeField: EditText? = null

    var distanceDistanceField: EditText? = null
    var distanceDistanceUnitField: EditText? = null
    var distanceRpeField: EditText? = null
    var distanceDropdown: Spinner? = null
    var distanceDropdownArrowBtn: ImageButton? = null

    var kcalKcalField: EditText? = null

    var repsRepsField: EditText? = null

    var cirucitRoundsField: EditText? = null
    var circuitMinsField: EditText? = null
    var circuitSecsField: EditText? = null

    /**
     * initUI must run first, because setTheme reads saveBtn, which initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }

    /**
     * Copies each view out of controller.binding. If the binding is null, the safe-call chain
     * leaves every field null instead of throwing.
     */
    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitleBottom
        headerCloseBtn = controller.binding?.headerView?.closeBtnBottom
        exerciseNameField = controller.binding?.editExerciseNameEdittext
        exerciseNotesField = controller.binding?.editExerciseNotesEdittext
        saveBtn = controller.binding?.editExerciseSaveBtn
        exerciseNotesContainer = controller.binding?.editExerciseNotesContainer

        typeSetsAndRepsFields = controller.binding?.editExerciseSetsRepsFields
        typeRepsFields = controller.binding?.editExerciseRepsFields
        typeKcalFields = controller.binding?.editExerciseKcalFields
        typeDistanceFields = controller.binding?.editExerciseDistanceFields
        typeTimeFields = controller.binding?.editExerciseTimeFields
        typeCircuitInstructions = controller.binding?.editCircuitFields

        // If the fragment has no context, the right side is null and the title text is set to
        // null.
        headerTitle?.text = controller.context?.resources?.getString(R.string.edit_exercise_instruction)

        /// set fields
        setsRepsSetsField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsSetsEdittext
        setsRepsRepsField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsRepsEdittext
        setsRepsRirField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsRirEdittext
        setsRepsMinsField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsMinsEdittext
        setsRepsSecsField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsSecsEdittext
        setsRepsIntensityField =
            controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsIntensityEdittext
        setsRepsRpeField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsRpeEdittext
        setsRepsTempoField = controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsTempoEdittext

        setsRepsCheckbox =
            controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsAdvanceSettingsCheckbox
        setRepsAdvanceContainer =
            controller.binding?.editExerciseSetsRepsFields?.eeSetsRepsAdvanceContainer

        timeMinsField = controller.binding?.editExerciseTimeFields?.eeTimeMinsEdittext
        timeSecsField = controller.binding?.editExerciseTimeFields?.eeTimeSecsEdittext
        timeHeartRateField = controller.binding?.editExerciseTimeFields?.eeTimeHeartrateEdittext
        timeRepsField = controller.binding?.editExerciseTimeFields?.eeTimeRepsEdittext
        timeRpeField = controller.binding?.editExerciseTimeFields?.editExerciseTimeRpeEdittext

        distanceDistanceField =
            controller.binding?.editExerciseDistanceFields?.eeDistanceDistanceEdittext
        distanceDistanceUnitField =
            controller.binding?.editExerciseDistanceFields?.eeDistanceDistanceUnitEdittext
        distanceRpeField = controller.binding?.editExerciseDistanceFields?.eeDistanceRpeEdittext
        distanceDropdown = controller.binding?.editExerciseDistanceFields?.eeDistanceDropdown
        distanceDropdownArrowBtn =
            controller.binding?.editExerciseDistanceFields?.eeDistanceDropdownArrowBtn

        kcalKcalField = controller.binding?.editExerciseKcalFields?.eeKcalKcalEdittext
        repsRepsField = controller.binding?.editExerciseRepsFields?.eeRepsRepsEdittext

        cirucitRoundsField = controller.binding?.editCircuitFields?.ecRoundsEdittext
        circuitMinsField = controller.binding?.editCircuitFields?.ecMinsEdittext
        circuitSecsField = controller.binding?.editCircuitFields?.ecSecsEdittext

    }

    private fun setTheme() {
        // When the theme manager returns no accent colour, the save button keeps the tint from its
        // layout.
        var accentColor = KIOThemeManager.shared.accentColor()?.toInt()
        accentColor?.let {
            saveBtn?.backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * The circuit request takes priority over the exercise type. For example, with
     * circuitEditRequest true and exerciseType equal to SetsReps.value, only the circuit group is
     * shown. A null circuitEditRequest counts as false. A null exerciseType, or one that matches
     * no KIOSingleExerciseType value, shows no group at all.
     */
    fun setFieldsBasedOnType(exerciseType: Int?, circuitEditRequest: Boolean?) {
        // The circuit instructions from the view model are read here only to be logged, and this
        // method does nothing else with them.
        var editCircuitInstructions = controller.provider?.viewModel?.editCircuitInstructions
        Log.w("editcircuit", "in function: ${editCircuitInstructions}")

        if (circuitEditRequest == true) {
            Log.w("editcircuit", "setFieldsBasedOnType: ")
            typeCircuitInstructions?.root?.visibility = View.VISIBLE
        } else {


            // Matches the raw Int against each type's value in turn, and stops at the first match.
            if (exerciseType != null && exerciseType == KIOSingleExerciseType.SetsReps.value) {
                typeSetsAndRepsFields?.root?.visibility = View.VISIBLE

            } else if (exerciseType != null && exerciseType == KIOSingleExerciseType.Reps.value) {
                typeRepsFields?.root?.visibility = View.VISIBLE
            } else if (exerciseType != null && exerciseType == KIOSingleExerciseType.Time.value) {
                typeTimeFields?.root?.visibility = View.VISIBLE
            } else if (exerciseType != null && exerciseType == KIOSingleExerciseType.Distance.value) {
                typeDistanceFields?.root?.visibility = View.VISIBLE
            } else if (exerciseType != null && exerciseType == KIOSingleExerciseType.Kcal.value) {
                typeKcalFields?.root?.visibility = View.VISIBLE
            }
        }
    }

}

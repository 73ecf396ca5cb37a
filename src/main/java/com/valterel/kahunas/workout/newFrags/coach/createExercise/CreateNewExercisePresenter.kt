/*
 * Gives the create-exercise screen direct references to its views and switches which input group
 * is shown for each exercise type. Construction pulls every view out of the controller's binding
 * once, then tints two buttons with the theme accent. After that, setSelectedExerciseFields shows
 * one type's field group and hides the rest. The controller's binding must already exist when the
 * presenter is built. If it is null, every field stays null and each later call does nothing
 * because of the safe calls.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.button.MaterialButton

/**
 * The controller is read only during construction, so views inflated after that point are never
 * picked up.
 */
class CreateNewExercisePresenter (var controller: CreateNewExerciseFragment) {

    var headerBackButton: ImageButton? = null
    var headerMainTitle: TextView? = null

    var exerciseNameField: EditText? = null
    var exerciseTypeSpinner: Spinner? = null
    var exerciseNotesField: EditText? = null
    var exerciseTagField: MultiAutoCompleteTextView? = null
    var uploadVideoBtn: LinearLayout? = null
    var uploadPhotoBtn: LinearLayout? = null
    var bodypartsRecyclerView: RecyclerView? = null
    var addAnotherBodypart: MaterialButton? = null
    var addExerciseBtn: Button? = null

    var uploadPhotoThumbnailContainer: androidx.constraintlayout.widget.ConstraintLayout? = null
    var uploadVideoThumbnailContainer: androidx.constraintlayout.widget.ConstraintLayout? = null
    var uploadPhotoDeleteBtn: ImageButton? = null
    var uploadVideoDeleteBtn: ImageButton? = null

    /**
     * One binding per exercise type. Only their root views are toggled, while the individual
     * EditText fields below are reached through these same bindings.
     */
    var typeSetsRepsFields: com.valterel.kahunas.databinding.CreateExerciseTypeSetsRepsBinding? = null
    var typeRepsFields: com.valterel.kahunas.databinding.CreateExerciseTypeRepsBinding? = null
    var typeDistanceFields: com.valterel.kahunas.databinding.CreateExerciseTypeDistanceBinding? = null
    var typeKcalFields: com.valterel.kahunas.databinding.CreateExerciseTypeKcalBinding? = null
    var typeTimeFields: com.valterel.kahunas.databinding.CreateExerciseTypeTimeBinding? = null

    /**
     * Although its name says sets/reps, this container comes from the top-level binding, not from
     * the sets/reps group. It is still shown only for the sets/reps type.
     */
    var typeSetsRepsBodypartsContainer: LinearLayout? = null
    var typeSetsRepsAdvanceSettingsContainer: LinearLayout? = null

    /**
     * This checkbox lives inside the sets/reps group, next to
     * typeSetsRepsAdvanceSettingsContainer. Nothing in this class changes that container's
     * visibility.
     */
    var typeSetsRepsAdvanceSetting: AppCompatCheckBox? = null

    var typeSetsRepsSetsField: EditText? = null
    var typeSetsRepsRepsField: EditText? = null
    var typeSetsRepsMinsField: EditText? = null
    var typeSetsRepsSecsField: EditText? = null
    var typeSetsRepsIntensityField: EditText? = null
    var typeSetsRepsRIRField: EditText? = null
    var typeSetsRepsRpeField: EditText? = null
    var typeSetsRepsTempoField: EditText? = null

    var typeDistanceDistanceField: EditText? = null
    var typeDistanceUnitField: EditText? = null
    var typeDistanceRpeField: EditText? = null
    var typeKcalKcalField: EditText? = null
    var typeRepsRepsField: EditText? = null

    var typeTimeMinsField: EditText? = null
    var typeTimeSecsField: EditText? = null
    var typeTimeHeartRateField: EditText? = null
    var typeTimeRepsField: EditText? = null
    var typeTimeRpeField: EditText? = null

    /**
     * initUI must run before setTheme, because setTheme tints addAnotherBodypart and
     * addExerciseBtn and would find them still null otherwise.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {

        // The binding is nullable, so every assignment below yields null when the controller has
        // no binding yet.
        val binding = controller.binding
        exerciseNameField = binding?.ceExerciseNameEditText
        exerciseNotesField = binding?.ceNotesEdittext

        // These fields are nested inside the included type layouts. Each one is null if either the
        // binding or its group binding is null.
        typeSetsRepsSetsField = binding?.ceSetsRepsField?.ceSetsRepsSetsEdittext
        typeSetsRepsRepsField = binding?.ceSetsRepsField?.ceSetsRepsRepsEdittext
        typeSetsRepsMinsField = binding?.ceSetsRepsField?.ceSetsRepsMinsEdittext
        typeSetsRepsSecsField = binding?.ceSetsRepsField?.ceSetsRepsSecsEdittext
        typeSetsRepsIntensityField = binding?.ceSetsRepsField?.ceSetsRepsIntensityEdittext
        typeSetsRepsRIRField = binding?.ceSetsRepsField?.ceSetsRepsRirEdittext
        typeSetsRepsRpeField = binding?.ceSetsRepsField?.ceSetsRepsRpeEdittext
        typeSetsRepsTempoField = binding?.ceSetsRepsField?.ceSetsRepsTempoEdittext
        typeDistanceDistanceField = binding?.ceDistanceField?.ceDistanceDistanceEdittext
        typeDistanceUnitField = binding?.ceDistanceField?.ceDistanceUnitEdittext
        typeDistanceRpeField = binding?.ceDistanceField?.ceDistanceRpeEdittext
        typeKcalKcalField = binding?.ceKcalField?.ceKcalKcalEdittext
        typeRepsRepsField = binding?.ceRepsField?.ceRepsRepsEdittext
        typeTimeMinsField = binding?.ceTimeField?.ceTimeMinsEdittext
        typeTimeSecsField = binding?.ceTimeField?.ceTimeSecsEdittext
        typeTimeHeartRateField = binding?.ceTimeField?.ceTimeHeartRateEdittext
        typeTimeRepsField = binding?.ceTimeField?.ceTimeRepsEdittext
        typeTimeRpeField = binding?.ceTimeField?.ceTimeRpeEdittext
        typeSetsRepsAdvanceSetting = binding?.ceSetsRepsField?.ceSetsRepsAdvanceSettingsCheckbox


        uploadVideoBtn = binding?.ceUploadVideoBtn
        uploadPhotoBtn = binding?.ceUploadPhotoBtn
        addAnotherBodypart = binding?.ceAddAnotherBodypartBtn
        addExerciseBtn = binding?.ceAddExerciseBtn

        exerciseTypeSpinner = binding?.ceExerciseTypeSpinner
        exerciseTagField = binding?.ceTagsEdittext
        bodypartsRecyclerView = binding?.ceBodyPartsRecyclerview

        typeSetsRepsFields = binding?.ceSetsRepsField
        typeRepsFields = binding?.ceRepsField
        typeDistanceFields = binding?.ceDistanceField
        typeKcalFields = binding?.ceKcalField
        typeTimeFields = binding?.ceTimeField
        typeSetsRepsBodypartsContainer = binding?.ceBodyPartsContainer
        typeSetsRepsAdvanceSettingsContainer = binding?.ceSetsRepsField?.ceAdvanceSettingsContainer

        // The back button and title come from the included header layout rather than the root
        // binding.
        headerBackButton = binding?.headerView?.closeBtnBottom
        headerMainTitle = binding?.headerView?.headerMainTitleBottom

        uploadPhotoThumbnailContainer = binding?.uploadPhotoThumbnailContainer
        uploadVideoThumbnailContainer = binding?.uploadVideoThumbnailContainer
        uploadPhotoDeleteBtn = binding?.uploadPhotoDeleteBtn
        uploadVideoDeleteBtn = binding?.uploadVideoDeleteBtn

    }

    private fun setTheme() {
        // When no accent colour is available the block is skipped, and both buttons keep the
        // colours set in their layouts.
        KIOThemeManager.shared.accentColor()?.let { color ->
            val accentColor = color.toInt()
                    // Setting alpha to 20 out of 255 gives a faint tint of about 8 percent
                    // opacity. For example, an accent of 0xFF2196F3 becomes 0x142196F3, while the
                    // text and icon below stay fully opaque.
                    addAnotherBodypart?.setBackgroundColor(ColorUtils.setAlphaComponent(accentColor, 20))
                    addAnotherBodypart?.setTextColor(accentColor)
                    // A single-colour ColorStateList tints the icon the same in pressed, disabled
                    // and every other state.
                    addAnotherBodypart?.iconTint = android.content.res.ColorStateList.valueOf(accentColor)
                    addExerciseBtn?.setBackgroundColor(accentColor)
        }
    }

    /**
     * Positions 0 to 4 map to sets/reps, reps, distance, kcal and time. Any other value leaves
     * every group as it is. GONE is used instead of INVISIBLE so hidden groups take no layout
     * space. For example, position 2 shows only the distance group and hides the other four groups
     * and the body-parts container.
     */
    fun setSelectedExerciseFields(position: Int) {
        when (position) {
            0 -> {
                typeSetsRepsFields?.root?.visibility = View.VISIBLE
                // Only this branch shows the body-parts container. Every other branch hides it, so
                // switching away from sets/reps always removes it.
                typeSetsRepsBodypartsContainer?.visibility = View.VISIBLE

                typeRepsFields?.root?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
            1 -> {
                typeRepsFields?.root?.visibility = View.VISIBLE

                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
            2 -> {
                typeDistanceFields?.root?.visibility = View.VISIBLE

                typeRepsFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
            }
            3 -> {
                typeKcalFields?.root?.visibility = View.VISIBLE

                typeRepsFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
            4 -> {
                typeTimeFields?.root?.visibility = View.VISIBLE

                typeKcalFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeRepsFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
        }
    }
}

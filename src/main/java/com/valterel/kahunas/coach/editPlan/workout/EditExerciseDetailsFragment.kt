/*
 * Lets a coach edit one exercise's fields in a form and hand the result back to the previous
 * screen. When the view is created, the fragment gets its view model. Only if that view model
 * holds no exercise yet, it fills it from a JSON "exercise" argument or a blank exercise. setData
 * then copies the exercise into the inputs, and setTheme applies the accent color. Saving writes
 * every input back into that same exercise and wraps it with the position arguments in an
 * EditExerciseResult. It then stores that as JSON in the previous back stack entry's saved state
 * and navigates up.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditExerciseDetailsBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.google.gson.Gson

class EditExerciseDetailsFragment : BaseFragment<FragmentEditExerciseDetailsBinding>(FragmentEditExerciseDetailsBinding::inflate) {

    companion object {
        /**
         * Key under which the previous screen must read the JSON result from its savedStateHandle.
         */
        const val RESULT_FROM_EDIT_EXERCISE = "RESULT_FROM_EDIT_EXERCISE"
    }

    private lateinit var viewModel: EditExerciseDetailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[EditExerciseDetailsViewModel::class.java]

        // Because of this check, a view model that outlived the view keeps its edited exercise
        // instead of being reset from the arguments.
        if (viewModel.exercise == null) {
            // Without an "exercise" argument, the form starts from an empty KIOExercise.
            viewModel.exercise = if (arguments?.get("exercise") != null) {
                val gson = Gson()
                gson.fromJson(arguments?.getString("exercise"), KIOExercise::class.java)
            } else {
                KIOExercise()
            }
        }


        setData()
        setTheme()

        binding?.cancelButton?.setOnClickListener {
            // Cancelling stores no result, so the previous screen finds nothing new under the
            // result key.
            activity?.onBackPressed()
        }

        binding?.addButton?.setOnClickListener {
            savePressed()
        }
    }

    fun savePressed() {
        // Only the title is required; every other field is saved as typed, including empty
        // strings.
        if (binding?.titleInputText?.text.isNullOrEmpty()) {
            binding?.titleInputText?.error = getString(R.string.field_is_required)
        } else {
            // The title goes into both exercises and name, matching setData, which shows exercises
            // first and falls back to name.
            viewModel.exercise?.exercises = binding?.titleInputText?.text.toString()
            viewModel.exercise?.name = binding?.titleInputText?.text.toString()
            viewModel.exercise?.sets = binding?.setsInputText?.text.toString()
            viewModel.exercise?.reps = binding?.repsInputText?.text.toString()
            viewModel.exercise?.rir = binding?.rirInputText?.text.toString()
            viewModel.exercise?.rest_period = binding?.restInputText?.text.toString()
            viewModel.exercise?.intensity = binding?.intensityInputText?.text.toString()
            viewModel.exercise?.rpe = binding?.rpeInputText?.text.toString()
            viewModel.exercise?.tempo = binding?.tempoInputText?.text.toString()
            viewModel.exercise?.notes = binding?.notesInputText?.text.toString()

            // Hand the edited exercise back to the previous screen as JSON
            viewModel.exercise?.let {
                // Bundle.getInt returns 0 for a missing key, so the positions below are null only
                // when there are no arguments at all.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    RESULT_FROM_EDIT_EXERCISE,
                    Gson().toJson(
                        EditExerciseResult(
                            exercise = it,
                            topPosition = arguments?.getInt("topPosition"),
                            position = arguments?.getInt("position"),
                            destination = arguments?.getInt("destination")
                        )
                    )
                )
            }

            // This runs after the result is set, so the previous entry already holds it when it
            // becomes visible again.
            findNavController().navigateUp()
        }
    }

    fun setData() {
        // Example: exercises null and name "Squat" shows "Squat"; if both are null, the field is
        // empty.
        binding?.titleInputText?.setText(viewModel.exercise?.exercises ?: viewModel.exercise?.name ?: "")
        binding?.setsInputText?.setText(viewModel.exercise?.sets ?: "")
        binding?.repsInputText?.setText(viewModel.exercise?.reps ?: "")
        binding?.rirInputText?.setText(viewModel.exercise?.rir ?: "")
        binding?.restInputText?.setText(viewModel.exercise?.rest_period ?: "")
        binding?.intensityInputText?.setText(viewModel.exercise?.intensity ?: "")
        binding?.rpeInputText?.setText(viewModel.exercise?.rpe ?: "")
        binding?.tempoInputText?.setText(viewModel.exercise?.tempo ?: "")
        binding?.notesInputText?.setText(viewModel.exercise?.notes ?: "")
    }

    fun setTheme() {
        // With no accent color, the whole block is skipped and the layout's default colors remain.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.cancelButton?.setTextColor(it)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(it)
            binding?.titleInputText?.setCursorColor(requireContext(), it)
            binding?.setsInputText?.setCursorColor(requireContext(), it)
            binding?.repsInputText?.setCursorColor(requireContext(), it)
            binding?.rirInputText?.setCursorColor(requireContext(), it)
            binding?.restInputText?.setCursorColor(requireContext(), it)
            binding?.intensityInputText?.setCursorColor(requireContext(), it)
            binding?.rpeInputText?.setCursorColor(requireContext(), it)
            binding?.tempoInputText?.setCursorColor(requireContext(), it)
            binding?.notesInputText?.setCursorColor(requireContext(), it)
        }
    }

}

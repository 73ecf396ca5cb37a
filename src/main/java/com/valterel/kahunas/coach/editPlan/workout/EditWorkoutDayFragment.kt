/*
 * Edits one day of a workout plan shown as a page. It fills the views with the day's name, notes
 * and exercises, writes each edit straight into workoutDay and reports it through changeCallback
 * with the page position. Adding, editing and reordering exercises happen on screens opened
 * through the top navigation controller. Their results come back through the saved state handle of
 * the current back stack entry, tagged with a destination that must match pagePosition.
 * onViewCreated calls setData before initTargets, so the first setText calls run before the text
 * watchers exist and report nothing.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayBinding
import com.valterel.kahunas.logWorkout.addExercise.ExerciseChangeResult
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.workout.ExercisesAdapter
import com.google.gson.Gson

/**
 * workoutDay is edited in place, and changeCallback receives that same object. A null day with
 * true means the day should be deleted.
 */
class EditWorkoutDayFragment(var workoutDay: KIOWorkout? = null, var workoutPlan: KIOWorkoutPlan? = null, var changeCallback: ((workoutDay: KIOWorkout?, position: Int, event: Boolean) -> Unit)?, var pagePosition: Int) : BaseFragment<FragmentEditWorkoutDayBinding>(EditWorkoutDayFragmentClosure) {

    var viewModel: EditWorkoutDayViewModel? = null
    /**
     * Built once with the fragment, so the adapter and its callbacks outlive any rebuilt view.
     */
    val adapter = ExercisesAdapter(isCoach = true, currentPosition = pagePosition)
    /**
     * Holds the result LiveData objects this page already observes. HashSet.add returns false for
     * one seen before, so takeIf drops it.
     */
    private val observedResults = HashSet<LiveData<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model gets the day and plan when they are non-null, but the code below keeps
        // reading and changing the fields, not the view model.
        viewModel = ViewModelProvider(this)[EditWorkoutDayViewModel::class.java]
        workoutDay?.let { viewModel?.currentWorkoutDay?.value = it }
        workoutPlan?.let { viewModel?.currentWorkoutPlan?.value = it }
        binding?.recyclerView?.adapter = adapter

        setTheme()
        setData()
        initTargets()
        initHandlers()
    }

    fun initTargets() {
        binding?.addItemButton?.setOnClickListener {
            // The page position travels as destination so the added exercise comes back to this
            // page.
            context?.getActivity()?.topNavController()?.navigateTo(R.id.addExerciseFragment, bundleOf("destination" to pagePosition))
        }
        binding?.deleteDayButton?.setOnClickListener {
            // Confirming reports a null day with true for this page.
            activity?.showAlert(title = "Delete this day", positiveTitle = "Delete", positiveCallback = { dialog, which ->
                dialog.dismiss()
                changeCallback?.invoke(null, pagePosition, true)
            }, negativeTitle = "Cancel", negativeCallback = { dialog, which -> dialog.dismiss() })
        }
        binding?.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each text change stores the name and reports with false. Losing focus below
                // reports the same day with true.
                workoutDay?.name = s.toString()
                changeCallback?.invoke(workoutDay, pagePosition, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.titleInputText?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                activity?.let { activity ->
                    activity.closeSoftKeyboard(binding?.titleInputText)
                }

                changeCallback?.invoke(workoutDay, pagePosition, true)
            }
        }

        binding?.notesInputText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Line breaks are stored as <br>, so "a\nb" becomes "a<br>b". setData turns them
                // back into lines through Html.fromHtml.
                workoutDay?.additional_note = s.toString().replace("\n", "<br>")
                changeCallback?.invoke(workoutDay, pagePosition, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    fun initHandlers() {
        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        // Each result LiveData is observed once per page, however often the page view is rebuilt.
        savedStateHandle?.getLiveData<Pair<ArrayList<KIOExercise>, Int?>>("RESULT_FROM_REORDER_EXERCISES")?.takeIf { observedResults.add(it) }?.let {
            // The observer is tied to the back stack entry's lifecycle, not the view's, so it
            // stays active across view rebuilds.
            it.observe(currentBackStackEntry!!) { result ->
                savedStateHandle.remove<Any>("RESULT_FROM_REORDER_EXERCISES")

                try {
                    // Each page observing this key gets the result, so any page whose position
                    // differs ignores it.
                    if (result.second != pagePosition) {
                        return@observe
                    }
                    workoutDay?.exercises_list = result.first
                    changeCallback?.invoke(workoutDay, pagePosition, false)
                    adapter.updateItems(workoutDay?.exercises_list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        savedStateHandle?.getLiveData<String>("RESULT_FROM_ADD_EXERCISE")?.takeIf { observedResults.add(it) }?.let {
            it.observe(currentBackStackEntry!!) { result ->
                savedStateHandle.remove<Any>("RESULT_FROM_ADD_EXERCISE")

                try {
                    val result = Gson().fromJson(result, ExerciseChangeResult::class.java)
                    if (result.destination != pagePosition) {
                        return@observe
                    }
                    if (workoutDay?.exercises_list == null) {
                        workoutDay?.exercises_list = arrayListOf()
                    }

                    val topPosition: Int
                    var position = 0
                    // A valid index makes the new exercise a sub-exercise. For example, with 3
                    // exercises and topPosition 1, it joins item 1. A null, -1 or out-of-range
                    // topPosition appends it instead.
                    if (result.topPosition != null && result.topPosition != -1 && (workoutDay?.exercises_list?.size ?: 0) > (result.topPosition ?: 0)) {
                        val exercise = result.exercise
                        if (exercise != null) {
                            (workoutDay?.exercises_list?.get(result.topPosition!!))?.addSubExercise(exercise)
                            topPosition = result.topPosition!!
                            // Sub-exercise positions are 1-based, so the new one sits at the list size
                            position = workoutDay?.exercises_list?.get(result.topPosition!!)?.sub_exercise?.size ?: 0
                        } else {
                            // With no exercise, nothing is added, both positions stay 0, and no
                            // details screen opens.
                            topPosition = 0
                        }
                    } else {
                        result.exercise?.let {
                            workoutDay?.exercises_list?.add(it)
                        }
                        // The appended exercise is last. With 4 items after the add, topPosition
                        // is 3 and position stays 0.
                        topPosition = (workoutDay?.exercises_list?.size ?: 1) - 1
                    }

                    // The destination matched pagePosition above, so the change is reported for
                    // this page.
                    changeCallback?.invoke(workoutDay, result.destination ?: position, false)
                    adapter.updateItems(workoutDay?.exercises_list)
                    // Opens the details editor for the new exercise at the coordinates worked out
                    // above.
                    result.exercise?.let { editExerciseDetails(it, topPosition, position) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        savedStateHandle?.getLiveData<String>("RESULT_FROM_EDIT_EXERCISE")?.takeIf { observedResults.add(it) }?.let {
            it.observe(currentBackStackEntry!!) { result ->
                savedStateHandle.remove<Any>("RESULT_FROM_EDIT_EXERCISE")

                try {
                    val result = Gson().fromJson(result, EditExerciseResult::class.java)
                    if (result.destination != pagePosition) {
                        return@observe
                    }
                    if (workoutDay?.exercises_list == null) {
                        workoutDay?.exercises_list = arrayListOf()
                    }
                    val topPosition = result.topPosition ?: 0
                    val position = result.position ?: 0
                    result.exercise?.let {
                        // Keeps the old top-level exercise's children so they can move to its
                        // replacement.
                        val savedChildrenOfChanged = workoutDay?.exercises_list?.get(result.topPosition!!)?.sub_exercise
                        // Position 0 means the top-level exercise. Any other position p replaces
                        // sub-exercise index p-1, so position 2 replaces index 1.
                        if (result.position == null || result.position != 0) {
                            workoutDay?.exercises_list?.get(result.topPosition!!)?.sub_exercise?.set(position - 1, it)
                        } else {
                            // The replacement takes the old children, so its sub-exercises survive
                            // the swap.
                            it.sub_exercise = savedChildrenOfChanged
                            workoutDay?.exercises_list?.set(topPosition, it)
                        }
                    }

                    changeCallback?.invoke(workoutDay, result.destination ?: position, false)
                    adapter.updateItems(workoutDay?.exercises_list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Gets the exercise as a pair of top index and sub position, and deletes only after the
        // user confirms.
        adapter.setDeleteExercise {
            activity?.showAlert(title = "", message = "Delete exercise?", positiveTitle = "Delete", positiveCallback = { dialog, which ->
                deleteExercise(it)
                dialog.dismiss()
            }, negativeTitle = "Cancel", negativeCallback = { dialog, which -> dialog.dismiss() })
        }
        adapter.setReorderCallback {
            // The reorder screen gets the whole day as JSON plus this page's position. Its result
            // is handled by the first observer above.
            context?.getActivity()?.topNavController()?.navigateTo(R.id.reorderExercisesFragment, Bundle().apply {
                putString("workout", Gson().toJson(workoutDay))
                putInt("destination", pagePosition)
            })
        }

        adapter.setClickCallback { exercise, topPosition, position ->
            editExerciseDetails(exercise, topPosition, position)
        }
    }

    fun setTheme() {
        // Theming is applied only when the theme manager gives an accent color.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.addItemButton?.setBackgroundColor(it)
            binding?.titleInputText?.setCursorColor(requireContext(), it)
            binding?.notesInputText?.setCursorColor(requireContext(), it)
        }
    }

    private fun setData() {
        adapter.updateItems(workoutDay?.exercises_list)
        binding?.titleInputText?.setText(workoutDay?.name ?: "")
        // Stored notes are HTML. Raw newlines are also turned into <br> so they still show as line
        // breaks.
        binding?.notesInputText?.setText(Html.fromHtml((workoutDay?.additional_note ?: "").replace("\n", "<br>")))
    }

    private fun deleteExercise(exercisePosition: Pair<Int, Int>) {
        // A positive second value points at sub-exercise index second-1 under the exercise at
        // first.
        if (exercisePosition.second > 0) {
            workoutDay?.exercises_list?.get(exercisePosition.first)?.sub_exercise?.removeAt(exercisePosition.second - 1)
        } else {
            val movedExercise = workoutDay?.exercises_list?.get(exercisePosition.first)
            // Deleting a top-level exercise that has children moves its first child into its
            // place, and that child takes the remaining children. For example, A with [B, C]
            // becomes B with [C].
            if (movedExercise?.sub_exercise?.isNotEmpty() == true) {
                movedExercise.sub_exercise?.removeFirstOrNull()?.let {
                    it.sub_exercise = movedExercise.sub_exercise
                    workoutDay?.exercises_list?.set(exercisePosition.first, it)
                }
            } else {
                // A top-level exercise with no children is removed from the list.
                workoutDay?.exercises_list?.removeAt(exercisePosition.first)
            }
        }
        // The day is reported with false, and the adapter then gets the changed list.
        changeCallback?.invoke(workoutDay, pagePosition, false)
        adapter.updateItems(workoutDay?.exercises_list)
    }

    private fun editExerciseDetails(exercise: KIOExercise, topPosition: Int, position: Int) {
        // Passes the exercise as JSON with its coordinates and this page's position. The edit
        // result comes back to the third observer, which uses them to find the slot.
        context?.getActivity()?.topNavController()?.navigateTo(R.id.editExerciseDetailsFragment, Bundle().apply {
            putString("exercise", Gson().toJson(exercise))
            putInt("topPosition", topPosition)
            putInt("position", position)
            putInt("destination", pagePosition)
        })
    }
}

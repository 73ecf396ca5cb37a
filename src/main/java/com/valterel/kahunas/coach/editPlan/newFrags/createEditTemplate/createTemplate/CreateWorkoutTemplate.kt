/*
 * Builds or edits one workout day template by routing exercise picks from child screens into a
 * provider. onAttach registers a listener on the parent fragment manager that gives callbacks to
 * the exercise bottom sheet and the instructions editor as they attach. Those callbacks add
 * exercises to the provider's multi-select list, remove them by uuid, commit the list as a super
 * set, add single exercises, or pass on edited instructions. onViewCreated seeds the ViewModel
 * from arguments and then creates the provider, so callbacks that arrive before then see a null
 * provider and do nothing.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.databinding.FragmentCreateWorkoutTemplateBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditExerciseInstructionsFragment
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditInstructionsListener
import com.google.gson.Gson

class CreateWorkoutTemplate : BaseFragment<FragmentCreateWorkoutTemplateBinding>(
    FragmentCreateWorkoutTemplateBinding::inflate
) {

    var viewModel: CreateWorkoutTemplateViewModel? = null
    var provider: CreateWorkoutTemplateProvider? = null
    /**
     * Kept so onDetach can unregister the exact listener instance that onAttach added.
     */
    private var attachListener: FragmentOnAttachListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fires for every fragment attached to the parent manager, so each branch filters by type.
        val listener = FragmentOnAttachListener { fragmentManager,fragment->
            if (fragment is ExercisesBottomSheet){
                fragment.setAddExerciseCallback(object :EditDetailedPlanExerciseListener{
                    override fun addSingleExercise(exercise: KIOExercise?, section: String?) {
                    }

                    // Removes the exercise with the same uuid from the multi-select list
                    override fun addMultipleExercises(exercise: KIOExercise?) {
                        if (exercise!=null){

                            // firstOrNull means only the first entry with a matching uuid is
                            // removed, even if duplicates were added.
                            this@CreateWorkoutTemplate.provider?.multiSelectList?.firstOrNull { it?.uuid==exercise.uuid }
                                ?.let {
                                    this@CreateWorkoutTemplate.provider?.multiSelectList?.remove(
                                        element = it
                                    )
                                }


                        }
                    }

                    override fun addMultipleExercisesToDay() {
                        // Commits the whole multi-select list built up through the instructions
                        // fragment's addMultipleExercises.
                        provider?.addSuperSetToDay(this@CreateWorkoutTemplate.provider?.multiSelectList)
                    }

                })
            }


            if(fragment is EditExerciseInstructionsFragment){
                fragment.addExerciseCallback = (object :EditDetailedPlanExerciseListener{
                    override fun addSingleExercise(exercise: KIOExercise?, section: String?) {
                        provider?.addSingleExerciseToDay(exercise, section)
                    }

                    override fun addMultipleExercises(exercise: KIOExercise?) {
                        if (exercise!=null){
                            // Null exercises are skipped, but duplicates are not checked, so the
                            // same exercise can be added twice.
                            this@CreateWorkoutTemplate.provider?.multiSelectList?.add(exercise)
                        }
                    }

                    override fun addMultipleExercisesToDay() {

                    }
                })

                fragment.editInstructonsCallback = (object :EditInstructionsListener{
                    override fun onGotNewInstructions(
                        newEX: KIOExercise?,
                        selectedAdapterList: String?,
                        mainPos: Int?,
                        internalPos: Int?) {

                        // Positions and the list tag pass through unchanged, and the provider
                        // decides where the new instructions go.
                        this@CreateWorkoutTemplate.provider?.addNewInstructions(newEX,mainPos,internalPos,selectedAdapterList)
                    }

                })
            }

        }
        attachListener = listener
        parentFragmentManager.addFragmentOnAttachListener(listener)
    }

    override fun onDetach() {
        // Without removal the parent manager would keep a listener that holds this fragment after
        // it detaches.
        attachListener?.let { parentFragmentManager.removeFragmentOnAttachListener(it) }
        attachListener = null
        super.onDetach()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[CreateWorkoutTemplateViewModel::class.java]

        // A retained ViewModel already has a day after a configuration change, so arguments are
        // read only on first creation.
        if (viewModel?.currentWorkoutDay==null){
            arguments?.let {
                viewModel?.isEditRequest = it.getBoolean("editRequest")
                // A new request starts with an empty WorkoutDay, while an edit request leaves it
                // null until currentTemplate supplies one.
                if (viewModel?.isEditRequest==false){
                    viewModel?.currentWorkoutDay = WorkoutDay()
                }
            }
            arguments?.let {
                viewModel?.gotTemplate = it.getBoolean("gotTemplate")
            }
            arguments?.let {
                // Runs after the editRequest block, so a serialized template replaces the empty
                // day even when editRequest is false.
                it.getString("currentTemplate")?.let { it1 ->
                    viewModel?.currentWorkoutDay = Gson().fromJson(it1,WorkoutDay::class.java)
                }
            }
            arguments?.let {
                it.getString("uuid")?.let { it1 ->
                    viewModel?.editPlanUUID = it1
                }
            }
        }

        // Created only after the ViewModel is set up, since the provider receives it.
        provider = CreateWorkoutTemplateProvider(this,viewModel)

    }
}

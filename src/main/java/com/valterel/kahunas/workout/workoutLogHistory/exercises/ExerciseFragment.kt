/*
 * Builds an exercise list fragment and moves its launch options into an ExerciseViewModel.
 * newInstance stores the non-null swap options in the argument Bundle. onViewCreated creates the
 * ViewModel and copies the user and the flags and swap values from the arguments into it. Only
 * after that does it build ExerciseProvider, so the provider receives a ViewModel whose state is
 * already filled in. setUser must therefore be called before the view is created.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentExercisesBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ExerciseFragment : BaseFragment<FragmentExercisesBinding>(FragmentExercisesBinding::inflate) {
    companion object {

        /**
         * Null parameters are left out of the Bundle rather than stored as defaults. For example,
         * newInstance(swapExercise = true) yields a Bundle holding only "swapexercise", so the
         * other swap fields keep their ViewModel values.
         */
        fun newInstance(
            searchByTags: Boolean? = null,
            swapExercise: Boolean? = null,
            swapMainType: Int? = null,
            swapMainPosition: Int? = null,
            swapInternalPosition: Int? = null,
            exerciseUUID: String? = null
        ): ExerciseFragment {
            val fragment = ExerciseFragment()
            val argument = Bundle()

            searchByTags?.let { argument.putBoolean("swapByTag", it) }
            swapExercise?.let { argument.putBoolean("swapexercise", it) }
            swapMainType?.let { argument.putInt("maintype", it) }
            swapMainPosition?.let { argument.putInt("mainposition", it) }
            swapInternalPosition?.let { argument.putInt("internalposition", it) }
            exerciseUUID?.let { argument.putString("exerciseUUID", it) }

            fragment.arguments = argument
            return fragment
        }
    }


    interface FragmentVisibilityCallback {
        fun hideFragment()
        fun showFragment()
    }

    /**
     * This stays null until onViewCreated runs, so code that reads it earlier sees null.
     */
    var viewModel: ExerciseViewModel? = null
    private var provider: ExerciseProvider? = null
    private var user: KIOUser? = null

    var visibilityCallback: FragmentVisibilityCallback? = null

    /**
     * The user is only held here and is copied into the ViewModel once, in onViewCreated. A call
     * made after that point does not reach the ViewModel.
     */
    fun setUser(user_: KIOUser) {
        this.user = user_
    }

    fun setCallback(callback: FragmentVisibilityCallback) {
        visibilityCallback = callback
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing the fragment as the owner scopes the ViewModel to this fragment, so it outlives
        // configuration changes of the fragment.
        viewModel = ViewModelProvider(this)[ExerciseViewModel::class.java]
        viewModel?.currentUser = user

        // Bundle.getBoolean returns false for an absent key, and newInstance writes none of the
        // keys read in this run of blocks. These flags are therefore false unless another caller
        // puts them into the arguments.
        arguments?.let {
            viewModel?.addExerciseToList = it.getBoolean("addtolist")
        }

        arguments?.getString("listsection")?.let {
            viewModel?.addExerciseSection = it
        }

        arguments?.let {
            viewModel?.showHeader = it.getBoolean("showheader")
        }

        arguments?.let {
            viewModel?.requestFromAddExercise = it.getBoolean("requestfromaddexercise")
        }

        arguments?.let {
            viewModel?.showDropdown = it.getBoolean("showdropdown")
        }
        arguments?.let {
            viewModel?.disbaleItemClick = it.getBoolean("disabelitemclick")
        }
        arguments?.let {
            viewModel?.enableMultiSelect = it.getBoolean("multiselect")
        }

        arguments?.getString("")

        initParamsForSwapExercise()

        // The provider is built after both argument passes so that it gets the filled-in
        // ViewModel.
        provider = ExerciseProvider(this, viewModel)
    }

    /**
     * Each value is copied only when its key is present. This way an absent key cannot overwrite a
     * ViewModel value with the getBoolean or getInt default of false or 0.
     */
    private fun initParamsForSwapExercise() {
        arguments?.let {
            if (it.containsKey("swapByTag")) {
                viewModel?.searchByTags = it.getBoolean("swapByTag")
            }
        }

        arguments?.let {
            if (it.containsKey("swapexercise")) {
                viewModel?.swapExercise = it.getBoolean("swapexercise")
            }
        }

        arguments?.let {
            if (it.containsKey("maintype")) {
                viewModel?.swapMainType = it.getInt("maintype")
            }
        }

        arguments?.let {
            if (it.containsKey("mainposition")) {
                viewModel?.swapMainPosition = it.getInt("mainposition")
            }
        }

        arguments?.let {
            if (it.containsKey("internalposition")) {
                viewModel?.swapInternalPosition = it.getInt("internalposition")
            }
        }

        arguments?.let {
            if (it.containsKey("exerciseUUID")) {
                viewModel?.swapExerciseUUID = it.getString("exerciseUUID")
            }
        }
    }
}

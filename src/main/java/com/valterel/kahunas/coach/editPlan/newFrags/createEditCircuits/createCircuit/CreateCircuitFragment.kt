/*
 * Reads the values the previous screen passed as arguments into a fragment-scoped
 * CreateCircuitViewModel, then builds a CreateCircuitProvider from this fragment and that
 * ViewModel. Each argument is optional, and an absent one leaves its ViewModel property untouched
 * or at the Bundle default. The provider is created last so it sees every value already set.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateCircuitBinding
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CreateCircuitFragment : BaseFragment<FragmentCreateCircuitBinding>(FragmentCreateCircuitBinding::inflate)
 {


    var provider : CreateCircuitProvider? = null
    var viewModel : CreateCircuitViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to this fragment keeps the same ViewModel across configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this).get(CreateCircuitViewModel::class.java)

        /* Getting Edit Request true or false from Pre screen */
        arguments?. let {
            // getBoolean returns false when the key is missing.
            val editRequest = it.getBoolean("isEditRequest")
            viewModel?.isEditRequest = editRequest
        }

        /* setting circuit UUID from Pre Screen */
        arguments?.getString("circuituuid")?. let {
            viewModel?.circuitUUID = it
        }

        /* Recieving Exercise List For Particular Circuit and Converting it to ArrayList (WorkoutExercise) */
        arguments?.getString("circuit")?. let {
            // The TypeToken keeps the element type that erasure would drop, so Gson builds
            // WorkoutExercise items.
            val type = object : TypeToken<ArrayList<WorkoutExercise>>() {}.type
            val exerciseList = Gson().fromJson<ArrayList<WorkoutExercise>>(it, type)
            // This flag is raised only when a circuit JSON string was passed.
            viewModel?.editInstructionsRequest = true
            viewModel?.exerciseList = exerciseList
        }
        /* Instructions Position of Circuit */
        arguments?.let {
            // getInt returns 0 when "circuitPos" is missing, so the position defaults to the first
            // entry.
            val instructionsPos = it.getInt("circuitPos")
            viewModel?.editInstructionsPosition = instructionsPos
        }

        provider = CreateCircuitProvider(this, viewModel)
    }

}

package com.valterel.kahunas.workout.alternatePlans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAlternateWorkoutPlansBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class AlternateWorkoutPlansFragment : BaseFragment<FragmentAlternateWorkoutPlansBinding>(FragmentAlternateWorkoutPlansBinding::inflate) {
    private var provider: AlternateWorkoutPlansProvider? = null
    lateinit var viewModel: AlternateWorkoutPlansViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AlternateWorkoutPlansViewModel::class.java]
        viewModel.apply {
            // A missing "user" argument gives Gson a null string, which yields a null currentUser
            // and leaves plansList unseeded. The user is parsed once, so the plans assigned or removed
            // here stay on it when the view is built again.
            currentUser = currentUser ?: Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
            // The shared plans list is only seeded from the user when nothing is held yet
            if (AlternateWorkoutPlansViewModel.plansList == null) {
                // plansList is shared on the view model class, so a list kept from an earlier
                // screen is reused instead of the one on currentUser. It is a copy, so a plan added
                // to it differs from the user's plans until it is assigned.
                AlternateWorkoutPlansViewModel.plansList = currentUser?.workout_plans?.let { ArrayList(it) }
            }
        }
        // The provider is built after plansList is seeded, so it can read the list from the start.
        provider = AlternateWorkoutPlansProvider(this, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume shows plan changes made on screens opened from here.
        provider?.refreshList()
    }

    override fun onDestroy() {
        // The provider clears the list before the fragment is torn down, so the next screen seeds
        // a fresh list from its user.
        provider?.emptyList()
        super.onDestroy()
    }
}

/*
 * Copies the navigation arguments into a PlansListViewModel and then hands both the fragment and
 * the view model to PlansListProvider. Every field is written to the view model before the
 * provider is created, so the provider starts with the type, addToList and assignToUser values
 * already set.
 */
package com.valterel.kahunas.coach.plans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class PlansListFragment : BaseFragment<FragmentPlansListBinding>(FragmentPlansListBinding::inflate) {
    lateinit var viewModel: PlansListViewModel

    private var provider: PlansListProvider? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(PlansListViewModel::class.java)
        // A missing or non-Section argument leaves type null instead of throwing, because the cast
        // is safe.
        viewModel.type = arguments?.getSerializable("plansSection") as? Section
        // Only the key's presence matters; its value is never read.
        if (arguments?.containsKey("addtolist") == true) {
            viewModel.addToList = true
        }
        if (arguments?.containsKey("assignToUser") == true) {
            // assignToUser arrives as a JSON string; if parsing throws, the error is printed and
            // assignToUser keeps whatever value it had.
            try {
                val gson = Gson()
                viewModel.assignToUser = gson.fromJson(
                    arguments?.getString("assignToUser"),
                    KIOUser::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        provider = PlansListProvider(this, viewModel)
    }
}

/*
 * Shows the shopping list screen. It decodes the diet plan passed as JSON in its arguments, stores
 * it on a view model and hands both to a ShoppingListProvider. Back presses are intercepted while
 * the fragment lives. While ShoppingListProvider.isNextClicked is set, back goes to the provider.
 * Otherwise the top navigation controller pops.
 */
package com.valterel.kahunas.diet.shoppingList

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentShoppingListBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.google.gson.Gson

class ShoppingListFragment :
    BaseFragment<FragmentShoppingListBinding>(FragmentShoppingListBinding::inflate) {

    private lateinit var viewModel: ShoppingListViewModel
    private var provider: ShoppingListProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered as lifecycle owner, so the callback only runs while the
        // fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Callback which is invoked when the back pressed.
                    if (ShoppingListProvider.isNextClicked) {
                        // The provider is only set in onViewCreated, so before that this branch
                        // does nothing.
                        provider?.backPressed()
                    } else {
                        context?.getActivity()?.topNavController()?.popBackStack()
                    }
                }
            }
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ShoppingListViewModel::class.java]
        // requireArguments throws when no arguments were set. A missing "dietplan" key yields null
        // JSON, which Gson turns into a null plan.
        val dietPlanJson = requireArguments().getString("dietplan")
        val dietPlan = Gson().fromJson(dietPlanJson, KIODietPlan::class.java)
        viewModel.currentDietPlan = dietPlan

        // The provider is built last so that it sees the plan already stored on the view model.
        provider = ShoppingListProvider(this, viewModel)
    }
}

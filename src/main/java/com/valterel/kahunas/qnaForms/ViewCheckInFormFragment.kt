/*
 * Sets up the screen that shows one check-in or Q&A form. It fills a view model from the fragment
 * arguments, then hands that view model to a provider, which wires up the header and the list and
 * fetches a fresh copy of the form.
 */
package com.valterel.kahunas.qnaForms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewCheckInFormBinding
import com.valterel.kahunas.databinding.HeaderViewBinding
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewCheckInFormFragment: BaseFragment<FragmentViewCheckInFormBinding>(FragmentViewCheckInFormBinding::inflate) {

    lateinit var viewModel: ViewCheckInFormViewModel
    lateinit var headerViewBinding: HeaderViewBinding
    var provider: ViewCheckInFormProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // headerViewBinding is assigned first because the presenter built inside the provider
        // reads it right away; if the header binding is null, nothing here runs and no provider is
        // created.
        binding?.headerView?.let {
            headerViewBinding = it

            viewModel = ViewModelProvider(this).get(ViewCheckInFormViewModel::class.java)
            // The argument JSON gives the first form to show; if the argument is missing, Gson
            // returns null and the value stays null.
            viewModel.currentCheckIn.value = Gson().fromJson(
                arguments?.getString("checkInForm"), KIOCheckInForm::class.java)

            // A missing or non-Section argument leaves type null, so loadData sends no request.
            viewModel.type = arguments?.getSerializable("plansSection") as? Section



            provider = ViewCheckInFormProvider(this@ViewCheckInFormFragment, viewModel)
        }
    }

}

/*
 * Connects the view model to the screen and to the network. Construction builds the presenter,
 * hooks up the back button and a LiveData observer, then asks the server for the form. Each parsed
 * response replaces currentCheckIn, and the observer turns that into a new title and field list.
 * The presenter is created first so that it exists before the observer can call it.
 */
package com.valterel.kahunas.qnaForms

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewCheckInFormProvider(
    var controller: ViewCheckInFormFragment,
    var viewModel: ViewCheckInFormViewModel
) {
    private var presenter: ViewCheckInFormPresenter? = null

    init {
        presenter = ViewCheckInFormPresenter(controller)
        initTargets()
        loadData()
    }

    private fun initTargets() {

        controller.headerViewBinding.backButton.setOnClickListener {
            // With no context or no activity, the back button does nothing.
            controller.context?.let { context -> Extensions.getActivity(context) }?.let {
                Extensions.topNavController(it)?.popBackStack()
            }
        }




        // Tying the observer to the view lifecycle stops updates once the view is destroyed; the
        // form already set from the arguments reaches the observer once the view is started.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) {
            presenter?.setTitle(viewModel.currentCheckIn.value?.title ?: "")
            presenter?.updateItems(newArray = it?.fieldsDescription)
        }
    }

    fun loadData () {
        // Without a uuid no request is made, and the form from the arguments stays on screen.
        viewModel.currentCheckIn.value?.uuid?.let { uuid ->
            val cb = object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        viewModel.currentCheckIn.value = Gson().fromJson(response?.data?.asJsonObject, KIOCheckInForm::class.java)
                    } catch (ex: Exception) {
                        // A response that cannot be parsed is only logged, and the previous form
                        // stays shown.
                        ex.printStackTrace()
                    }
                }
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // "not found" errors are not shown to the user
                    if (!(message ?: "").contains("found", ignoreCase = true)) {
                        controller.activity?.let { Extensions.showFailureMessage(it, message)}
                    }
                }
            }

            // Only the CheckIns and QnA sections choose an endpoint; any other section, or null,
            // sends nothing.
            if (viewModel.type == Section.CheckIns) {
                ApiClient.viewCheckInForm(uuid, cb)
            } else if (viewModel.type == Section.QnA) {
                ApiClient.viewQnAForm(uuid, cb)
            }
        }
    }
}

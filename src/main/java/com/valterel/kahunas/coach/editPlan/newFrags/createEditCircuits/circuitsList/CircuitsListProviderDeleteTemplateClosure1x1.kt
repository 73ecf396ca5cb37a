/*
 * Handles the server's reply to a saved template delete request. On success, it removes the
 * template row at the stored position through CircuitsAdapter. It then shows the server's message
 * in an alert closed by Ok. On failure, it only shows the failure message and keeps the row.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class CircuitsListProviderDeleteTemplateClosure1x1(
    private val provider: CircuitsListProvider,
    private val position: Int?
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        (provider.presenter?.itemsRecycler?.adapter as CircuitsAdapter).deleteItemTemplate(position)
        provider.controller.context?.getActivity()?.showAlert(
            message = response?.message,
            positiveTitle = "Ok",
            positiveCallback = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        provider.controller?.context?.getActivity()?.showFailureMessage(message)
    }
}

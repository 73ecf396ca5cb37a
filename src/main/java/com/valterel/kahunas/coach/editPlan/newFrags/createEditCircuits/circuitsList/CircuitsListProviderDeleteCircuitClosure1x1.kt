/*
 * Handles the server's reply to a circuit delete request. On success, it removes the row at the
 * stored position from the list's CircuitsAdapter. It then shows the response message in an alert
 * whose Ok button only dismisses it. On failure, it shows the failure message and leaves the list
 * unchanged.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class CircuitsListProviderDeleteCircuitClosure1x1(
    private val provider: CircuitsListProvider,
    private val position: Int?
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        (provider.presenter?.itemsRecycler?.adapter as CircuitsAdapter).deleteItemCircuit(position)
        provider.controller.context?.getActivity()?.showAlert(
            message = response?.message,
            positiveTitle = "Ok",
            positiveCallback = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        provider.controller.context?.getActivity()?.showFailureMessage(message)
    }
}

/*
 * Handles the server's reply to a program delete request. On success, it drops the program row at
 * the stored position through CircuitsAdapter. It then shows the server's message in a
 * dismiss-only Ok alert. On failure, it only shows the failure message, so the row stays in the
 * list.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class CircuitsListProviderDeleteProgramClosure1x1(
    private val provider: CircuitsListProvider,
    private val position: Int?
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        (provider.presenter?.itemsRecycler?.adapter as CircuitsAdapter).deleteItemProgram(position)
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

/*
 * Adapts an ApiHelper request callback to a single function, which gets null on success or the
 * failure message otherwise.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class EditDetailedPlanNewProviderDellMediaClosure(
    private val callback: (String?) -> Unit,
) : ApiHelper.ApiRequestCallback {

    override fun onResponse(response: ApiResponse?) {
        callback.invoke(null)

    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        // A failure with a null message also reaches the callback as null.
        callback.invoke(message)
    }
}

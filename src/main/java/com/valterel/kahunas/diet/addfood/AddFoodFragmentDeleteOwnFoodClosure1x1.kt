/*
 * Handles the outcome of a request that deletes the user's own food. Both paths first hide the
 * progress view so it never stays spinning. On success an alert confirms the deletion and, from
 * its button callback, dismisses itself and navigates back. On failure the failure message is
 * shown instead.
 */
package com.valterel.kahunas.diet.addfood

import android.view.View
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class AddFoodFragmentDeleteOwnFoodClosure1x1(private val fragment: AddFoodFragment) : ApiHelper.ApiRequestCallback {
    override fun onResponse(message: ApiResponse?) {
        fragment.binding?.progressView?.visibility = View.GONE

        // Nothing is shown if the fragment has no activity at this point, for example after it has
        // detached.
        fragment.activity?.showAlert("", "Food deleted successfully", "OK", { dialogInter, _ ->
            dialogInter.dismiss()
            // Back navigation happens inside the dialog callback, so the screen is left only when
            // that callback fires, not as soon as the response arrives.
            fragment.context?.getActivity()?.onBackPressed()
        })
    }

    override fun onFailure(statusCode: Int?, failureMessage: String?, responseObject: ApiResponse?) {
        fragment.binding?.progressView?.visibility = View.GONE
        fragment.activity?.let { activity ->
            activity.showFailureMessage(failureMessage)
        }
    }
}

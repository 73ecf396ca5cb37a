/*
 * Handles the result of a request to delete the plan at a fixed list position. On success it
 * removes that item from the view model's list, tells the recycler adapter about the removal and
 * the shifted rows, then shows a confirmation dialog. On failure it shows the server message
 * through the controller's activity.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.content.Context
import android.content.DialogInterface

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

class DeleteResponseCallback(private val plansListProvider: PlansListProviderNew, private val position: Int, private val context: Context): ApiHelper.ApiRequestCallback{
    override fun onResponse(response: ApiResponse?) {
        plansListProvider.viewModel.run {
            // Assigning the same list back to the LiveData re-emits it, so observers see the
            // removal. The position is the one captured when the callback was built.
            this.array.value = this.array.value.apply { this?.removeAt(position) }
            plansListProvider.presenter?.itemsRecycler?.adapter?.notifyItemRemoved(position)
            // This rebinds rows from the removed position onward so they pick up their new
            // positions. The count passed is the list's new size, for example 4 after removing one
            // item from 5.
            array.value?.size?.let { plansListProvider.presenter?.itemsRecycler?.adapter?.notifyItemRangeChanged(position, it) }
        }
        context.getActivity()?.showAlert("","Plan removed successfully", "Okay", {d:DialogInterface, _:Int -> d.dismiss()})
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        plansListProvider.controller.activity?.showFailureMessage(message)
    }

}

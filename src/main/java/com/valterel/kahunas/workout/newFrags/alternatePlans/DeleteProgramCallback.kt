/*
 * Finishes a plan deletion started from the swipe delete button. On success it removes the plan
 * from the view model's list and its row from the adapter, shows the empty-list text once nothing
 * is left, and confirms with an alert. On failure it clears the plan's progress flag, redraws the
 * row and shows the error message.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram

class DeleteProgramCallback(private val provider: AlternateWorkoutPlansProviderNew,
                            private val position: Int,
                            private val context: Context,
                            private val assignedProgram: AssignedProgram): ApiHelper.ApiRequestCallback
{
    override fun onResponse(response: ApiResponse?) {

        // The plan's current position is looked up and removed here, so rows that shifted
        // while the request was in flight are not affected.
        val plans = this.provider.viewmodel?.plansListNew
        val index = plans?.indexOf(this.assignedProgram) ?: -1
        if (index >= 0) {
            plans?.removeAt(index)
            this.provider.presenter?.recyclerView?.adapter?.notifyItemRemoved(index)
        }

        // A null list does not count as empty here, because null == 0 is false.
        if (this.provider.viewmodel?.plansListNew?.size == 0) this.provider.showAssignPlanText()

        val activity = Extensions.getActivity(this.context)
        if (activity != null)
        {
            with(Extensions) {
                activity.showAlert("", "Plan removed successfully", "Okay", { dialog, which ->
                    dialog.dismiss()
                })
            }
        }

    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

        // The flag is cleared before the redraw, so the rebound row sees it as false.
        this.assignedProgram.showProgress = false

        // Unlike the success path, this uses the position captured when the delete started, not a
        // fresh lookup.
        this.provider.presenter?.recyclerView?.adapter?.notifyItemChanged(this.position)

        this.provider.controller.activity?.let { with(Extensions) { it.showFailureMessage(message) } }
    }

}

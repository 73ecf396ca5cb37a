/*
 * Handles a tap on a plan row's swipe delete button by asking for confirmation first. On Delete it
 * marks the plan as in progress, redraws its row and asks the API to remove it, and
 * DeleteProgramCallback handles the reply. On Cancel it only redraws the row at the stored
 * position.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.uiUtils.SwipeHelper

class AlternateWorkoutPlansProviderNewDeleteButtonClosure(private val context: Context,
    private val provider: AlternateWorkoutPlansProviderNew,
    private val position: Int): SwipeHelper.UnderlayButtonClickListener
{

    override fun onClick() {

        val activity = Extensions.getActivity(this.context)
        if (activity != null)
        {
            with(Extensions) {
                activity.showAlert("", "Delete workout plan?", "Delete", { dialog, which ->
                    val assignedProgram = provider.viewmodel?.plansListNew?.get(position)

                    dialog.dismiss()

                    if (assignedProgram != null)
                    {
                        assignedProgram.showProgress = true
                        provider.presenter?.recyclerView?.adapter?.notifyItemChanged(position)
                        val callback = DeleteProgramCallback(provider, position, context, assignedProgram)
                        // A missing user or plan uuid is sent as an empty string.
                        ApiClient.removeAssignedProgram(provider.viewmodel?.currentUser?.uuid ?: "", assignedProgram.uuid ?: "", 0, callback)
                    }
                }, "Cancel", { dialog, which ->
                    dialog.dismiss()
                    provider.presenter?.recyclerView?.adapter?.notifyItemChanged(position)
                })
            }
        }
    }

}

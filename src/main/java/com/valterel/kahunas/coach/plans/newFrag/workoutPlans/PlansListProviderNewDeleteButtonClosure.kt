/*
 * Swipe-row delete action for a plan. It asks for confirmation first. On Delete, it looks up the
 * item at the stored position and sends a delete request with DeleteResponseCallback. The request
 * is sent only when that item is a KIOWorkoutProgram; a null uuid is sent as an empty string.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.content.Context
import android.content.DialogInterface

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.uiUtils.SwipeHelper

class PlansListProviderNewDeleteButtonClosure(private val context: Context, private val plansListProvider: PlansListProviderNew, private val position: Int): SwipeHelper.UnderlayButtonClickListener {
    override fun onClick() {
        // Both dialog buttons dismiss the dialog. An item that is not a program just closes the
        // dialog.
        context.getActivity()?.showAlert("","Delete workout plan?","Delete",{d,_-> plansListProvider.viewModel.array.value?.get(position).let { plan-> if(plan is KIOWorkoutProgram) ApiClient.dellWorkoutPlan(plan.uuid?:"", DeleteResponseCallback(plansListProvider, position, context)) }; d.dismiss() }, "Cancel", { d: DialogInterface, _:Int -> d.dismiss() })
    }
}

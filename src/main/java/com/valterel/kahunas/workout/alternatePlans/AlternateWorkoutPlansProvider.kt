/*
 * Drives the alternate workout plans screen: the provider wires the back and add buttons, then
 * fills a RecyclerView from the static plansList held in the view model's companion. Row taps come
 * back through WorkoutPlanCallback. Selecting a plan stores its uuid for the user and hands the
 * plan to the previous screen, while deleting calls the unassign API. refreshList compares
 * plansList with the user's workout_plans and, when they differ, asks whether to notify the client
 * before assignPlan sends the last list entry to the server. The adapter and the callbacks read
 * and mutate the same ArrayList, so every change is followed by an adapter notify.
 */
package com.valterel.kahunas.workout.alternatePlans

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.AlternateWorkoutPlansSingleItemBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import java.io.Serializable

class AlternateWorkoutPlansProvider(
    var controller: AlternateWorkoutPlansFragment,
    var viewmodel: AlternateWorkoutPlansViewModel
) {
    /**
     * Set once in init. Every use goes through ?., so a missing presenter or view silently does
     * nothing.
     */
    private var presenter: AlternateWorkoutPlansPresenter? = null

    init {
        // The presenter must exist before initTargets and loadData run, because both read their
        // views from it.
        presenter = AlternateWorkoutPlansPresenter(controller)
        this.initTargets()
        this.loadData()
    }

    private fun initTargets() {
        this.presenter?.backButton?.setOnClickListener { v: View? ->
            val activity: AppCompatActivity? = controller.context?.getActivity()
            activity?.onBackPressed()
        }
        this.presenter?.addButton?.setOnClickListener { v: View? ->
            val bundle = Bundle()
            // These keys are read by the plans list destination; addtolist marks the navigation as
            // adding a plan rather than browsing.
            bundle.putSerializable("plansSection", Section.WorkoutPlans)
            bundle.putBoolean("addtolist", true)
            val activity: AppCompatActivity? = controller.context?.getActivity()
            activity?.topNavController()?.navigateTo(R.id.plansListFragment, bundle)
        }
    }

    private fun loadData() {
        this.initRecyclerView()
    }

    private fun initRecyclerView() {
        val recyclerView: RecyclerView? = this.presenter?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false)
        // The adapter keeps the list reference it is given here, so later reassigning plansList
        // (for example emptyList setting it to null) does not change what this adapter shows.
        recyclerView?.adapter = AlternateWorkoutPlansAdapter(
            AlternateWorkoutPlansViewModel.plansList,
            object : WorkoutPlanCallback {
                override fun onWorkoutPlanSelected(plan: KIOWorkoutPlan) {
                    // The key is "selectedWorkoutPlan" followed by the user's uuid, giving each
                    // user their own selection. With no user, the key is the bare prefix, and a
                    // plan without a uuid stores "".
                    DataManager.shared.saveString(plan.uuid ?: "", "selectedWorkoutPlan" + (viewmodel.currentUser?.uuid
                        ?: ""))
                    val json = Gson().toJson(plan)
                    openPlan(json, Section.WorkoutPlans)
                }

                // The index is the adapter position captured when the row was bound.
                override fun onWorkoutPlanDelete(index: Int) {
                    val plan: KIOWorkoutPlan? = AlternateWorkoutPlansViewModel.plansList?.get(index)
                    // The row shows its spinner while the request runs. Failure clears it, and
                    // success removes the row.
                    plan?.progressVisibility = true
                    presenter?.recyclerView?.adapter?.notifyItemChanged(index)

                    // The third argument is the notify flag; refreshList uses 1 for "Yes" and 0
                    // for "No", and a delete always sends 0.
                    ApiClient.removeAssignWorkoutPlan(
                        viewmodel.currentUser?.uuid,
                        plan?.uuid ?: "",
                        0,
                        object : ApiHelper.ApiRequestCallback {
                            override fun onResponse(response: ApiResponse?) {
                                // Removes the plan captured at tap time, wherever it now sits in
                                // the list.
                                AlternateWorkoutPlansViewModel.plansList?.remove(plan)
                                // The plan is also removed from the user's list, so the two lists
                                // still match and refreshList does not prompt.
                                viewmodel.currentUser?.workout_plans?.remove(plan)
                                // A full refresh is used because the removed plan's position may
                                // differ from the index that was tapped.
                                presenter?.recyclerView?.adapter?.notifyDataSetChanged()
                            }

                            override fun onFailure(
                                code: Int?,
                                message: String?,
                                response: ApiResponse?
                            ) {
                                plan?.progressVisibility = false
                                presenter?.recyclerView?.adapter?.notifyDataSetChanged()
                                controller.activity?.showFailureMessage(message)
                            }
                        })

                }
            })
    }

    /**
     * Returns the plan to the previous screen instead of navigating forward. The bundle is stored
     * in the previous back stack entry's SavedStateHandle under "backstackbundle", then the stack
     * is popped. With no previous entry, the bundle is dropped but the pop still runs.
     */
    private fun openPlan(planString: String, type: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", planString)
        val user: KIOUser? = viewmodel.currentUser

        // The user travels as a Gson JSON string; a null user becomes the text "null".
        bundle.putSerializable("user", Gson().toJson(user) as Serializable?)

        val activity: AppCompatActivity? = controller.context?.getActivity()
        val backStackEntry: NavBackStackEntry? =
            activity?.topNavController()?.previousBackStackEntry
        val savedStateHandle: SavedStateHandle? = backStackEntry?.savedStateHandle
        savedStateHandle?.set("backstackbundle", bundle)

        val activity1: AppCompatActivity? = controller.context?.getActivity()
        activity1?.topNavController()?.popBackStack()
    }

    fun refreshList() {
        // Kotlin's != calls equals, and ArrayList equality compares elements in order. So the
        // prompt appears only when the contents differ, such as after a plan was added to
        // plansList but not yet to the user. Two nulls count as equal, so there is no prompt.
        if (AlternateWorkoutPlansViewModel.plansList != viewmodel.currentUser?.workout_plans) {

            val activity: Activity? = controller.activity
            activity?.showAlert(
                "Change Plan",
                "Do you want to notify your client that this plan has been updated?",
                "Yes",
                { dialog, which ->
                    assignPlan(1)
                    dialog.dismiss()
                },
                "No",
                { dialog, which ->
                    assignPlan(0)
                    dialog.dismiss()
                }
            )
        }
    }

    // Assigns the last plan in the list to the current user
    private fun assignPlan(notify: Int) {
        AlternateWorkoutPlansViewModel.plansList?.let { list ->
            val index: Int = list.size - 1
            presenter?.recyclerView?.adapter?.notifyItemChanged(index)

            ApiClient.assignWorkoutPlan(
                viewmodel.currentUser?.uuid,
                AlternateWorkoutPlansViewModel.plansList?.get(index)?.uuid ?: "",
                notify,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // The ArrayList(list) below copies the list, so later additions to
                        // plansList leave the user's list unchanged and refreshList's equality
                        // check can detect them.
                        AlternateWorkoutPlansViewModel.plansList?.get(index)?.progressVisibility = false
                        // The user now holds the assigned plan, so the next resume doesn't prompt again.
                        viewmodel.currentUser?.workout_plans = ArrayList(list)
                        presenter?.recyclerView?.adapter?.notifyItemChanged(index)
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        AlternateWorkoutPlansViewModel.plansList?.get(index)?.progressVisibility = false
                        // On failure, the last entry is taken out of plansList and its row
                        // removed, undoing the unsaved addition.
                        AlternateWorkoutPlansViewModel.plansList?.removeAt(index)
                        presenter?.recyclerView?.adapter?.notifyItemRemoved(index)
                        controller.activity?.showFailureMessage(message)
                    }
                })
        }
    }

    /**
     * Clears the shared static list so the next screen starts without it; an existing adapter
     * keeps its own reference.
     */
    fun emptyList() {
        AlternateWorkoutPlansViewModel.plansList = null
    }

    /**
     * Implemented by the provider; the adapter reports row actions through it.
     */
    interface WorkoutPlanCallback {
        fun onWorkoutPlanDelete(index: Int)
        fun onWorkoutPlanSelected(plan: KIOWorkoutPlan)
    }

    class AlternateWorkoutPlansAdapter(
        private val list: ArrayList<KIOWorkoutPlan?>?,
        private val callback: WorkoutPlanCallback?
    ) :
        RecyclerView.Adapter<AlternateWorkoutPlansAdapter.AlternateWorkoutPlansViewHolder>() {

        class AlternateWorkoutPlansViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val binding: AlternateWorkoutPlansSingleItemBinding =
                AlternateWorkoutPlansSingleItemBinding.bind(itemView)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AlternateWorkoutPlansViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.alternate_workout_plans_single_item, parent, false)
            return AlternateWorkoutPlansViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null list shows zero rows.
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: AlternateWorkoutPlansViewHolder, position: Int) {
            // The spinner is tinted only when the theme supplies an accent color.
            KIOThemeManager.shared.accentColor()?.let { color ->
                holder.binding.alternateWorkoutPlanProgressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(color)
                )
            }
            holder.binding.alternateWorkoutPlanSingleTitle.text = list?.get(position)?.title
            // The click handler reads the position captured at bind time and looks up the item
            // when clicked.
            holder.binding.alternateWorkoutPlanSingleTitle.setOnClickListener {
                val item: KIOWorkoutPlan? = list?.get(position)
                item?.let { callback?.onWorkoutPlanSelected(it) }
            }
            holder.binding.alternateWorkoutPlanDeleteBtn.setOnClickListener {
                // Deleting asks for confirmation first; only "Delete" reaches the callback.
                val activity = holder.itemView.context.getActivity()
                activity?.showAlert("",
                    "Delete workout Program?",
                    "Delete",
                    { dialog, which ->
                        callback?.onWorkoutPlanDelete(position)
                        dialog.dismiss()
                    },
                    "Cancel",
                    { dialog, which ->
                        dialog.dismiss()
                    })
            }

            // Visibility depends on DataManager's current user being a coach, not on the view
            // model's currentUser.
            if (DataManager.shared.currentUser?.isCoach() == true)
                holder.binding.alternateWorkoutPlanDeleteBtn.visibility = View.VISIBLE
            else
                holder.binding.alternateWorkoutPlanDeleteBtn.visibility = View.GONE

            // progressVisibility mirrors an in-flight request set by the provider's callbacks.
            if (list?.get(position)?.progressVisibility == true)
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.VISIBLE
            else
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.GONE
        }
    }
}

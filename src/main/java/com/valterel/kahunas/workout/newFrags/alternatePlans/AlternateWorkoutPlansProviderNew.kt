/*
 * Runs a screen that lists the workout programs assigned to a user. On construction it wires the
 * back and add buttons, installs a vertical list with its adapter, and fetches the assigned
 * programs from the server. The fetched list goes to KIOUser, the view model and the adapter.
 * Tapping a row saves that plan through DataManager, hands a bundle to the previous screen and
 * pops back. For coaches, swiping a row shows edit and delete buttons. The edit flow first asks
 * the server whether the plan may be changed in place, then either copies it or opens the editor,
 * depending on the answer and the user's choice.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.AlternateWorkoutPlansSingleItemNewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.ReconfirmEditProgram
import com.valterel.kahunas.supportingFiles.newModels.ReplicateWorkoutProgram
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SwipeHelper
import com.google.gson.Gson
import okhttp3.RequestBody

class AlternateWorkoutPlansProviderNew(var controller: AlternateWorkoutPlansFragmentNew, var viewmodel: AlternateWorkoutPlansViewModelNew?) {

    /**
     * Built from the fragment. Its backButton, addButton and recyclerView are the views this class
     * wires up, which is why each access is null-safe.
     */
    internal var presenter: AlternateWorkoutPlansPresenterNew? = AlternateWorkoutPlansPresenterNew(controller)

    /**
     * The order matters: initRecyclerView installs the adapter before loadData, because the
     * response handler casts the list's adapter to AlternateWorkoutPlansAdapter in order to update
     * it.
     */
    init {
        this.initTargets()
        this.initRecyclerView()
        this.loadData()
    }

    /**
     * Back is passed to the activity's own back handling. Add does not navigate straight away; it
     * first goes through the five-program limit check.
     */
    private fun initTargets() {
        presenter?.backButton?.setOnClickListener {
            controller.context?.getActivity()?.onBackPressed()
        }
        presenter?.addButton?.setOnClickListener {
            checkLimitOrNavigate()
        }
    }

    /**
     * Requests the assigned programs for the view model's current user. If the parsed response has
     * an assigned_program list, that list replaces the displayed one; if the data or the list is
     * missing, showAssignPlanText is called instead.
     */
    private fun loadData() {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Gson().fromJson(response?.data, KIOAssignedProgram::class.java)?.assigned_program?.let {
                    // The same parsed list is stored on KIOUser and in the view model, and the
                    // view model's list is then handed to the adapter for display.
                    KIOUser.workout_plans_New = it as ArrayList<AssignedProgram>
                    viewmodel?.plansListNew = it
                    (presenter?.recyclerView?.adapter as AlternateWorkoutPlansAdapter).updateList(viewmodel?.plansListNew)
                } ?: run {
                    showAssignPlanText()
                }

            }

            // The failure message is shown only while the fragment still has an activity.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.let {
                    it.showFailureMessage(message)
                }
            }
        }

        // With no user uuid no request is sent, so the list keeps whatever the adapter already
        // holds.
        viewmodel?.currentUser?.uuid?.let {
            ApiClient.getAssignedProgram(it, callback)
        }
    }

    /**
     * Elvis binds tighter than >=, so a null list counts as size 0. For example, 5 plans show the
     * limit dialog, while 4 plans or a null list open the plans list.
     */
    private fun checkLimitOrNavigate() {
        if (viewmodel?.plansListNew?.size ?: 0 >= 5) {
            showMaxLimitDialog()
            return
        }
        navigateToPlansListFragment(Section.WorkoutPlans)
    }

    private fun showMaxLimitDialog() {
        controller?.let {
            it.context?.getActivity()?.showAlert(title = "Reached Maximum Count", message = "You can assign maximum 5 program", positiveTitle = "Ok", positiveCallback = { dialog, _ ->
                dialog.dismiss()
            })
        }
    }

    /**
     * Opens the plan picker. It passes the section and the current user serialized to a JSON
     * string, under the keys "plansSection" and "assignToUser".
     */
    private fun navigateToPlansListFragment(section: Section) {
        val bundle = Bundle().apply {
            putSerializable("plansSection", section)
            putSerializable("assignToUser", Gson().toJson(viewmodel?.currentUser))
        }
        controller.context?.getActivity()?.topNavController()?.navigateTo(
            R.id.action_alternateWorkoutPlansFragmentNew_to_plansListFragmentNew, bundle = bundle
        )
    }

    /**
     * Sets up a vertical list whose selection callback saves the chosen plan and returns to the
     * previous screen. Swipe actions are attached only when DataManager's signed-in user is a
     * coach; this check does not use the view model's currentUser.
     */
    private fun initRecyclerView() {
        presenter?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false)
            adapter =
                AlternateWorkoutPlansAdapter(callback = object : WorkoutPlanCallback {
                    // The plan's title and uuid are saved together with the view model user's uuid
                    // before openPlan hands the result back.
                    override fun onWorkoutPlanSelected(plan: AssignedProgram) {
                        DataManager.shared.apply {
                            saveSelectedWorkoutPlan(plan.title, plan.uuid, viewmodel?.currentUser?.uuid)
                        }
                        openPlan(plan.uuid, Section.WorkoutPlans)

                    }
                })
        }
        if (DataManager.shared.currentUser?.isCoach == true) {
            controller.context?.let { context ->
                presenter?.recyclerView?.let {
                    setupSwipeHelper(it, context)
                }
            }

        }
    }

    private fun setupSwipeHelper(recyclerView: RecyclerView, context: Context) {
        // The swipe behaviour lives in a separate callback class that receives the list, this
        // provider and the context.
        val swipeHelper = ItemTouchHelper(AlternateWorkoutPlansProviderNewSetupSwipeHelperItemTouchHelperClosure(recyclerView, this, context))
        swipeHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Holds a nullable list, and a null list shows zero rows. updateList swaps the list reference
     * and redraws every row; it does not compute item-level changes.
     */
    class AlternateWorkoutPlansAdapter(
        private var list: ArrayList<AssignedProgram>? = null, private val callback: WorkoutPlanCallback?
    ) : RecyclerView.Adapter<AlternateWorkoutPlansAdapter.AlternateWorkoutPlansViewHolder>() {

        fun updateList(newList: ArrayList<AssignedProgram>?) {
            this.list = newList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlternateWorkoutPlansViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.alternate_workout_plans_single_item_new, parent, false)
            return AlternateWorkoutPlansViewHolder(view)
        }

        override fun getItemCount(): Int = list?.size ?: 0
        /**
         * Each bind applies the theme accent colour to the row's progress bar when one is set. It
         * then fills the title and hooks the click to the item at this position.
         */
        override fun onBindViewHolder(holder: AlternateWorkoutPlansViewHolder, position: Int) {
            KIOThemeManager.shared.accentColor()?.let {
                holder.binding.alternateWorkoutPlanProgressBar.indeterminateTintList = ColorStateList.valueOf(it)
            }
            holder.binding.alternateWorkoutPlanSingleTitle.text = list?.get(position)?.title
            holder.binding.alternateWorkoutPlanSingleTitle.setOnClickListener {
                list?.get(position)?.let { it1 -> callback?.onWorkoutPlanSelected(it1) }
            }
            // INVISIBLE, rather than GONE, keeps the progress bar's space, so row layout does not
            // shift when progress toggles.
            if (list?.get(position)?.showProgress == true) {
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.VISIBLE
            } else {
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.INVISIBLE
            }
            // Only the last row hides its bottom separator. With 3 items, position 2 is the last
            // row.
            if (position == itemCount - 1) {
                holder.binding.bottomSeparator.visibility = View.INVISIBLE
            }


        }

        class AlternateWorkoutPlansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: AlternateWorkoutPlansSingleItemNewBinding = AlternateWorkoutPlansSingleItemNewBinding.bind(itemView)

        }
    }

    /**
     * Implemented by the provider to react when a row title is tapped.
     */
    interface WorkoutPlanCallback {
        fun onWorkoutPlanSelected(plan: AssignedProgram)
    }

    /**
     * Does not navigate forward. It places the bundle in the previous back-stack entry's
     * savedStateHandle under "backstackbundle" and then pops, so the earlier screen receives the
     * chosen plan. The uuid is saved as "selectedWorkoutPlanID" only when it is not blank.
     */
    private fun openPlan(planUUID: String?, type: Section) {
        val bundle = Bundle().apply {
            putSerializable("plansSection", type)
            putString("planuuid", planUUID)
            putSerializable("user", Gson().toJson(viewmodel?.currentUser))
        }
        if (!planUUID.isNullOrBlank()) {
            DataManager.shared.apply { saveString(planUUID, "selectedWorkoutPlanID") }
        }
        controller.context?.getActivity()?.apply {
            topNavController()?.previousBackStackEntry?.savedStateHandle?.set("backstackbundle", bundle)
        }
        controller.context?.getActivity()?.topNavController()?.popBackStack()
    }


    /**
     * Builds the trash-icon swipe button with an empty label. The click is handled by a separate
     * closure that gets this provider and the row position. requireContext throws if the fragment
     * is no longer attached.
     */
    internal fun deleteButton(position: Int, context: Context): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            context,
            "",
            14f,
            R.color.transparent,
            AlternateWorkoutPlansProviderNewDeleteButtonClosure(context, this, position),
            AppCompatResources.getDrawable(controller.requireContext(), R.drawable.ic_trash_new_16)
        )
    }

    /**
     * Looks up the row in the view model's plansListNew rather than in the adapter's list. A
     * missing plan or a null uuid makes the tap do nothing.
     */
    internal  fun editButton(position: Int, context: Context): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            context,
            "",
            14f,
            R.color.transparent,
            object: SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    viewmodel?.plansListNew?.get(position)?.let {
                        it.uuid?.let {
                            reconfirmWorkoutProgram(it)
                        }
                    }
                }

            },
            AppCompatResources.getDrawable(controller.requireContext(), R.drawable.new_ic_edit),
            true
        )
    }

    /**
     * The server reply decides the path through its fields. child_coach_editing_others_plan 1 asks
     * for confirmation, then copies the plan on Yes. A value of 0 with assigned_to above 0, for
     * example 3, asks whether to change it for all clients: Yes edits the original and No copies
     * it. A value of 0 with assigned_to null or 0 opens the editor directly. Any other flag value
     * does nothing.
     */
    private fun reconfirmWorkoutProgram(uuid: String?) {

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Gson().fromJson(response?.data, ReconfirmEditProgram::class.java).let {
                    when {
                        it.child_coach_editing_others_plan == 1 -> {

                            controller?.context?.getActivity()?.showAlert(
                                title = "Are you sure?",
                                message = "You are about to modify this workout. The updated version will be saved to your profile, allowing you to use it for other clients in the future",
                                positiveTitle = "Yes",
                                positiveCallback = { dialog, _ ->
                                    replicateWorkoutProgram(uuid)
                                },
                                negativeTitle = "No",
                                negativeCallback = { dialog, _ ->
                                    dialog.dismiss()
                                }
                            )
                        }

                        it.child_coach_editing_others_plan == 0 -> {
                            val assigned_to = it.assigned_to
                            if (assigned_to != null && assigned_to > 0) {

                                controller?.context?.getActivity()?.showAlert(
                                    title = "Are you sure?",
                                    message = "Do you want to apply these changes to all clients who currently have this program?",
                                    positiveTitle = "Yes",
                                    positiveCallback = { dialog, _ ->
                                        navigateToEditPlan(uuid.orEmpty(), Section.WorkoutPlans, R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment)
                                    },
                                    negativeTitle = "No",
                                    negativeCallback = { dialog, _ ->
                                        replicateWorkoutProgram(uuid)
                                    }
                                )


                            } else {

                                navigateToEditPlan(uuid.orEmpty(), Section.WorkoutPlans, R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment)

                            }


                        }
                    }

                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller?.context?.getActivity()?.showFailureMessage(message)
            }

        }
        // The current user's uuid is sent only when it is non-empty; otherwise the request carries
        // null for the user.
        if (viewmodel?.currentUser?.uuid.orEmpty().isNotEmpty()) {
            ApiClient.reconfirmEditWorkoutProgram(uuid, viewmodel?.currentUser?.uuid, callback)

        } else {
            ApiClient.reconfirmEditWorkoutProgram(uuid, null, callback)

        }
    }

    /**
     * Asks the server to copy the plan, then opens the editor on the copy's plan_uuid, or on an
     * empty string if the reply has none.
     */
    private fun replicateWorkoutProgram(planUUID: String?) {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Gson().fromJson(response?.data, ReplicateWorkoutProgram::class.java).let { program ->
                    navigateToEditPlan(program.plan_uuid.orEmpty(), Section.WorkoutPlans, R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment)
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller?.context?.getActivity()?.showFailureMessage(message)
            }
        }

        // Builds a multipart form. plan_uuid is always included, and user_id is added only when
        // the current user has a non-empty uuid.
        val map = hashMapOf<String, RequestBody>().apply {
            this["plan_uuid"] = ApiClient.toRequestBody(planUUID)
            if (viewmodel?.currentUser?.uuid.orEmpty().isNotEmpty()) {
                this["user_id"] = ApiClient.toRequestBody(viewmodel?.currentUser?.uuid)
            }
        }
        ApiClient.replicateWorkoutProgram(map, callback)
    }

    /**
     * Opens the plan editor at fragmentId. Here the user JSON goes in as a String, forClient as
     * false and getPlan as true.
     */
    private fun navigateToEditPlan(planUUID: String, type: Section, fragmentId: Int) {
        val bundle = Bundle().apply {
            putSerializable("type", type)
            putString("planuuid", planUUID)
            putString("user", Gson().toJson(viewmodel?.currentUser))
            putBoolean("forClient", false)
            putBoolean("getPlan", true)
        }

        controller.context?.getActivity()?.topNavController()?.navigateTo(
            fragmentId, bundle = bundle
        )
    }

    /**
     * Called from loadData when the response holds no assigned_program list.
     */
    internal fun showAssignPlanText(){


    }

}

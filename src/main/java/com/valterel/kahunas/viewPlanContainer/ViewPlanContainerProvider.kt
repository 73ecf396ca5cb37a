/*
 * Drives the plan-viewing screen: on construction it attaches click handlers to the header and
 * presenter buttons, then fetches the plan for the current section. Every action reads the shared
 * `currentPlan` LiveData on the view model. The fetch callback writes the parsed plan there, and
 * an observer passes each new value to the presenter for display. Edit, delete, shopping-list,
 * logbook and other-plans actions serialize the plan or user with Gson into a Bundle and navigate
 * through the top nav controller. Back handling either pops the back stack or finishes the
 * activity, depending on section and user role.
 */
package com.valterel.kahunas.viewPlanContainer

import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import java.io.Serializable

/**
 * Construction touches `viewLifecycleOwner` and the view binding, so the fragment's view must
 * already exist when this is created.
 */
class ViewPlanContainerProvider(var controller: ViewPlanContainerFragment,
                                var viewModel: ViewPlanContainerViewModel) {

    /**
     * Always assigned here, so it is non-null in practice; every use still goes through `?.`, and
     * the handler is skipped if it is null.
     */
    private var presenter: ViewPlanContainerPresenter? = ViewPlanContainerPresenter(controller)


    init {
        // Targets are wired before `loadData` so the `currentPlan` observer is registered before
        // the cache path can set a value.
        initTargets()
        loadData()
    }

    private fun initTargets() {

        handleDeviceBackButton()
        controller.binding?.headerView?.backButton?.setOnClickListener{ backPress() }

        // Item ids and order arguments match: 1 is edit, 2 is delete, 3 is change program. The
        // menu is therefore sorted by id, whatever order the items are added in.
        presenter?.menuButton?.setOnClickListener {view ->
            val popupMenu = PopupMenu(controller.context, view)


            // The change-program entry appears only for workout plans viewed for another user,
            // that is, when the view model holds a `currentUser`.
            if (viewModel.type == Section.WorkoutPlans && viewModel.currentUser!= null) {
                popupMenu.menu.add(0, 3, 3, "Change Workout Program")
            }

            popupMenu.menu.add(0, 1, 1, "Edit Plan")

            // The check is `== false`, so a null logged-in user hides the delete entry as well.
            if (DataManager.shared.currentUser?.isChildCoach == false) {
                popupMenu.menu.add(0, 2, 2, "Delete Plan")
            }

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> editPlan()
                    2 -> deletePlanPressed()
                    3 -> openOtherPlans()
                }
                true
            }

            // Show the popup menu
            popupMenu.show()
        }



        // Each emitted plan reaches the presenter only while `viewModel.type` is non-null; with a
        // null type the display is never updated.
        try {
            viewModel.currentPlan.observe(controller.viewLifecycleOwner) { plan ->
                viewModel.type?.let { presenter?.setPlan(plan, it) }
        }} catch (e : Exception) {
            e.printStackTrace()
        }

        presenter?.docButton?.setOnClickListener {
            // Does nothing when no document is attached or no context or activity is available. A
            // missing title becomes an empty string.
            val doc = (viewModel.currentPlan.value as? KIOPlan)?.docAttached ?: return@setOnClickListener
            val activity = Extensions.getActivity(controller.context ?: return@setOnClickListener) ?: return@setOnClickListener
            Extensions.openDoc(activity, doc, (viewModel.currentPlan.value as? KIOPlan)?.title ?: "")
        }

        presenter?.videoButton?.setOnClickListener {
            val video = (viewModel.currentPlan.value as? KIOWorkoutPlan)?.introduction_video ?: return@setOnClickListener
            val context = controller.context ?: return@setOnClickListener

            AttachmentsHelper.playVideo(video, context)
        }

        presenter?.logbookButton?.setOnClickListener {
            val activity = Extensions.getActivity(controller.context ?: return@setOnClickListener)  ?: return@setOnClickListener
            val nav = Extensions.topNavController(activity) ?: return@setOnClickListener
            // Sends the viewed client as JSON, falling back to the logged-in user when no client
            // is set.
            Extensions.navigateTo(nav, R.id.workoutLogbookFragment,  bundleOf("user" to Gson().toJson(viewModel.currentUser  ?: DataManager.shared.currentUser)), false)
        }

        presenter?.contentText?.setOnClickListener {
            // Simple plans ignore taps. For other workout plans, `workout_plans_simple` wins over
            // `introduction_text`, and newlines become `<br>` tags. If both texts are empty,
            // nothing is shown.
            val item = (viewModel.currentPlan.value as? KIOWorkoutPlan)?: return@setOnClickListener
            if (item.type == KIOWorkoutPlanType.Simple.value) { return@setOnClickListener }
            if (!item.workout_plans_simple.isNullOrEmpty()) {
                controller.activity?.let {
                    Extensions.showInfoMessage(it, item.title, (item.workout_plans_simple ?: "").replace("\n", "<br>"))
                }
                return@setOnClickListener
            }
            if (!item.introduction_text.isNullOrEmpty()) {
                controller.activity?.let {
                    Extensions.showInfoMessage(it, item.title, (item.introduction_text ?: "").replace("\n", "<br>"))
                }
                return@setOnClickListener
            }
        }

        presenter?.shoppingListButton?.setOnClickListener {shoppingListPressed()}

        controller.binding?.headerView?.otherPlansButton?.setOnClickListener {openOtherPlans()}
    }

    fun openOtherPlans() {
        val bundle =  Bundle()
        // Gson writes the string "null" when `currentUser` is null. The Bundle is built before the
        // context checks, so an early return just drops it.
        bundle.putSerializable("user", Gson().toJson(viewModel.currentUser) as Serializable)

        val activity = Extensions.getActivity(controller.context ?: return) ?: return
        val nav = Extensions.topNavController(activity) ?: return
        Extensions.navigateTo(nav, R.id.alternateWorkoutPlansFragment, bundle, false)
    }
    
    /**
     * Cache path, for example: the section is DietPlans, the log manager's current diet plan has
     * the same `planId` as the shown plan, and it has at least one diet day. It then replaces
     * `currentPlan` and no request is made.
     */
    fun loadData() {
        // Try use from cache.
        if (viewModel.type == Section.DietPlans && KIONutritionLogManager.shared.currentDietPlan?.planId == (viewModel.currentPlan.value as? KIOPlan)?.planId && !(KIONutritionLogManager.shared.currentDietPlan?.diet_days.isNullOrEmpty())
        ) {
            viewModel.currentPlan.value = KIONutritionLogManager.shared.currentDietPlan
            return
        }
        
        val listener = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                (controller as BaseFragment<*>).showProgress(false)
                try {
                    // Settings are stored before any parsing, so they are kept even if parsing
                    // then throws.
                    viewModel.dietShowSettings = response?.settings

                    // Diet plans returned as a JSON array of days are built here, and the existing
                    // plan object is updated in place rather than replaced.
                    if (viewModel.type == Section.DietPlans && response?.data != null && response.data!!.isJsonArray) {
                        val plan = (viewModel.currentPlan.value as? KIODietPlan) ?: KIODietPlan()
                        // Gson parses into an array, which is then copied into a mutable ArrayList
                        // for `diet_days`.
                        plan.diet_days = ArrayList(Gson().fromJson(response.data?.asJsonArray, arrayOf<KIODietDay>().javaClass).asList())
                        plan.document_attached = response.document_attached
                        // An already set plan type is kept; otherwise the first day's type is
                        // used, or null when there are no days.
                        plan.type = plan.type ?: plan.diet_days?.firstOrNull()?.type
                        plan.settings = response.settings

                        viewModel.currentPlan.value = plan
                    } else {
                        // Other sections, or non-array data, go to the view model parser. A null
                        // response gives the literal text "null" here.
                        viewModel.setCurrentPlanFromJson(response?.data.toString())
                    }
                } catch (e: Exception) {
                    // Any parse failure shows the retry dialog, always with the diet-plan message,
                    // even for workout or supplement plans.
                    showErrorDialog(controller.getString(R.string.unable_to_get_diet_plan_details))
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                (controller as BaseFragment<*>).showProgress(false)
                // The server message is shown with Retry and Cancel choices through
                // `showErrorDialog`.
                showErrorDialog(message)
            }
        }

        // When the plan id or section type is missing, the method returns quietly: no spinner and
        // no request.
        val id = (viewModel.currentPlan.value as? KIOPlan)?.planId ?: return
        val type = viewModel.type ?: return
        (controller as BaseFragment<*>).showProgress(true)
        // Recorded so `deletePlan` can use it as a fallback identifier.
        viewModel.currentPlanUUID = id
        ApiClient.viewPlan(id, type, listener, null)
    }

    /**
     * Chooses an editor destination from the section and the plan's type; any unmatched
     * combination does nothing.
     */
    private fun editPlan() {
        val plan = viewModel.currentPlan.value

        when (viewModel.type) {
            Section.DietPlans -> {
                (plan as? KIODietPlan)?.also {
                    // Overwrites the plan's type from its first day, on the same object held by
                    // LiveData. For example, a plan with no days becomes Documents and opens the
                    // document editor.
                    it.type = it.diet_days?.firstOrNull()?.type ?: KIODietPlanType.Documents.value
                    if (it.type == KIODietPlanType.Full.value ||
                        it.type == KIODietPlanType.TotalForDay.value ||
                        it.type == KIODietPlanType.MacrosOnly.value) {
                        navigateToEditPlan(plan, Section.DietPlans, R.id.action_viewPlanContainerFragment_to_editDietPlanFragment)
                    } else if (it.type == KIODietPlanType.Documents.value){
                        navigateToEditPlan(plan, Section.DietPlans, R.id.action_viewPlanContainerFragment_to_editDocumentPlanFragment)
                    } else {
                        return
                    }
                }
            }
            Section.WorkoutPlans -> {
                (plan as? KIOWorkoutPlan)?.also {
                    if (it.type == KIOWorkoutPlanType.Detailed.value) {
                        // Detailed opens the full workout editor, Simple the simple editor, and
                        // Documents the shared document editor.
                        navigateToEditPlan(plan, Section.WorkoutPlans, R.id.editWorkoutFragment)
                    } else if (it.type == KIOWorkoutPlanType.Simple.value){
                        navigateToEditPlan(plan, Section.WorkoutPlans, R.id.editSimplePlanFragment)
                    } else if (it.type == KIOWorkoutPlanType.Documents.value){
                        navigateToEditPlan(plan, Section.WorkoutPlans, R.id.editDocumentPlanFragment)
                    } else {
                        return
                    }
                }
            }
            Section.SupplementPlans -> {
                (plan as? KIOSupplementPlan)?.also {
                    // Supplement plans are matched against the workout type values Detailed and
                    // Documents.
                    if (it.type == KIOWorkoutPlanType.Detailed.value) {
                        navigateToEditPlan(plan, Section.SupplementPlans, R.id.editSupplementPlanFragment)
                    } else if (it.type == KIOWorkoutPlanType.Documents.value) {
                        navigateToEditPlan(plan, Section.SupplementPlans, R.id.editDocumentPlanFragment)
                    } else {
                        return
                    }
                }

            }
            else -> {
                return
            }
        }
    }

    /**
     * Passes the section, the plan as JSON and `forClient`, which is true when a client user is
     * being viewed. Nothing happens without a context, activity or nav controller.
     */
    private fun navigateToEditPlan(plan: Any?, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type", type)
        bundle.putString("plan", Gson().toJson(plan))
        bundle.putBoolean("forClient", viewModel.currentUser != null)
        val activity = Extensions.getActivity(controller.context ?: return) ?: return
        val nav = Extensions.topNavController(activity) ?: return
        Extensions.navigateTo(nav, fragmentId, bundle, false)
    }

    /**
     * Asks for confirmation first; only the Delete button calls `deletePlan`. A missing title
     * gives the text "Delete  plan?".
     */
    fun deletePlanPressed() {
        val activity = controller.activity ?: return
        Extensions.showAlert(activity,
            "Delete plan",
            "Delete ${(viewModel.currentPlan.value as? KIOPlan)?.title ?: ""} plan?",
            "Delete",
            { _, _ ->  deletePlan()},
            null,
            null,
            "Cancel",
            { dialog, _ -> dialog.dismiss()}
        )
    }

    fun deletePlan() {

        val listener = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                (controller.activity ?: return).onBackPressed()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Extensions.showFailureMessage((controller.activity ?: return), message)
            }
        }

        val plan = (viewModel.currentPlan.value as? KIOPlan) ?: return
        // The identifier is chosen in this order: the plan's `uuid`, then its `planId`, then the
        // id saved by `loadData`, and finally an empty string.
        val uuid =  plan.uuid ?:
                plan.planId ?:
                viewModel.currentPlanUUID ?: ""

        // The `?: return` on the type sits inside the argument list, so a null section returns
        // before any request is sent.
        ApiClient.deletePlan(uuid,
            plan.title ?: "",
            viewModel.type ?: return, listener)

    }

    private fun shoppingListPressed() {
        // Serializes whatever `currentPlan` holds under the key "dietplan", without checking that
        // it is a diet plan.
        val jsonString = Gson().toJson(viewModel.currentPlan.value)
        val args = Bundle()
        args.putString("dietplan", jsonString)

        controller?.context?.let {Extensions.getActivity(it)?.let {Extensions.topNavController(it)?.let {Extensions.navigateTo(it, R.id.action_viewPlanContainerFragment_to_shoppingListFragment, args, false) }}}

    }





    /**
     * Retry dismisses the dialog and reruns `loadData`, which can repeat indefinitely. Cancel pops
     * the back stack. Nothing is shown without an activity.
     */
    private fun showErrorDialog(message: String?) {
        controller.activity?.let {
            val title = controller.getString(R.string.error)
            Extensions.showAlert(it, title,
                message,
                controller.getString(R.string.retry),
                { dialog, _ ->
                    dialog.dismiss()
                    loadData()
                },
                null,
                null,
                controller.getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                    Extensions.getActivity(controller.context ?: return@showAlert)?.let {activity -> Extensions.topNavController(activity)?.popBackStack()}
                })
        }
    }

    /**
     * When `disableBackButton` is set, every back action is ignored. Diet plans and coach
     * supplement plans pop the nav stack; all other cases finish the hosting activity.
     */
    private fun backPress() {
        try {
            if (controller.disableBackButton) { return }
            if (viewModel.type == Section.DietPlans || isCoachSupplementPlans()) {
                val activity = controller.context?.let { Extensions.getActivity(it) }
                activity?.let { Extensions.topNavController(it)?.popBackStack() }
            } else {
                controller.requireActivity().finish()
            }
        } catch (e : Exception) { e.printStackTrace() }
    }
    private fun handleDeviceBackButton() {
        try {
            // The callback is always enabled and bound to the view lifecycle, so it catches every
            // device back press while the view exists and is removed with it.
            controller.requireActivity().onBackPressedDispatcher.addCallback(controller.viewLifecycleOwner, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() { backPress() }
            })} catch (e: Exception) { e.printStackTrace() }
    }
    /**
     * Requires `isCoach` to be exactly true; a null user counts as not a coach.
     */
    private fun isCoachSupplementPlans(): Boolean {
        return DataManager.shared.currentUser?.isCoach == true && viewModel.type == Section.SupplementPlans
    }
}

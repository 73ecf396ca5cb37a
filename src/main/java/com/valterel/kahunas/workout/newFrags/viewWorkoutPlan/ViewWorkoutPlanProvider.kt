/*
 * Drives the workout plan screen. It wires the presenter's buttons to navigation, loads the user's
 * assigned programs and the chosen plan from the API, and starts the delete, edit, replicate and
 * workout-logging flows. init must run first, since it creates the presenter that every later step
 * reaches through a null-safe call. Load results are stored in the view model (currentPlan,
 * replicatedPlan, plansListNew, paging fields) and under DataManager keys, and later handlers read
 * them from there. Coroutine loads run their request in a withContext(Dispatchers.IO) block and
 * handle the reply back in the launching scope; the other requests handle replies in
 * ApiRequestCallback objects.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.KIOSavedWorkoutPlans
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.ReconfirmEditProgram
import com.valterel.kahunas.supportingFiles.newModels.ReplicateWorkoutProgram
import com.valterel.kahunas.supportingFiles.newModels.SavedWorkout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.WorkoutDayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * The view model is nullable and every access to it uses a safe call, so with a null view model
 * those steps do nothing and raise no error.
 */
class ViewWorkoutPlanProvider(
    var controller: ViewWorkoutPlanFragment,
    var viewModel: ViewWorkoutPlanViewModel?,
    private val workoutDayViewModel: WorkoutDayViewModel
) {
    /**
     * Stays null until init runs, so any listener or load that fires before then reaches no
     * presenter.
     */
    internal var presenter: ViewWorkoutPlanPresenter? = null
    fun init() {
        presenter = ViewWorkoutPlanPresenter(controller, workoutDayViewModel)
        /*
        * If the current plan was replaced by another assigned plan,
        * switch the currentPlanUUID to the new plan uuid */
        if (viewModel?.replaceUUID == true) {
            // replaceUUID and newPlanUUID are set by replaceCurrentPlan during an earlier load, so
            // the switch only takes effect on a later init call, before that load fetches the plan
            // by currentPlanUUID.
            viewModel?.newPlanUUID?.let { planUUID ->
                viewModel?.currentPlanUUID = planUUID
            }
        }

        // Both load paths suspend at their IO step, so their results reach currentPlan only after
        // initTargets has registered the observer that derives planType.
        loadWorkoutPlans()
        initTargets()
        checkingBackstack()
    }

    private fun initTargets() {
        // Pops the top navigation controller, and finishes the activity only when nothing was left
        // to pop. If no top controller is found, the click does nothing.
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.let {
                if (!it.popBackStack()) {
                    controller.activity?.finish()
                }
            }
        }

        presenter?.editButton?.setOnClickListener {
            presenter?.showAttachmentsMenu(viewModel?.currentPlan?.value, ViewWorkoutPlanProviderInitTargetsClosure2x1(this))
        }

        // The user goes in as a Gson JSON string stored through putSerializable, and the receiving
        // screen reads it under the "user" key. The header alternate-plans button below sends the
        // same bundle to the same destination.
        presenter?.addButton?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("user", controller.gson.toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_alternateWorkoutPlansFragmentNew, bundle)
        }

        presenter?.headerLogBookBtn?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("user", controller.gson.toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_workoutCalendarFragment, bundle)
        }

        presenter?.headerAltPlans?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("user", controller.gson.toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_alternateWorkoutPlansFragmentNew, bundle)
        }

        // planType is filled only by the currentPlan observer below. Until a plan has loaded, or
        // for a type id that matches none of the three values, the click does nothing beyond
        // setting isFirsStart.
        presenter?.logWorkoutBtn?.setOnClickListener {
            controller.isFirsStart = true
            if (viewModel?.planType == KIOPlanType.Simple.value || viewModel?.planType == KIOPlanType.PDF.value) {
                checkForSavedPlans()
            } else if (viewModel?.planType == KIOPlanType.Detailed.value) {
                // The selected tab index is used both in fragments and in workout_days, so tab i
                // starts day i. For example, tab 2 of 3 passes day index 2 and a count of 3.
                val currentTabPosition = presenter?.selectedPositionTab ?: 0
                if ((presenter?.fragments?.size ?: 0) > currentTabPosition) {
                    presenter?.fragments?.get(currentTabPosition)?.let { fragment ->
                        viewModel?.currentPlan?.value?.workout_plan?.workout_days?.get(
                            currentTabPosition
                        )?.let { workoutday ->
                            fragment.startWorkout(
                                workoutday,
                                viewModel?.currentPlan?.value?.workout_plan,
                                controller.requireActivity() as AppCompatActivity,
                                presenter?.fragments?.size ?: 0,
                                currentTabPosition
                            )
                        }
                    }
                }
            }
        }

        controller.binding?.programOverviewContainer?.setOnClickListener {
            presenter?.showProgramOverviw()
        }

        // Keeps planType equal to the type id of whichever plan was last put into currentPlan,
        // including one restored by checkForSavedPlans.
        viewModel?.currentPlan?.observe(
            controller.viewLifecycleOwner,
            ViewWorkoutPlanProviderSamAndroidxLifecycleObserverClosure0 { plan: KIOWorkoutPlanNew? ->
                viewModel?.planType = plan?.workout_plan?.type?.id
            }
        )

        // Retry reruns the whole load, which hides the connection error again and shows progress.
        controller.binding?.noConnectionError?.retryButton?.setOnClickListener {
            loadWorkoutPlans()
        }
    }

    /**
     * Only the positive "Delete" button sends the delete request. Cancel just closes the dialog.
     */
    internal fun dellWorkoutPlan(){
        controller.activity?.showAlert("Delete this workout Program?","Once deleted, you will not be able to recover this plan",
            "Delete",{ dialog, _ ->
                removeWorkoutPlan()
                dialog.dismiss() }, neutralTitle = "Cancel", neutralCallback = {dialog, _ ->
                dialog.dismiss()
            })
    }
        private fun removeWorkoutPlan(){
        println("PLAN_UUID_CHECK "+viewModel?.currentPlanUUID)
        // No request is sent when currentPlanUUID is null. On success the screen is left through
        // onBackPressed. On failure the server message is shown and the screen stays open.
        viewModel?.currentPlanUUID?.let {
           ApiClient.dellWorkoutPlan(it,object : ApiHelper.ApiRequestCallback{
               override fun onResponse(response: ApiResponse?) {
                   println("RESPONS_OF_DELL_WORKOUT_PROGRAM "+response)
                   controller.activity?.onBackPressed()

               }

               override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                   println("ERROR_OF_DELL_WORKOUT_PROGRAM "+message)
                   controller.activity?.showFailureMessage(message)

               }


           })
        }
        }

    /**
     * Chooses the replicated copy or the current plan by the flag, then routes by type id: 1 goes
     * to the detailed editor with uuid and user, 2 to the simple editor and 3 to the document
     * editor.
     */
    private fun editWorkoutPlan(replicatedPlan: Boolean?) {

        controller.showProgress(false)
        val currentPlan =
            if (replicatedPlan == true) viewModel?.replicatedPlan?.value as? KIOWorkoutPlanNew else viewModel?.currentPlan?.value
        when (currentPlan?.workout_plan?.type?.id) {
            1 -> {
                // A replicated plan is edited under replicatedPlanUUID, so the editor changes the
                // copy and not the plan it was made from.
                if (replicatedPlan == true) {
                    currentPlan.let { currentPlan ->
                        navigateToEditDetailedPlan(
                            plan = currentPlan,
                            planUUID = viewModel?.replicatedPlanUUID,
                            currentUser = viewModel?.currentUser ?: null
                        )
                    }
                } else {
                    currentPlan?.let { currentPlan ->
                        navigateToEditDetailedPlan(
                            plan = currentPlan,
                            planUUID = viewModel?.currentPlanUUID,
                            currentUser = viewModel?.currentUser ?: null
                        )
                    }
                }
            }

            // Simple and document editors receive only the inner workout_plan, with forClient
            // false and no uuid or user.
            2 -> {
                currentPlan.workout_plan?.let {
                    navigateToEditPlan(
                        plan = it,
                        type = Section.WorkoutPlans,
                        fragmentId = R.id.editSimplePlanNewFragment
                    )
                }
            }

            3 -> {
                currentPlan.workout_plan?.let {
                    navigateToEditPlan(
                        plan = it,
                        type = Section.WorkoutPlans,
                        fragmentId = R.id.editDocumentPlanNewFragment
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The detailed editor gets the whole plan wrapper as JSON, with its uuid passed separately
     * under "planuuid".
     */
    private fun navigateToEditDetailedPlan(
        plan: Any,
        planUUID: String?,
        currentUser: KIOUser?
    ) {
        var bundle = Bundle()

        bundle.putSerializable("plan", controller.gson.toJson(plan))
        bundle.putString("planuuid", planUUID)
        bundle.putString("user", controller.gson.toJson(currentUser))

        controller.context?.getActivity()?.topNavController()?.navigateTo(
            R.id.editDetailedPlanNewFragment,
            bundle
        )
    }

    private fun navigateToEditPlan(plan: Any, type: Section, fragmentId: Int) {
        val bundle = Bundle()

        bundle.putSerializable("type", type)
        bundle.putString("plan", controller.gson.toJson(plan))
        bundle.putBoolean("forClient", false)

        controller.context?.getActivity()?.topNavController()?.navigateTo(
            fragmentId,
            bundle
        )
    }

    /**
     * Hides the connection error and shows progress first. With a known user it fetches the
     * assigned programs and builds the plan dropdown; without one it loads the plan directly by
     * currentPlanUUID.
     */
    private fun loadWorkoutPlans() {
        presenter?.handleVisibilityOfConnection(false)
        controller.showProgress(true)
        if (viewModel?.currentUser != null) {
            controller.viewLifecycleOwner.lifecycleScope.launch {
                try {

                    val response = withContext(
                        Dispatchers.IO,
                        ViewWorkoutPlanProviderLoadWorkoutPlansResponseClosure1x1(this@ViewWorkoutPlanProvider)
                    )

                    // A reply without data is treated as a connection problem, and the retry view
                    // is shown.
                    if (response?.data != null) {
                        // The "No workout program is assigned" text is matched ignoring case. The
                        // user then gets an alert plus the add-plan and calendar buttons, and no
                        // dropdown is built.
                        if ((response.message ?: "").contains(
                                "No workout program is assigned to user",
                                true
                            ) || response.data == null
                        ) {
                            controller.showProgress(false)
                            showNoAssignedPlanMsg(response.message ?: "")
                            presenter?.viewAddPLanButton()
                            presenter?.viewCalendarButton()
                            // cancel() marks the coroutine cancelled but does not throw here, so
                            // the coroutine returns right after it and the parsing below is skipped.
                            cancel()
                            return@launch
                        }

                        var assignedPlans: KIOAssignedProgram? =
                            controller.gson.fromJson(
                                response.data,
                                KIOAssignedProgram::class.java
                            )

                        // Runs before the dropdown is built, so a current plan that is no longer
                        // assigned has its replacement flags and saved selection recorded first.
                        assignedPlans?.let {
                            replaceCurrentPlan(it)
                        }

                        assignedPlans?.assigned_program?.let { assignedPrograms ->

                            KIOUser.workout_plans_New = assignedPrograms as ArrayList<AssignedProgram>

                            viewModel?.plansListNew = assignedPrograms

                            // This key is written by saveSelectedPlanData below and decides which
                            // dropdown entry starts selected.
                            val currentPlanID = DataManager.shared.getSavedString("selectedWorkoutPlanID")


                            val planTitlesList = mutableListOf<String?>()
                            // Defaults to the first entry when no uuid matches. For uuids [a, b,
                            // c] with saved b, index becomes 1. With duplicate uuids, the last
                            // match wins because the loop keeps overwriting.
                            var index = 0
                            viewModel?.plansListNew?.forEachIndexed { position, program ->
                                planTitlesList.add(program?.title)
                                if (program?.uuid == currentPlanID){
                                    index = position
                                }

                            }
                            // An empty assigned list prints null here rather than throwing.
                            println("CATCH_PLAN_IN_PLANS "+"$index"+" ||| "+planTitlesList.getOrNull(index))

                            presenter?.setupInputDropdown(
                                planTitlesList,
                                index,
                                ViewWorkoutPlanProviderLoadWorkoutPlansClosure1x1x2(this@ViewWorkoutPlanProvider)
                            )
                        }
                    } else {
                        // Null response, or null data, shows the retry view.
                        presenter?.handleVisibilityOfConnection(true)
                    }

                } catch (ex: Exception) {
                    // Any exception, a Gson parse error included, ends with the retry view and the
                    // exception message.
                    controller.showProgress(false)
                    presenter?.handleVisibilityOfConnection(true)
                    controller.activity?.showFailureMessage(ex.message)
                }
            }
        } else {
            // Without a user there is no assigned list to resolve, so the plan is fetched by the
            // stored currentPlanUUID.
            loadData(false)
        }
    }

    /**
     * Turns the callback-based assigned-program request into a suspend call. The request is sent
     * only when both the user and its uuid are present.
     */
    internal suspend fun loadWorkoutPlansSuspended(): ApiResponse? = suspendCoroutine { cont ->
        val onResponseCallback = ViewWorkoutPlanProviderLoadWorkoutPlansSuspendedOnResponseCallbackClosure2x1(cont)
        viewModel?.currentUser?.uuid?.let {
            ApiClient.getAssignedProgram(it, onResponseCallback)
        }
    }
    private fun showNoAssignedPlanMsg(message:String){
        controller.activity?.showAlert(controller.context?.resources?.getString(R.string.no_workout_dialog_title),
            controller.context?.resources?.getString(R.string.no_workout_dialog_message),"Ok",{dialog,_->dialog.dismiss()})
    }

    /**
     * When the current plan is still in the assigned list, nothing changes. Otherwise the first
     * assigned plan becomes the replacement, recorded in the flags read by init and saved as the
     * selected plan. A null or empty list changes nothing. Example: current "x" with assigned [y,
     * z] gives newPlanUUID y.
     */
    private fun replaceCurrentPlan(assignedPlans: KIOAssignedProgram) {
        val planToAssign =
            assignedPlans.assigned_program?.firstOrNull { it?.uuid == viewModel?.currentPlanUUID }

        // Fall back to the first assigned plan when the current plan is no longer assigned
        if (planToAssign == null) {
            val plan = assignedPlans.assigned_program?.firstOrNull()
            plan?.let {
                viewModel?.replaceUUID = true
                viewModel?.newPlanUUID = it.uuid
                DataManager.shared.saveSelectedWorkoutPlan(
                    it.title,
                    it.uuid,
                    viewModel?.currentUser?.uuid
                )
            }
        }
    }

    /**
     * Fetches one plan, either the replicated copy or the current plan, and parses it. It seeds
     * its prepared-next-day entry and records it as the dashboard's active plan. Then it either
     * opens the editor on the copy or shows the plan.
     */
    internal fun loadData(replicatedPlan: Boolean?) {

        // Uses the fragment's lifecycle scope rather than the view's, unlike loadWorkoutPlans.
        controller.lifecycleScope.launch {

            try {

                val response = withContext(
                    Dispatchers.IO,
                    ViewWorkoutPlanProviderLoadDataResponseClosure1x1(this@ViewWorkoutPlanProvider, replicatedPlan)
                )

                if (response?.data != null) {
                    val workoutPlanRes: KIOWorkoutPlanNew? =
                        controller.gson.fromJson(response.data, KIOWorkoutPlanNew::class.java)
                    // Stays empty for a plan with no days. Otherwise it takes the title of day 0.
                    var workoutDayTitle: String? = ""
                    if (!workoutPlanRes?.workout_plan?.workout_days.isNullOrEmpty()) {
                        workoutDayTitle =
                            workoutPlanRes?.workout_plan?.getWorkoutDayTitle(index = 0)
                    }
                    // A prepared day is written only when the stored value exists and is empty. A
                    // null result skips it, and an entry that already has content is kept. A new
                    // entry points at day index 0 with day 0's title.
                    if (DataManager.shared.getSavedString("preparedDay${workoutPlanRes?.workout_plan?.uuid}")
                            ?.isEmpty() == true
                    ) {
                        val preparedDay = PreparedNextWorkoutDay(
                            workoutPlanRes?.workout_plan?.uuid,
                            workoutDayTitle,
                            0,
                            workoutPlanRes?.workout_plan?.title ?: ""
                        )
                        DataManager.shared.saveString(
                            controller.gson.toJson(preparedDay),
                            "preparedDay${workoutPlanRes?.workout_plan?.uuid}"
                        )
                    }
                    // Records the loaded plan's uuid for the dashboard, or an empty string when
                    // the plan has none.
                    DataManager.shared.saveString(
                        workoutPlanRes?.workout_plan?.uuid ?: "",
                        "active_currentworkoutplan_for_dashboard"
                    )
                    workoutPlanRes?.setDefaultWeightUnit()
                    println("WORKOUT_PLAN_UUID "+workoutPlanRes)
                    // The replicated branch goes straight on to editing the copy. The normal
                    // branch updates currentPlan, which also refreshes planType through the
                    // observer, and renders the plan.
                    if (replicatedPlan == true) {
                        viewModel?.replicatedPlan?.value = workoutPlanRes
                        editWorkoutPlan(true)
                    } else {
                        viewModel?.currentPlan?.value = workoutPlanRes
                        presenter?.setPlan(workoutPlanRes)
                    }
                } else {
                    presenter?.handleVisibilityOfConnection(true)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                presenter?.handleVisibilityOfConnection(true)
                controller.activity?.showFailureMessage(ex.message)
            } finally {
                // Progress is hidden on every outcome: data, no data or exception.
                controller.showProgress(false)
            }
        }
    }

    /**
     * Requests page 1 of the current plan's saved workouts and stores both the list and its
     * paging. If this request fails, the user is not blocked: a new simple workout is logged with
     * an empty day.
     */
    private fun loadSavedPlansList() {

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                val savedPlans: KIOSavedWorkoutPlans? = controller.gson.fromJson(
                    response?.data,
                    KIOSavedWorkoutPlans::class.java
                )

                viewModel?.currentPage = savedPlans?.pagination?.current_page
                viewModel?.nextPage = savedPlans?.pagination?.next_page
                viewModel?.savedWorkoutPlans = savedPlans

                // The dialog's list uses presenter.simpleArrayAdapter, so filling titlesArrayList
                // after show and notifying the adapter updates the list already on screen.
                showSavedPlanDialog()

                presenter?.titlesArrayList?.clear()
                presenter?.titlesArrayList?.addAll(savedPlans?.gettingTitlesList() as ArrayList<String>)
                presenter?.simpleArrayAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                logSimpleWorkout(presenter?.currentPlan?.workout_plan, WorkoutDay())
            }

        }
        viewModel?.currentPlanUUID?.let {
            ApiClient.getSavedWorkoutList(it, 1, viewModel?.itemsPerPage, callback)
        }
    }

    private fun loadMorePlans() {

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                val savedPlans: KIOSavedWorkoutPlans? = controller.gson.fromJson(
                    response?.data,
                    KIOSavedWorkoutPlans::class.java
                )

                viewModel?.currentPage = savedPlans?.pagination?.current_page
                viewModel?.nextPage = savedPlans?.pagination?.next_page
                viewModel?.savedWorkoutPlans?.workouts?.addAll(
                    savedPlans?.workouts as ArrayList<SavedWorkout>
                )

                // The adapter is refilled with the titles of every stored page, so list positions
                // match the stored workouts.
                presenter?.titlesArrayList?.clear()
                presenter?.titlesArrayList?.addAll(viewModel?.savedWorkoutPlans?.gettingTitlesList() as ArrayList<String>)
                presenter?.simpleArrayAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.showFailureMessage(message)
            }

        }
        // Pages are fetched only while nextPage is greater than currentPage. Missing paging values
        // count as 1, so 1 > 1 sends nothing. With current 2 and next 3, page 3 is requested and
        // its workouts are appended.
        if ((viewModel?.nextPage ?: 1) > (viewModel?.currentPage ?: 1)) {
            viewModel?.currentPlanUUID?.let {
                ApiClient.getSavedWorkoutList(it, viewModel?.nextPage, viewModel?.itemsPerPage, callback)
            }
        }
    }

    /**
     * Holds the last dialog built by showSavedPlanDialog, so an item click can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The dialog cannot be cancelled by tapping outside it, so it closes only through its buttons
     * or an item click.
     */
    private fun showSavedPlanDialog() {
        val builder = AlertDialog.Builder(controller.context)
        builder.setTitle("Saved Workouts")
        builder.setCancelable(false)
        builder.setPositiveButton("Log a new Workout") { dialogInterface, i ->
            dialogInterface?.dismiss()
            logSimpleWorkout(presenter?.currentPlan?.workout_plan, WorkoutDay())
        }
        builder.setNegativeButton("Cancel", ViewWorkoutPlanProviderShowSavedPlanDialogClosure2())
        val view =
            controller.layoutInflater.inflate(R.layout.dialog_saved_workouts, null)
        val listView = view.findViewById<ListView>(R.id.listview)

        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(p0: AbsListView?, p1: Int, p2: Int, p3: Int) {
                //nothing
            }

            override fun onScrollStateChanged(p0: AbsListView?, p1: Int) {
                // canScrollList with a positive direction tests for more content below. A list
                // that cannot scroll further down and has come to rest asks for the next page. A
                // null list view does nothing.
                if (!(p0?.canScrollList(2) ?: true)) {
                    if (p1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        loadMorePlans()
                    }
                }
            }
        })

        listView.setOnItemClickListener { parent, view, position, id ->
            alertDialog?.dismiss()
            // The click position indexes the stored workouts, which line up with the adapter
            // because titles are always rebuilt from that stored list.
            val workoutID = viewModel?.savedWorkoutPlans?.workouts?.get(position)?.uuid
            loadSigleWorkoutDay(workoutID)

        }
        listView.adapter = presenter?.simpleArrayAdapter
        builder.setView(view)
        val dialog = builder.create()
        alertDialog = dialog
        alertDialog?.show()
    }

    /**
     * Opens LogWorkoutActivity with the plan's getNoDaysPlan() result and the day. Both are
     * serialised by gsonWithNumberPolicy and nested in one bundle under "argument_key".
     */
    private fun logSimpleWorkout(currentplan: WorkoutPlan?, workoutDay: WorkoutDay) {
        val intent = Intent(controller.context, LogWorkoutActivity::class.java)
        intent.putExtra("workoutNavigateTo", "navigateToLogWorkout")
        val bundle = Bundle()
        bundle.putBoolean("logsimplepplan", true)
        bundle.putSerializable("currentWorkoutPlan", Extensions.gsonWithNumberPolicy.toJson(currentplan?.getNoDaysPlan()))
        bundle.putSerializable("currentWorkoutDay", Extensions.gsonWithNumberPolicy.toJson(workoutDay))
        intent.putExtra("argument_key", bundle)
        controller.context?.startActivity(intent)
    }

    /**
     * Fetches one saved workout, reads its "workout_day" object and opens the logger with it under
     * the current plan.
     */
    private fun loadSigleWorkoutDay(uuid: String?) {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val day = controller.gson.fromJson(
                    response?.data?.asJsonObject?.get("workout_day"),
                    WorkoutDay::class.java
                )
                logSimpleWorkout(presenter?.currentPlan?.workout_plan, day!!)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.showFailureMessage(message)
            }

        }

        ApiClient.getSingleWorkoutDay(uuid, callback)
    }

    /**
     * If an in-progress workout is stored, the user chooses whether to continue it, start a new
     * one, or cancel. With nothing stored, the saved-workouts list opens directly.
     */
    private fun checkForSavedPlans() {

        val workoutPlanJson = DataManager.shared.getSavedString("LogWorkoutNew.currentWorkout")

        if (!workoutPlanJson.isNullOrEmpty()) {
            val time = DataManager.shared.getSavedString("LogWorkoutNew.currentWorkout.date")
            val title = if (time != null) " $time" else ""

            controller.activity?.showAlert(message = "You have a workout in progress (saved on ${title}).\n\nDo you want to cancel it and start new one instead?",
                positiveTitle = "Continue",
                positiveCallback = { dialog, _ ->
                    val typePlan = ViewWorkoutPlanProviderCheckForSavedPlansPlanTypeClosure2x1().type
                    val typeDay = ViewWorkoutPlanProviderCheckForSavedPlansDayTypeClosure2x1().type

                    DataManager.shared.getSavedString(
                        "LogWorkoutNew.currentPlan")?.let {
                        // The in-progress plan is restored into currentPlan, which also updates
                        // planType through the observer.
                        val newPlan: WorkoutPlan? =
                            Extensions.gsonWithNumberPolicy.fromJson(it, typePlan)

                        val plan = KIOWorkoutPlanNew(newPlan, newPlan?.default_weight_unit)
                        viewModel?.currentPlan?.value = plan

                    }


                    DataManager.shared.getSavedString(
                        "LogWorkoutNew.currentWorkout")?.let {
                        // The restored day has its logged data remapped, then its logged lists
                        // cleared and rebuilt before logging resumes.
                        val newDay: WorkoutDay? = Extensions.gsonWithNumberPolicy.fromJson(it, typeDay)
                        LogDataHelper.mapWorkoutDayLoggedData(newDay)
                        newDay?.exercise_list?.clearAllLoggedLists()
                        newDay?.exercise_list?.prepareLoggedExerciseListSimple()
                        newDay?.exercise_list?.prepareLoggedExerciseList()
                        // This uses the plan restored just above into viewModel.currentPlan.
                        logSimpleWorkout(viewModel?.currentPlan?.value?.workout_plan, newDay!!)

                        Extensions.logLargeString(it, it)
                    }
                    dialog.dismiss()
                },
                negativeTitle = "Cancel",
                negativeCallback = { dialog, _ ->
                    dialog.dismiss()
                },
                neutralTitle = "Start new workout",
                neutralCallback = { dialog, _ ->
                    StopwatchService.resetTimers = true
                    DataManager.shared.clearLogWorkoutTimerValue()
                    LogWorkoutViewModelNew.clearScreenCache()
                    loadSavedPlansList()
                    dialog.dismiss()
                })

        } else {
            // No in-progress workout, so the saved-workouts list opens directly.
            loadSavedPlansList()
        }
    }

    /**
     * Asks the server how an edit of this plan must be handled. A flag of 1 confirms and then
     * works on a copy. A flag of 0 with assigned_to above 0 asks whether the change applies to
     * every client: Yes edits in place, No makes a copy. A flag of 0 with assigned_to null or 0
     * edits in place. Any other flag value does nothing.
     */
    internal fun reconfirmWorkoutProgram(planUUID: String?) {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val res = controller.gson.fromJson(
                    response?.data,
                    ReconfirmEditProgram::class.java
                )

                if (res.child_coach_editing_others_plan == 1) {
                    controller.context?.getActivity()?.showAlert(title = "Are you sure?",
                        message = "You are about to modify this workout. The updated version will be saved to your profile, allowing you to use it for other clients in the future",
                        "Yes",
                        positiveCallback = { dialog, _ ->
                            replicateWorkoutProgram(planUUID)
                        },
                        neutralTitle = "No",
                        neutralCallback = { dialog, _ ->
                            dialog.dismiss()
                        })
                } else if (res.child_coach_editing_others_plan == 0) {
                    if (res.assigned_to != null && res.assigned_to!! > 0) {
                        controller.context?.getActivity()?.showAlert(
                            title = "Are you sure?",
                            "Do you want to apply these changes to all clients who currently have this program?",
                            "Yes",
                            positiveCallback = { dialog, _ ->
                                editWorkoutPlan(false)
                            },
                            neutralTitle = "No",
                            neutralCallback = { dialog, _ ->
                                replicateWorkoutProgram(planUUID)
                            })
                    } else {
                        editWorkoutPlan(false)
                    }
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.showFailureMessage(message)
            }
        }

        // The user uuid is sent only when it is non-empty; otherwise null is passed.
        if (!viewModel?.currentUser?.uuid.isNullOrEmpty()) {
            ApiClient.reconfirmEditWorkoutProgram(planUUID,viewModel?.currentUser?.uuid,callback)
        }else {
            ApiClient.reconfirmEditWorkoutProgram(planUUID,null,callback)
        }
    }

    /**
     * Sends plan_uuid, plus user_id when a user uuid exists. On success it stores the copy's uuid
     * and calls loadData(true), which fetches the copy and opens it in the editor.
     */
    private fun replicateWorkoutProgram(planUUID: String?) {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val res = controller.gson.fromJson(
                    response?.data,
                    ReplicateWorkoutProgram::class.java
                )
                viewModel?.replicatedPlanUUID = res.plan_uuid
                loadData(true)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.showFailureMessage(message)
            }
        }

        val map = HashMap<String, RequestBody>(
            mapOf(
                "plan_uuid" to ApiClient.toRequestBody(planUUID)
            )
        )

        if (!viewModel?.currentUser?.uuid.isNullOrEmpty()) {
            map["user_id"] = ApiClient.toRequestBody(viewModel?.currentUser?.uuid)
        }

        ApiClient.replicateWorkoutProgram(
            map,
            callback
        )
    }

    /**
     * Only a result already present when this runs gets observed. The key is removed inside the
     * observer, so the same file is not opened a second time.
     */
    private fun checkingBackstack() {
        val navBackStackEntry =
            controller.findNavController().currentBackStackEntry

        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.let { handle ->
            if (handle.contains("RESULT_FROM_PDF_FRAGMENT")) {
                handle
                    .getLiveData<String>("RESULT_FROM_PDF_FRAGMENT")
                    .observe(
                        controller.viewLifecycleOwner,
                        ViewWorkoutPlanProviderSamAndroidxLifecycleObserverClosure0 { filePath: String ->
                            handle.remove<String>("RESULT_FROM_PDF_FRAGMENT")
                            openDocFile(filePath)
                        }
                    )
            }
        }
    }

    /**
     * The FileProvider authority is the package name with ".provider" appended, and the viewer
     * gets read permission on the URI. A failed launch, such as no app handling the type, shows an
     * alert instead of crashing.
     */
    private fun openDocFile(path: String) {
        val file = File(path)
        val uri: Uri =
            FileProvider.getUriForFile(
                controller.requireContext(),
                "${controller.context?.packageName}.provider",
                file
            )
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, "application/msword")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            controller.context?.startActivity(intent)
        } catch (e: Exception) {
            controller.context?.getActivity()?.showAlert("Error",
                "Unable to open the file",
                "Ok",
                { dialog, _ -> dialog.dismiss() })
        }
    }
/**
 * Each value is saved only when it is non-blank, so a blank title or uuid keeps the one stored
 * before. loadWorkoutPlans reads "selectedWorkoutPlanID" to pick the dropdown entry.
 */
internal fun saveSelectedPlanData(title:String?,uuid:String?){
    if (!title.isNullOrBlank()){
        DataManager.shared.saveString(title,"selectedWorkoutPlanTitle")
    }
    if (!uuid.isNullOrBlank()){
        DataManager.shared.saveString(uuid,"selectedWorkoutPlanID")
    }

}

    /**
     * Picks the replicated or the current uuid by the flag and sends an empty string when that
     * uuid is null.
     */
    internal suspend fun loadDataSuspend(replicatePlan: Boolean?): ApiResponse? = suspendCoroutine { cont ->
        val onResponseCallback = ViewWorkoutPlanProviderLoadDataSuspendOnResponseCallbackClosure2x1(cont)
        if (replicatePlan == true) {
            ApiClient.viewPlan(viewModel?.replicatedPlanUUID ?: "", Section.WorkoutPlans, null, onResponseCallback)
        } else {
            ApiClient.viewPlan(viewModel?.currentPlanUUID ?: "", Section.WorkoutPlans, null, onResponseCallback)
        }
    }


}

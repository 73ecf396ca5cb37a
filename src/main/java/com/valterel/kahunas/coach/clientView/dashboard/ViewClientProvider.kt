/*
 * Drives a coach's view of one client: it keeps the client in the shared view model, passes each
 * change to the presenter, refreshes the client from the server, and routes taps to diet, workout,
 * supplement plan and chat screens. It must be built after the fragment's view exists, because
 * init observes with the view lifecycle owner. Init then creates the presenter, registers the
 * observer, starts loading and sets the chat button, in that order. A server reply is merged over
 * the cached user and written back to the LiveData, which reaches the presenter and restarts the
 * goal countdown monitor. Plan screens receive the plan and the client as JSON strings in a
 * bundle.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.checkIn.ClientGoalMonitor
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewClientProvider (var controller: ViewClientFragment, var viewModel: ViewClientViewModel) {
    private var goalMoniter: ClientGoalMonitor? = null
    var presenter: ViewClientPresenter? = null

    init {
    // Created first because the observer, loading and chat button steps all reach the screen
    // through it; if it were null they would silently do nothing.
    presenter = ViewClientPresenter(controller)

    initTargets()
    loadData()

    checkAndHideChatBtn()
    }
    private fun initTargets() {
        // Bound to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.currentUser.observe(controller.viewLifecycleOwner, Observer { kio ->
            presenter?.setUser(kio)
        })
    }
    fun loadData() {
        CoroutineScope(Dispatchers.Main).launch {
            // With no user or no uuid nothing happens, and the loading container is never shown.
            viewModel.currentUser.value?.uuid?.also {
                presenter?.showLoadingContainer()
                ApiClient.client(it, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // Merge the fetched client details into the cached user
                        val ms = Gson().toJsonTree(viewModel.currentUser.value).asJsonObject
                        val ms2 = ApiHelper().concatJSONS(ms, response?.data?.asJsonObject)
                        // The merged tree is turned back into a KIOUser, so the countdown and the
                        // LiveData both get the refreshed values.
                        var kio = Gson().fromJson(ms2 as JsonElement?, KIOUser::class.java)
                        // Runs before the LiveData update, so the countdown flag and monitor are
                        // already set when the observer hands the new user to the presenter.
                        saveCoachGoalCountdown(kio.goal_countdown, kio.goal_title)
                        viewModel.currentUser.value = kio
                        presenter?.hideLoadingContainer()
                    }
                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        // On failure the cached user is left unchanged and only the loading
                        // container is hidden.
                        presenter?.hideLoadingContainer()
                    }
                })
            }
        }
    }

    public fun openDietPlan() {
       // Nutrition logger clients always go to the coach diet plan screen, and the "plan" key is
       // absent if there is no plan id. Other clients need a diet plan id or they get the no-plan
       // alert.
       if (viewModel.currentUser.value?.nutrition_logger == true){
           val bundle = Bundle()
           viewModel.currentUser.value?.diet_plan_id?.also {
               val plan = KIODietPlan(dietplan_id = it, title = viewModel.currentUser.value?.dietplanName)
               bundle.putString("plan", Gson().toJson(plan))
           }
           bundle.putString("user",Gson().toJson(viewModel.currentUser.value))

           controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_CoachDietPlanFragment,bundle)

       }
       else {
           viewModel.currentUser.value?.diet_plan_id?.also {
               val plan = KIODietPlan(dietplan_id = it, title = viewModel.currentUser.value?.dietplanName)
               val str = Gson().toJson(plan)
               openPlan(str, Section.DietPlans)
           } ?: run {
               showNoPlanMessage()
           }
       }
    }
    public fun openWorkoutPlan(){
        // The old API opens the embedded workout plan, or falls back to the workout logbook when
        // there is none. Otherwise the new plan screen receives only the plan uuid.
        if (DataManager.useOldApi) {
            viewModel.currentUser.value?.currentWorkoutPlan?.also {
                val str = Gson().toJson(it)
                openPlan(str, Section.WorkoutPlans)

            } ?: run {
                controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_workoutLogbookFragment,bundleOf(Pair("user",Gson().toJson(viewModel.currentUser.value)))
                )
            }
        }else{
            openWorkoutPlanNew()
        }
    }
    public fun openSupplementPlan(){
        viewModel.currentUser.value?.supplement_plan_id?.also {
            val plan = KIOSupplementPlan(supplement_id = it, title = viewModel.currentUser.value?.supplementplanName)
            val str = Gson().toJson(plan)
            openPlan(str, Section.SupplementPlans)
        } ?: run {
          showNoPlanMessage()
        }
    }
    private fun showNoPlanMessage() {
        controller.activity?.showAlert(null, "No Plan added", "Ok", positiveCallback = { dialog: DialogInterface, i: Int -> })
    }
    private fun openPlan(plan: String, type: Section) {
        val bundle = Bundle()
        // The section travels with the plan JSON, so one container destination serves diet,
        // workout and supplement plans.
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", plan)
        bundle.putString("user",Gson().toJson(viewModel.currentUser.value))

        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_viewPlanContainerFragment,bundle)
    }
    internal fun saveCoachGoalCountdown(goal: String?, title: String?) {
        // A null goal and an empty goal both mean no countdown; for example, "" gives false.
        presenter?.isClientHasGoalCountDown = goal?.isNotEmpty() == true

        goal?.also {
            DataManager.shared.saveClientGoalCountdown(it)
        }
        // Each refresh replaces the monitor. It stays null when the presenter has no countdown
        // view.
        goalMoniter = presenter?.goalCountDownView?.let { it1 -> ClientGoalMonitor(it1,title) }
        checkClientGoalStatus()
    }

    fun checkClientGoalStatus() {
        (controller as BaseFragment<*>).runDelayedJobOfTransition {
            if (presenter?.isClientHasGoalCountDown == true) {
                goalMoniter?.updateGoalStatus()
            }
        }
    }
    fun stopClientGoalStatus () {
        // Does nothing if no monitor has been created yet.
        goalMoniter?.stopGoalCountdownTimer()
    }
    fun openWorkoutPlanNew() {
        // A client with no new-style plan is sent with an empty uuid instead of getting the
        // no-plan alert.
        openPlanNew(viewModel.currentUser.value?.currentWorkoutPlanNew?.uuid ?: "",Section.WorkoutPlans)
    }
    fun navigateToMessageList(user: KIOUser) {
        controller.context?.let {
            ChannelListActivity.start(it, user.uuid , ChatNavType.COACH_DIRECT_USER.value)
        }
    }

    private fun openPlanNew(planUUID: String, type: Section) {
        val bundle = Bundle()

        bundle.putString("planuuid", planUUID)
        bundle.putSerializable("user",Gson().toJson(viewModel.currentUser.value))


        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_viewWorkoutPlanFragment,bundle)
    }

    private fun checkAndHideChatBtn() {
        // With no assigned coach, the button keeps its layout visibility. Otherwise only the
        // assigned coach sees it.
        if (viewModel.currentUser.value?.assign_to.isNullOrEmpty()) return
        if (viewModel.currentUser.value?.assign_to == DataManager.shared.currentUser?.uuid) {
            presenter?.chatBtn?.visibility = View.VISIBLE
        }else {
            presenter?.chatBtn?.visibility = View.GONE
        }
    }
}

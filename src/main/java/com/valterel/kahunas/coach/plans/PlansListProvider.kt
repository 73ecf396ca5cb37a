/*
 * Drives a list screen of coach plans or forms for one section. It fetches pages from ApiClient,
 * keeps the rows in the view model's live array and lets the presenter render them. Construction
 * sets up the presenter, the listeners and search, then starts a first load. Paging state is
 * shared through viewModel.pagination and loadMoreEnabled: a refresh clears both, each response
 * stores the returned pagination, and the next request asks for its nextpage. A row tap assigns
 * the plan to a client after two confirmation dialogs, adds it to a shared list of alternate
 * workout plans, or opens a detail screen, and the create button opens a section-specific menu
 * that sends a fresh plan as JSON to an editor.
 */
package com.valterel.kahunas.coach.plans

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.Section.CheckIns
import com.valterel.kahunas.uiUtils.Section.DietPlans
import com.valterel.kahunas.uiUtils.Section.QnA
import com.valterel.kahunas.uiUtils.Section.SupplementPlans
import com.valterel.kahunas.uiUtils.Section.WorkoutPlans
import com.valterel.kahunas.workout.alternatePlans.AlternateWorkoutPlansViewModel
import com.google.gson.Gson

class PlansListProvider(var controller: PlansListFragment, var viewModel: PlansListViewModel) {

    /**
     * Built once in init; handlers reach every view through it with safe calls, so they do nothing
     * if it is null.
     */
    private var presenter: PlansListPresenter? = null

    init {
        presenter = PlansListPresenter(controller)
        // The title is set only when a section type exists; with a null type, loadData falls into
        // its empty branch and sends no request.
        viewModel.type?.let {
            presenter?.setTitleForSection(it)
        }
        // initTargets runs before refreshData, so the array observer and the refresh and scroll
        // handlers are in place before the first request starts.
        initTargets()
        setupSearch()
        refreshData()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // Every change to the live array reaches the presenter, including appended pages and the
        // empty list set on a not-found failure; the observer is tied to the view lifecycle.
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(it as ArrayList<KIOPlan>?)
        }
        presenter?.createButton?.setOnClickListener {
            createPressed()
        }
        setupRecycler()
    }

    /**
     * Taps resolve by priority: an assignment target wins over add-to-list mode, and only when
     * neither is set does the section type choose a detail screen. The index i is read from the
     * view model's full array.
     */
    fun setupRecycler() {
        (presenter?.itemsRecycler?.adapter as? PlansAdapter)?.setOnItemClick { _, i ->

            if (viewModel.assignToUser != null) {
                // The safe cast gives null for rows that are not KIOPlan, and the tap is then
                // consumed without any action.
                val plan = viewModel.array.value?.get(i) as? KIOPlan
                plan?.let { assignPlanSelected(it) }
                return@setOnItemClick
            }

            if (viewModel.addToList == true) {
                val plan = viewModel.array.value?.get(i) as? KIOPlan
                // A null plan makes addPlanToPlansList add nothing and stay on this screen.
                addPlanToPlansList(plan)
                return@setOnItemClick
            }

            // Plan sections and form sections use different bundle keys ("plan" versus
            // "checkInForm") and destinations; in both cases the row is passed as JSON together
            // with the section.
            when (viewModel.type) {
                DietPlans, WorkoutPlans, SupplementPlans -> {
                    val bundle = Bundle()
                    bundle.putSerializable("plansSection", viewModel.type)
                    bundle.putString("plan", Gson().toJson(viewModel.array.value?.get(i)))
                    controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_plansListFragment_to_clientViewPlanContainerFragment, bundle)
                }
                CheckIns, QnA -> {
                    val bundle = Bundle()
                    bundle.putSerializable("plansSection", viewModel.type)
                    bundle.putString("checkInForm", Gson().toJson(viewModel.array.value?.get(i)))
                    controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_plansListFragment_to_viewCheckInFormFragment, bundle)
                }
                else -> {}
            }
        }
        // Pull-to-refresh resets paging the same way refreshData does, so the request asks for
        // page 1 and the response replaces the list instead of appending to it.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData()
        }
        // More rows load only when the scroll position lands exactly at the bottom: content 2000
        // px tall in an 800 px view fires at scrollY 1200. Once a not-found failure sets
        // loadMoreEnabled to false, no further pages are requested until a refresh.
        presenter?.scrollView?.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == (v as NestedScrollView).getChildAt(0).measuredHeight - v.measuredHeight) {
                // A null loadMoreEnabled is treated like false.
                viewModel.loadMoreEnabled?.let {
                    if (it) {
                        presenter?.swipeRefreshLayout?.isRefreshing = true
                        loadData()
                    }
                }
            }
        }
    }

    /**
     * Every text change runs search with the field's full text, and the clear button is shown only
     * while the field is non-empty.
     */
    fun setupSearch() {
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter?.clearButton?.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search(presenter?.searchTextField?.text.toString())
            }
        })
        // Returning false leaves the editor action unconsumed, so default IME handling still runs
        // after the search and keyboard close.
        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(presenter?.searchTextField?.text.toString())
                controller.activity?.let { it.closeSoftKeyboard(presenter?.searchTextField) }
            }
            false
        }
        // setText("") also fires the TextWatcher, which hides the clear button and searches with
        // an empty string before the explicit search("") runs.
        presenter?.clearButton?.setOnClickListener {
            presenter?.searchTextField?.setText("")
            controller.activity?.let { it.closeSoftKeyboard(presenter?.searchTextField) }
            search("")
        }
    }

    fun search(text: String) {
        presenter?.search(text)
    }

    /**
     * Clears paging so the next loadData asks for page 1 and rebuilds the list; it is used for the
     * initial load.
     */
    fun refreshData() {
        viewModel.loadMoreEnabled = true
        viewModel.pagination = null
        loadData()
    }

    /**
     * Sends one request to the section's endpoint for the page after the stored pagination, and
     * the callback merges the result into the live array.
     */
    fun loadData() {
        val listener = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The stored pagination is overwritten even with null; in that case the next
                // request asks for page 1 and the current rows are replaced rather than kept.
                viewModel.pagination = response?.pagination
                presenter?.swipeRefreshLayout?.isRefreshing = false

                val arr = ArrayList<Any>()
                // Earlier rows are kept only when the returned page number is above 1. For
                // example, page 3 with 20 loaded rows and 10 new ones gives 30, while page 1
                // rebuilds the list from the new rows alone.
                viewModel.pagination?.page?.let {
                    if (it > 1) {
                        viewModel.array.value?.let {list ->
                            arr.addAll(list)
                        }
                    }
                }
                // The Gson target array type follows the section, so rows become typed models;
                // sections not listed fall back to KIOPlan.
                val c = when (viewModel.type) {
                    DietPlans -> Array<KIODietPlan>::class.java
                    WorkoutPlans -> Array<KIOWorkoutPlan>::class.java
                    SupplementPlans -> Array<KIOSupplementPlan>::class.java
                    CheckIns, QnA -> Array<KIOCheckInForm>::class.java
                    else -> Array<KIOPlan>::class.java
                }
                // Missing data or data that is not a JSON array throws here; the error is printed
                // and swallowed, so the live array keeps its old value while the spinner has
                // already stopped.
                try {
                    val gson = Gson()
                    val array = gson.fromJson(response?.data?.asJsonArray, c)
                    arr.addAll(ArrayList(array.asList()))
                    viewModel.array.value = arr
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false

                // A failure whose message contains "found" in any case is treated as the end of
                // the data: paging stops and no error is shown. Any other failure shows its
                // message.
                if (message?.contains("found", ignoreCase = true) == true) {
                    viewModel.loadMoreEnabled = false
                    // A later page that finds nothing keeps the rows already loaded, since only
                    // a fresh load with no pagination clears the list.
                    if (viewModel.pagination == null) {
                        viewModel.array.value = arrayListOf()
                    }
                } else {
                    controller.activity?.let { it.showFailureMessage(message) }
                }
            }
        }
        // A null pagination or a null nextpage both lead to a request for page 1.
        val cuurentPage = viewModel.pagination?.nextpage ?: 1
        // Sections other than these five send no request, so a spinner set by the scroll handler
        // is never turned off.
        when (viewModel.type) {
            DietPlans -> {
                ApiClient.allDietPlans(cuurentPage, listener)
            }
            WorkoutPlans -> {
                ApiClient.allWorkoutPlans(cuurentPage, "", listener, null)
            }
            SupplementPlans -> {
                ApiClient.allSupplementPlans(cuurentPage, listener)
            }
            CheckIns -> {
                ApiClient.allCheckInForms(cuurentPage, listener)
            }
            QnA -> {
                ApiClient.allQnAForms(cuurentPage, listener)
            }
            else -> {}
        }
    }

    /**
     * Starts the first of two dialogs. Title and body come from the section label and the plan
     * title; an untitled workout plan gives "Change Workout Program" and "to this Workout
     * Program". QnA and any other section get an empty label.
     */
    private fun assignPlanSelected(plan: KIOPlan) {
        var sectionText = when (viewModel.type) {
            DietPlans -> "Nutrition Plan"
            WorkoutPlans -> "Workout Program"
            SupplementPlans -> "Supplement Plan"
            CheckIns -> "Check in Form"
            else -> ""
        }
        val title = "Change $sectionText"
        // sectionText is reused here to hold the body's subject, which is the plan title when one
        // exists.
        sectionText = plan.title ?: "this $sectionText"
        val bodyMessage = "to $sectionText"
        controller.activity?.let {
            it.showAlert(title, bodyMessage, "Change", { dialog, _ ->
                assignPlanAskNotify(plan)
                dialog.dismiss()
            }, "Cancel", { dialog, _ ->
                dialog.dismiss()
            })
        }
    }

    /**
     * The answer becomes the notify flag: Yes sends 1 and No sends 0, and both go on to assign the
     * plan.
     */
    private fun assignPlanAskNotify(plan: KIOPlan) {
        val title = "Change Plan"
        val bodyMessage = "Do you want to notify your client that this plan has been updated?"
        controller.activity?.let {
            it.showAlert(title, bodyMessage, "Yes", { dialog, _ ->
                assignPlan(plan, 1)
                dialog.dismiss()
            }, "No", { dialog, _ ->
                assignPlan(plan, 0)
                dialog.dismiss()
            })
        }
    }

    /**
     * The request goes out only when the client uuid, the plan id and a section code are all
     * present. Otherwise nothing happens after the dialogs close, and QnA, which maps to null, is
     * never assigned. A missing check-in day is sent as an empty string.
     */
    private fun assignPlan(plan: KIOPlan, notify: Int) {
        val clientId = viewModel.assignToUser?.uuid
        val planId = plan.planId
        val checkInDay = viewModel.assignToUser?.check_in_day ?: ""
        val section = when (viewModel.type) {
            DietPlans -> "dp"
            WorkoutPlans -> "wp"
            SupplementPlans -> "sp"
            CheckIns -> "checkin"
            else -> null
        }

        if (clientId != null && planId != null && section != null) {
            ApiClient.assignPlan(
                planId, section, clientId, checkInDay, notify,
                object : ApiHelper.ApiRequestCallback {
                    // On success the screen is popped; when the server returns a message, it is
                    // first shown in an Ok alert and the pop waits for that button.
                    override fun onResponse(response: ApiResponse?) {
                        if (response?.message != null) {
                            controller.activity?.let { activity ->
                                activity.showAlert(message = response.message, positiveTitle = "Ok", positiveCallback = { dialog, _ ->
                                    controller.activity?.onBackPressed()
                                    dialog.dismiss()
                                })
                            }
                        } else {
                            controller.activity?.onBackPressed()
                        }
                    }

                    // On failure the screen stays open and only the message is shown.
                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        controller.activity?.let { activity -> activity.showFailureMessage(message) }
                    }
                })
        }
    }

    /**
     * Creates an empty diet plan of the given type and opens it in the editor named by fragmentId.
     */
    fun createDietPlan(type: String, fragmentId: Int) {
        val plan = KIODietPlan()
        plan.type = type
        navigateToEditPlan(plan, DietPlans, fragmentId)
    }

    /**
     * The three-button alert maps "Each Meal" to MacrosOnly and "Total for Day" to TotalForDay;
     * both open the diet editor, and Cancel only dismisses.
     */
    fun askMacrosDietPlanType() {
        val negative: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        val positive1: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
            createDietPlan(KIODietPlanType.MacrosOnly.value, R.id.editDietPlanFragment)
        }
        val positive2: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
            createDietPlan(KIODietPlanType.TotalForDay.value, R.id.editDietPlanFragment)
        }

        controller.activity?.let { it.showAlert("Macro Only Plan", "Do you want to create macros for each meal or daily totals?", "Each Meal", positive1, "Cancel", negative, "Total for Day", positive2) }
    }

    /**
     * Items are added only for diet, supplement and workout sections. Item ids 1 to 3 are local to
     * each block and are read by the listener set in the same block.
     */
    fun createPressed() {
        val menu = PopupMenu(controller.context, presenter?.createButton)

        if (viewModel.type == DietPlans) {
            menu.menu.add(0, 1, 1, "Full Meal Plan")
            menu.menu.add(0, 2, 2, "Macro Only Plan")
            menu.menu.add(0, 3, 3, "PDF / Excel Plan")

            menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> {
                        createDietPlan(KIODietPlanType.Full.value, R.id.editDietPlanFragment)
                    }
                    2 -> {
                        askMacrosDietPlanType()
                    }
                    3 -> {
                        createDietPlan(KIODietPlanType.Documents.value, R.id.editDocumentPlanFragment)
                    }
                }
                true
            }
        }

        if (viewModel.type == SupplementPlans) {
            menu.menu.add(0, 1, 1, "Simple Plan")
            menu.menu.add(0, 2, 2, "PDF / Excel Plan")

            menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> {
                        KIOSupplementPlan().let { plan ->
                            plan.type = KIOWorkoutPlanType.Detailed.value
                            navigateToEditPlan(plan, SupplementPlans, R.id.action_plansListFragment_to_editSupplementPlanFragment)
                        }
                    }
                    2 -> {
                        KIOSupplementPlan().let { plan ->
                            plan.type = KIOWorkoutPlanType.Documents.value
                            navigateToEditPlan(plan, SupplementPlans, R.id.action_plansListFragment_to_editDocumentPlanFragment)
                        }
                    }
                }
                true
            }
        }

        if (viewModel.type == WorkoutPlans) {
            // The three workout items differ only in type value and editor: Detailed opens
            // editWorkoutFragment, Simple opens editSimplePlanFragment and Documents opens
            // editDocumentPlanFragment.
            menu.menu.add(0, 1, 1, "Detailed Plan")
            menu.menu.add(0, 2, 2, "Simple Plan")
            menu.menu.add(0, 3, 3, "PDF / Excel Plan")

            menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> {
                        val plan = KIOWorkoutPlan()
                        plan.type = KIOWorkoutPlanType.Detailed.value
                        navigateToEditPlan(plan, WorkoutPlans, R.id.editWorkoutFragment)
                    }
                    2 -> {
                        val plan = KIOWorkoutPlan()
                        plan.type = KIOWorkoutPlanType.Simple.value
                        navigateToEditPlan(plan, WorkoutPlans, R.id.editSimplePlanFragment)
                    }
                    3 -> {
                        val plan = KIOWorkoutPlan()
                        plan.type = KIOWorkoutPlanType.Documents.value
                        navigateToEditPlan(plan, WorkoutPlans, R.id.editDocumentPlanFragment)
                    }
                }
                true
            }
        }
        menu.show()
    }

    /**
     * Editors get the section under "type", unlike detail screens, which read "plansSection". The
     * plan travels as JSON, and forClient is always false from this screen.
     */
    private fun navigateToEditPlan(plan: Any, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type", type)
        bundle.putString("plan", Gson().toJson(plan))
        bundle.putBoolean("forClient", false)
        controller.context?.getActivity()?.topNavController()?.navigateTo(fragmentId, bundle)
    }

    /**
     * Only uuid and title are copied into a new KIOWorkoutPlan, so the duplicate check depends on
     * KIOWorkoutPlan's equals. When the shared list is null, nothing is added but the screen is
     * still popped.
     */
    private fun addPlanToPlansList(plan: KIOPlan?) {
        if (plan != null) {
            val p = KIOWorkoutPlan(uuid = plan.uuid, title = plan.title)
            AlternateWorkoutPlansViewModel.plansList?.let {
                if (!it.contains(p)) {
                    AlternateWorkoutPlansViewModel.plansList?.add(p)
                }
            }
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
    }
}

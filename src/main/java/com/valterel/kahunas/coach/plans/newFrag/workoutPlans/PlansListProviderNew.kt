/*
 * Drives a coach's workout-program list screen: it wires the fragment's views through the
 * presenter, loads paged programs from the API, and routes taps to a calendar pick, an assignment
 * flow or a viewer screen. The constructor sets the section title, attaches every listener, then
 * starts the first load, in that order. Paging state lives on the view model (pagination,
 * searchPagination, loadMoreEnabled); refresh, clear and search actions reset the parts they need
 * before calling search, which funnels into loadData. Assigning a plan passes through two dialogs,
 * confirm then notify yes/no, before the API call, and success leaves the screen. The create
 * button builds a section-specific popup menu whose entries open an editor with a blank plan
 * serialized into the arguments.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.supportingFiles.newModels.Type
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.valterel.kahunas.uiUtils.PlansAdapterNew
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SwipeHelper
import com.google.gson.Gson

/**
 * Every listener set up here closes over this fragment and view model. It must be built after the
 * fragment's view exists, because init reads controller.viewLifecycleOwner and the binding.
 */
class PlansListProviderNew(
    var controller: PlansListFragmentNew,
    var viewModel: PlansViewModelNew
) {
    /**
     * Nullable, yet always assigned here. Every view access goes through it with safe calls, so a
     * missing view just skips that step.
     */
    var presenter: PlansListPresenterNew? = PlansListPresenterNew(controller)
    init {
        // The section title is set only when the view model already has a type.
        viewModel.type?.let {
            presenter?.setTitleForSection(it)
        }

        // Listeners and the search field are wired before refreshData, because refreshData reads
        // the search field text to choose between search and list-all.
        initTargets()
        setupSearch()
        refreshData()
    }



    private fun initTargets() {
        // The header back button behaves like the system back press.
        controller.binding?.headerView?.backBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // Each new array value replaces the list the presenter shows. Observing with the view
        // lifecycle stops updates once the view is destroyed.
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(it as ArrayList<KIOWorkoutProgram>)
        }

        presenter?.createButton?.setOnClickListener {
            createPressed()
        }

        setupRecycler()
    }

    /**
     * The adapter must be a PlansAdapterNew, or this cast throws. Tap handling is chosen in
     * priority order: calendar pick first, then assignment when a client is set, otherwise the
     * program viewer.
     */
    fun setupRecycler() {
        (presenter?.itemsRecycler?.adapter as PlansAdapterNew).setOnItemClick { program, section -> // Pass both the value and position
            if (viewModel.calendarEvent == true) {
                // The chosen program goes back to the previous screen as JSON under
                // "addworkoutplan" through its SavedStateHandle, and navigateUp then returns
                // there. Nothing is stored when there is no previous entry.
                val previousBackStackEntry = controller.findNavController().previousBackStackEntry
                val savedStateHandle: SavedStateHandle? = previousBackStackEntry?.savedStateHandle
                savedStateHandle?.set("addworkoutplan", Gson().toJson(program))
                controller.findNavController().navigateUp()
            }else if (viewModel.assignToUser != null){
                assignPlanSelectedNew(program)
            }else {
                // The viewer gets only the program's uuid and loads the rest itself.
                val bundle = Bundle()
                bundle.putString("planuuid", program.uuid)
                val context = controller.context
                if (context != null) {
                    Extensions.getActivity(context)?.let { it.topNavController() }
                        ?.let { it.navigateTo(R.id.viewWorkoutPlanFragment, bundle) }
                }
            }
        }

        (presenter?.itemsRecycler?.adapter as? PlansAdapter)?.setOnItemClick { _, position ->
            if (viewModel.assignToUser != null) {
                (viewModel.array.value?.get(position) as? KIOPlan)?.let { assignPlanSelected(it) }
            }else {
                // This handler is attached only when the adapter is a PlansAdapter. The item is
                // looked up by position in the view model's array. Plan sections open the plan
                // container, check-in and QnA sections open the form viewer, and any other section
                // ignores the tap.
                when (viewModel.type) {
                    Section.DietPlans, Section.WorkoutPlans, Section.SupplementPlans ->  {
                        val bundle = Bundle()
                        bundle.putSerializable("plansSection", viewModel.type)
                        bundle.putString("plan", Gson().toJson(viewModel.array.value?.get(position)))
                        val context = controller.context
                        if (context != null) {
                            Extensions.getActivity(context)?.let { it.topNavController() }
                                ?.let { it.navigateTo(R.id.viewPlanContainerFragment, bundle) }
                        }
                    }
                    Section.CheckIns, Section.QnA -> {
                        val bundle = Bundle()
                        bundle.putSerializable("plansSection", viewModel.type)
                        bundle.putString("checkInForm", Gson().toJson(viewModel.array.value?.get(position)))
                        val context = controller.context
                        if (context != null) {
                            Extensions.getActivity(context)?.let { it.topNavController() }
                                ?.let { it.navigateTo(R.id.viewCheckInFormFragment, bundle) }
                        }
                    }
                    else -> {}
                }
            }


        }

        // Pull-to-refresh restarts both page cursors, re-enables load-more, and reruns the current
        // query from page 1.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            viewModel.searchPagination = null
            search(presenter?.searchTextField?.text.toString())
        }

        // This fires only when scrolled exactly to the bottom, where scrollY equals child height
        // minus viewport height. For example, with a 2400px child and a 1600px viewport it fires
        // at scrollY 800. The cursors are not reset here, so the next page follows the last one
        // loaded.
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && viewModel.loadMoreEnabled) {
                presenter?.swipeRefreshLayout?.isRefreshing = true
                search(presenter?.searchTextField?.text.toString())
            }
        })
        // Swipe edit and delete buttons exist only for the workout section.
        if (viewModel.type == Section.WorkoutPlans)
            presenter?.itemsRecycler?.let { setupSwipeHelper(it) }
    }

    /**
     * Typing alone never searches. The watcher only shows the clear button while text is present,
     * and queries run on the keyboard's search action or on clear.
     */
    fun setupSearch() {
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter?.clearButton?.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        presenter?.searchTextField?.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new query starts its own paging from page 1, while the unfiltered cursor is
                // kept.
                viewModel.searchPagination = null
                search(presenter?.searchTextField?.text.toString())
                controller.activity?.let {
                    Extensions.closeSoftKeyboard(
                        it, presenter?.searchTextField
                    )
                }
                // Returning true consumes the search action. Any other action falls through to the
                // default handling.
                return@OnEditorActionListener true
            }
            false
        })
        // Clearing empties the field before searching, so the search gets "" and loadData takes
        // the list-all branch starting from page 1.
        presenter?.clearButton?.setOnClickListener {
            presenter?.searchTextField?.setText("")
            controller.activity?.let {
                Extensions.closeSoftKeyboard(
                    it, presenter?.searchTextField
                )
            }
            viewModel.pagination = null
            viewModel.searchPagination = null
            search(presenter?.searchTextField?.text.toString())
        }
    }
    /**
     * All reloads pass through here, so the query text always reaches loadData.
     */
    fun search(text: String) {
        loadData(text)
    }

    /**
     * This is the same reset as pull-to-refresh, and init uses it for the first load.
     */
    fun refreshData() {
        viewModel.loadMoreEnabled = true
        viewModel.pagination = null
        viewModel.searchPagination = null
        search(presenter?.searchTextField?.text.toString())
    }

    /**
     * Only the workout section loads anything, and other sections leave the list as it is. One
     * callback object handles both branches and is given the query and this provider. The page
     * number comes from the view model's cursor for the active mode, or page 1 when there is no
     * cursor.
     */
    fun loadData(search: String? = null) {
        val onResponse = PlansListProviderNewLoadDataNewOnResponseClosure(search, this)
        when (viewModel.type) {
            Section.WorkoutPlans -> {
                // The refresh spinner is turned on before every request, including the first one
                // from init.
                presenter?.swipeRefreshLayout?.isRefreshing = true
                // A null or empty query counts as no search and lists all programs.
                if (search != null && search.isNotEmpty()) {
                    // A comma in the query searches by tag instead of by name
                    var searchType = "name"
                    if (search?.contains(",") == true) {
                        searchType = "tag"
                    }
                    // For example, "legs,push" searches by tag and "legs" searches by name. After
                    // a first search page, the next scroll request sends
                    // searchPagination.next_page.
                    ApiClient.searchWorkoutPlan(viewModel.searchPagination?.next_page ?: 1, searchType, search, onResponse)
                } else {
                    // Dropping the search cursor means the next real query starts at page 1 again.
                    viewModel.searchPagination = null
                    ApiClient.allWorkoutPlans(viewModel.pagination?.next_page ?: 1, "", null, onResponse)
                }
            }
            else -> {
            }
        }
    }

    /**
     * First confirmation step for a KIOWorkoutProgram. The label depends on the section, and any
     * other section leaves it empty, which gives the title "Change ".
     */
    private fun assignPlanSelectedNew(plan: KIOWorkoutProgram) {
        var nameOfPlanType = ""
        when (viewModel.type) {
            Section.DietPlans -> {nameOfPlanType = "Nutrition Plan"}
            Section.WorkoutPlans -> {nameOfPlanType = "Workout Program"}
            Section.SupplementPlans -> {nameOfPlanType = "Supplement Plan"}
            Section.CheckIns -> {nameOfPlanType = "Check in Form"}
            else -> {}
        }
        // For example, in the workout section with an untitled plan this shows "Change Workout
        // Program" / "to this Workout Program".
        val title = "Change $nameOfPlanType"
        val description = "to " + (plan.title ?: "this $nameOfPlanType")
        this.controller.activity?.let {
            it.showAlert(
                title,
                description,
                "Change", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlanAskNotifyNew(plan)
                    dialog.dismiss()
                },
                "Cancel", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Second step: "Yes" sends notify flag 1 and "No" sends 0. Either way the dialog is dismissed
     * after the request starts.
     */
    private fun assignPlanAskNotifyNew(plan: KIOWorkoutProgram) {
        this.controller.activity?.let {
            it.showAlert(
                "Change Plan",
                "Do you want to notify your client that this plan has been updated?",
                "Yes", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlanNew(plan, 1)
                    dialog.dismiss()
                },
                "No", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlanNew(plan, 0)
                    dialog.dismiss()
                }
            )
        }

    }

    /**
     * On success with a server message, an alert shows it and leaves the screen when OK is
     * pressed. With no message the screen is left at once. On failure the message is shown and the
     * user stays on the list.
     */
    private fun assignPlanNew(plan: KIOWorkoutProgram, notifyUser: Int) {
        val onResponse = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                if (response?.message != null) {
                    controller.activity?.let {
                        it.showAlert(
                            null,
                            response.message,
                            "Ok", DialogInterface.OnClickListener { dialog, which ->
                                controller.activity?.onBackPressed()
                                dialog.dismiss()
                            })
                    }
                } else {
                    controller.activity?.onBackPressed()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.let { it.showFailureMessage(message) }
            }

        }
        // A missing client or plan uuid is sent as an empty string rather than stopping the call.
        ApiClient.assignProgram(viewModel.assignToUser?.uuid ?: "", plan.uuid ?: "", 1, notifyUser, onResponse)
    }

    /**
     * Same two-step confirmation as assignPlanSelectedNew, but for KIOPlan items coming from the
     * PlansAdapter path.
     */
    private fun assignPlanSelected(plan: KIOPlan) {
        var nameOfPlanType = ""
        when (viewModel.type) {
            Section.DietPlans -> {nameOfPlanType = "Nutrition Plan"}
            Section.WorkoutPlans -> {nameOfPlanType = "Workout Program"}
            Section.SupplementPlans -> {nameOfPlanType = "Supplement Plan"}
            Section.CheckIns -> {nameOfPlanType = "Check in Form"}
            else -> {}
        }
        val title = "Change $nameOfPlanType"
        val description = "to " + (plan.title ?: "this $nameOfPlanType")
        this.controller.activity?.let {
            it.showAlert(
                title,
                description,
                "Change", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlanAskNotify(plan)
                    dialog.dismiss()
                },
                "Cancel", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun assignPlanAskNotify(plan: KIOPlan) {
        this.controller.activity?.let {
            it.showAlert(
                "Change Plan",
                "Do you want to notify your client that this plan has been updated?",
                "Yes", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlan(plan, 1)
                    dialog.dismiss()
                },
                "No", DialogInterface.OnClickListener { dialog, which ->
                    this.assignPlan(plan, 0)
                    dialog.dismiss()
                }
            )
        }
    }
    /**
     * Each section maps to an API type code: diet "dp", workout "wp", supplement "sp", check-in
     * "checkin". The plan is identified by planId, not uuid, and a missing check-in day is sent as
     * "".
     */
    private fun assignPlan(plan: KIOPlan, notify: Int) {
        val userUuid = viewModel.assignToUser?.uuid
        val planUuid = plan.planId
        val checkInDay = viewModel.assignToUser?.check_in_day ?: ""
        var type: String? = null
        when (viewModel.type) {
            Section.DietPlans -> {
                type = "dp"
            }
            Section.WorkoutPlans -> {
                type = "wp"
            }
            Section.SupplementPlans -> {
                type = "sp"
            }
            Section.CheckIns -> {
                type = "checkin"
            }
            else -> {
                type = null
            }
        }
        // The call is skipped silently when the client, the plan id or the type code is missing,
        // for example in the QnA section. No dialog or navigation happens then.
        if (userUuid == null || planUuid == null || type == null) {
            return
        }
        // The callback outcomes are the same as in assignPlanNew: an alert then back, straight
        // back, or a failure message.
        val onResponse = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                if (response?.message != null) {
                    controller.activity?.let {
                        it.showAlert(
                            null,
                            response.message,
                            "Ok", DialogInterface.OnClickListener { dialog, which ->
                                controller.activity?.onBackPressed()
                                dialog.dismiss()
                            })
                    }
                } else {
                    controller.activity?.onBackPressed()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.let { it.showFailureMessage(message) }
            }
        }
        ApiClient.assignPlan(planUuid, type, userUuid, checkInDay, notify, onResponse)
    }

    /**
     * A new empty KIODietPlan carries only its type string into the chosen editor.
     */
    fun createDietPlan(type: String, fragmentId: Int) {
        val dietPlan = KIODietPlan()
        dietPlan.type = type
        navigateToEditPlan(dietPlan, Section.DietPlans, fragmentId)
    }

    /**
     * "Each Meal" creates a MacrosOnly plan and "Total for Day" a TotalForDay plan, and both open
     * the diet editor. "Cancel" only dismisses.
     */
    fun askMacrosDietPlanType() {
        this.controller.activity?.let {
            it.showAlert("Macro Only Plan", "Do you want to create macros for each meal or daily totals?", "Each Meal", DialogInterface.OnClickListener { dialog, which ->
                createDietPlan(KIODietPlanType.MacrosOnly.value, R.id.editDietPlanFragment)
            }, "Cancel", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            }, "Total for Day", DialogInterface.OnClickListener { dialog, which ->
                createDietPlan(KIODietPlanType.TotalForDay.value, R.id.editDietPlanFragment)
            })
        }
    }

    /**
     * The menu is filled by section. Item ids 1 to 3 are matched in each listener, and sections
     * other than diet, supplement and workout add no items.
     */
    fun createPressed() {
        val popupMenu = PopupMenu(controller.context, presenter?.createButton)
        if (viewModel.type == Section.DietPlans){
            popupMenu.menu.add(Menu.NONE, 1, 1, "Full Meal Plan")
            popupMenu.menu.add(Menu.NONE, 2, 2, "Macro Only Plan")
            popupMenu.menu.add(Menu.NONE, 3, 3, "PDF / Excel Plan")
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                when (item.itemId) {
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
            })
        }
        if (viewModel.type == Section.SupplementPlans){
            popupMenu.menu.add(Menu.NONE, 1, 1, "Simple Plan")
            popupMenu.menu.add(Menu.NONE, 2, 2, "PDF / Excel Plan")
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> {
                        val plan = KIOSupplementPlan()
                        // Supplement plans take their type values from KIOWorkoutPlanType,
                        // Detailed here and Documents below.
                        plan.type = KIOWorkoutPlanType.Detailed.value
                        navigateToEditPlan(plan, Section.SupplementPlans, R.id.editSupplementPlanFragment)
                    }
                    2 -> {
                        val plan = KIOSupplementPlan()
                        plan.type = KIOWorkoutPlanType.Documents.value
                        navigateToEditPlan(plan, Section.SupplementPlans, R.id.editDocumentPlanFragment)
                    }
                }
                true
            })
        }
        if (viewModel.type == Section.WorkoutPlans){
            popupMenu.menu.add(Menu.NONE, 1, 1, "Simple Program")
            popupMenu.menu.add(Menu.NONE, 2, 2, "PDF / Excel Program")
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> {
                        val plan = WorkoutPlan()
                        // The workout Type is built from the enum value parsed as an Int plus the
                        // enum's toString. This needs Simple's value to be numeric, or toInt
                        // throws.
                        plan.type = Type(KIOWorkoutPlanType.Simple.value.toInt(), KIOWorkoutPlanType.Simple.toString())
                        navigateToEditPlan(plan, Section.WorkoutPlans, R.id.action_plansListFragmentNew_to_editSimplePlanNewFragment)
                    }
                    2 -> {
                        val plan = WorkoutPlan()
                        plan.type = Type(KIOWorkoutPlanType.Documents.value.toInt(), KIOWorkoutPlanType.Documents.toString())
                        navigateToEditPlan(plan, Section.WorkoutPlans, R.id.action_plansListFragmentNew_to_editDocumentPlanNewFragment)
                    }
                }
                true
            })
        }

        popupMenu.show()
    }

    /**
     * This overload passes the whole plan as JSON, for a new plan that does not exist on the
     * server yet. forClient false marks it as a coach template.
     */
    private fun navigateToEditPlan(plan: Any?, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type", type)
        bundle.putString("plan", Gson().toJson(plan))
        bundle.putBoolean("forClient", false)
        controller.context?.let {
            Extensions.getActivity(it)?.let { it.topNavController() }
                ?.let { it.navigateTo(fragmentId, bundle) }
        }
    }

    /**
     * This overload passes only the uuid and sets getPlan so the editor fetches the plan. It also
     * sends the current user as JSON.
     */
    private fun navigateToEditPlan(planUUID: String, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type", type)
        bundle.putString("planuuid", planUUID)
        bundle.putString("user", Gson().toJson(DataManager.shared.currentUser))
        bundle.putBoolean("forClient", false)
        bundle.putBoolean("getPlan", true)
        controller.context?.let {
            Extensions.getActivity(it)?.let { it.topNavController() }
                ?.let { it.navigateTo(fragmentId, bundle) }
        }
    }

    /**
     * The touch callback is built from the recycler and this provider. Attaching it binds swipe
     * gestures to this list.
     */
    private fun setupSwipeHelper(recyclerView: RecyclerView) {
        val itemTouchHelper = ItemTouchHelper(PlansListProviderNewSetupSwipeHelperItemTouchHelperClosure(recyclerView, this))
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * The position is read from the array when clicked, so the button acts on whatever item sits
     * there then. A non-program item or a missing uuid does nothing, and every edit opens the
     * detailed editor by uuid. The icon is tinted because applyColor is true.
     */
    internal fun editButton(position: Int, context: Context): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            context,
            "",
            14.0f,
            R.color.transparent,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    val plan = viewModel.array.value?.get(position) as? KIOWorkoutProgram
                    plan?.uuid?.let { navigateToEditPlan(it, Section.WorkoutPlans, R.id.editDetailedPlanNewFragment) }
                }
            },
            iconBitmap = AppCompatResources.getDrawable(
                this.controller.requireContext(),
                R.drawable.new_ic_edit
            ),
            applyColor = true
        )
    }

    /**
     * Click handling is given to a separate closure built from the context, this provider and the
     * row position. Unlike the edit button, applyColor is not set.
     */
    internal fun deleteButton(position: Int, context: Context): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            context,
            "",
            14.0f,
            R.color.transparent,
            PlansListProviderNewDeleteButtonClosure(context, this, position),
            iconBitmap = AppCompatResources.getDrawable(
                this.controller.requireContext(),
                R.drawable.ic_trash_new_16
            )
        )
    }
}

/*
 * Drives a list screen that shows one of three item kinds (circuits, workout programs or saved
 * workout templates), chosen by flags on the view model, and turns list, search, refresh and row
 * actions into API calls and navigation. The constructor creates the presenter, attaches all
 * listeners and the adapter in initTargets, and then either reruns a stored search or loads the
 * plain list. Each load or search callback parses the reply with Gson, stores the returned
 * pagination in the view model, joins pages past the first onto the items already held there, and
 * passes the result to the CircuitsAdapter. The view model carries the shared state: the list and
 * search cursors, loadMoreEnabled, the userSearchApi flag that tells scroll and refresh which
 * request to repeat, and the last query.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.CircuitsList
import com.valterel.kahunas.supportingFiles.newModels.EditCircuit
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgramsList
import com.valterel.kahunas.supportingFiles.newModels.ReconfirmEditProgram
import com.valterel.kahunas.supportingFiles.newModels.ReplicateWorkoutProgram
import com.valterel.kahunas.supportingFiles.newModels.SavedTemplate
import com.valterel.kahunas.supportingFiles.newModels.SavedTemplatesList
import com.valterel.kahunas.supportingFiles.newModels.SingleWorkoutPlan
import com.valterel.kahunas.supportingFiles.newModels.TemplateWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.Type
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Every flag check goes through viewModel?, so with a null view model none of the request flags
 * match: listeners are still attached, but init loads nothing.
 */
class CircuitsListProvider(var controller: CircuitsListFragment, var viewModel: CircuitsListViewModel?)  {

    /**
     * Gives access to the views this class reads and writes, such as the header, search fields,
     * scroll view, refresh layout and recycler.
     */
    var presenter: CircuitsListPresenter? = null

    init {
        // The presenter is created first because initTargets and every load read their views
        // through it.
        presenter = CircuitsListPresenter(controller)
        initTargets()
        // A stored non-empty query reruns the search for that item kind. Otherwise the plain list
        // loads from the stored pagination, and a null cursor there means page 1 is requested.
        if (viewModel?.isProgramsRequest == true) {
            if (!viewModel?.lastSearchQuery.isNullOrEmpty()) {
                search()
            } else {
                loadDataPrograms(viewModel?.pagination)
            }
        } else if (viewModel?.isCircuitsRequest == true) {
            if (!viewModel?.lastSearchQuery.isNullOrEmpty()) {
                search()
            } else {
                loadData(viewModel?.pagination)
            }
        } else if (viewModel?.isSavedTemplatesRequest == true) {
            if (!viewModel?.lastSearchQuery.isNullOrEmpty()) {
                search()
            } else {
                loadDataTemplates(viewModel?.pagination)
            }
        }
    }

    /**
     * Runs once from init, before the first load, so the adapter is attached before any load
     * callback reads it back.
     */
    private fun initTargets() {
        // In the two picker modes the header is shown with a matching title. In other modes its
        // visibility is left as the layout sets it.
        if (viewModel?.addCircuitToWorkout == true) {
            presenter?.headerMainTitle?.text = controller.requireContext().getString(R.string.select_circuit)
            presenter?.headerView?.root?.isVisible = true
        } else if (viewModel?.addTemplateToWorkout == true) {
            presenter?.headerMainTitle?.text = controller.requireContext().getString(R.string.select_workout)
            presenter?.headerView?.root?.isVisible = true
        }

        // Back and close both pop a back stack. Back uses the activity's top navigation
        // controller, while close uses this fragment's own controller.
        presenter?.headerBackBtn?.setOnClickListener {
            val activity = controller.context?.let { Extensions.getActivity(it) }
            activity?.topNavController()?.popBackStack()
        }

        // The target depends on the item kind. Programs open a popup of plan types, and circuits
        // open the circuit editor with no arguments. Templates open the template editor with
        // editRequest false, the same flag that navigateToEditTempalte sets to true.
        presenter?.createNewButton?.setOnClickListener {
            if (viewModel?.isProgramsRequest == true) {
                addNewPlan()
            } else if (viewModel?.isCircuitsRequest == true) {
                controller.context?.let { Extensions.getActivity(it)?.topNavController()
                    ?.navigateTo(
                        R.id.create_new_circuit_fragmnet,
                        null,
                        true
                    )
                }
            } else if (viewModel?.isSavedTemplatesRequest == true) {
                val bundle = Bundle()
                bundle.putBoolean("editRequest", false)
                controller.context?.let { Extensions.getActivity(it)?.topNavController()
                    ?.navigateTo(
                        R.id.create_workout_template,
                        bundle,
                        true
                    )
                }
            }
        }

        presenter?.headerCloseBtn?.setOnClickListener {
            controller.findNavController().popBackStack()
        }

        // Pressing the search key stores the typed text as lastSearchQuery and resets the search
        // cursor before searching. The results then start at page 1 instead of continuing an older
        // search.
        presenter?.searchTextField?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.lastSearchQuery = presenter?.searchTextField?.text.toString()
                resetPages()
                search()
                return@OnEditorActionListener true
            }
            false
        })

        // The tag field stores no query. search reads this field directly when
        // coachPreferredSearchType is 1.
        presenter?.autoCompleteTextview?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPages()
                search()
                return@OnEditorActionListener true
            }
            false
        })

        // Shows the clear button only while the name search field holds text.
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (presenter?.searchTextField?.text.isNullOrEmpty()) {
                    presenter?.clearButton?.visibility = View.GONE
                } else {
                    presenter?.clearButton?.visibility = View.VISIBLE
                }
            }
        })

        // The event fires at the exact bottom, where scrollY equals content height minus viewport
        // height (for example 2000 − 800 = 1200). If more pages remain, the spinner is shown and
        // the next page of the last request is fetched. userSearchApi decides whether that is the
        // search or the plain list.
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // Load callbacks set loadMoreEnabled to false once a reply has no next_page, so
                // scrolling at the end sends nothing more.
                if (viewModel?.loadMoreEnabled == true) {
                    this.presenter?.swipeRefreshLayout?.isRefreshing = true
                    if (viewModel?.isProgramsRequest == true) {
                        if (viewModel?.userSearchApi == true) {
                            search()
                        } else {
                            loadDataPrograms(viewModel?.pagination)
                        }
                    } else if (viewModel?.isCircuitsRequest == true) {
                        if (viewModel?.userSearchApi == true) {
                            search()
                        } else {
                            loadData(viewModel?.pagination)
                        }
                    } else if (viewModel?.isSavedTemplatesRequest == true) {
                        if (viewModel?.userSearchApi == true) {
                            search()
                        } else {
                            loadDataTemplates(viewModel?.pagination)
                        }
                    }
                }
            }
        })

        // Both cursors are dropped and paging is turned back on. The repeated request therefore
        // asks for page 1, and its reply, with current_page 1, replaces the list instead of
        // appending to it.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            if (viewModel?.isProgramsRequest == true) {
                if (viewModel?.userSearchApi == true) {
                    search()
                } else {
                    loadDataPrograms(viewModel?.pagination)
                }
            } else if (viewModel?.isCircuitsRequest == true) {
                if (viewModel?.userSearchApi == true) {
                    search()
                } else {
                    loadData(viewModel?.pagination)
                }
            } else if (viewModel?.isSavedTemplatesRequest == true) {
                if (viewModel?.userSearchApi == true) {
                    search()
                } else {
                    loadDataTemplates(viewModel?.pagination)
                }
            }
        }

        presenter?.createNewCircuit?.setOnClickListener {
        }

        // Empties both the stored query and the field. A reload happens only while search results
        // are showing. If the plain list is already on screen, nothing else changes.
        presenter?.clearButton?.setOnClickListener {
            viewModel?.lastSearchQuery = ""
            presenter?.searchTextField?.setText("")
            if (viewModel?.userSearchApi == true) {
                viewModel?.userSearchApi = false
                // Both cursors are cleared so the plain list restarts at page 1, and that reply
                // replaces the search results held in the view model.
                viewModel?.pagination = null
                viewModel?.searchPagination = null
                viewModel?.loadMoreEnabled = true
                if (viewModel?.isCircuitsRequest == true) {
                    loadData(viewModel?.pagination)
                } else if (viewModel?.isProgramsRequest == true) {
                    loadDataPrograms(viewModel?.pagination)
                } else if (viewModel?.isSavedTemplatesRequest == true) {
                    loadDataTemplates(viewModel?.pagination)
                }
            }
        }

        // Must be attached before any load callback runs, because those callbacks cast the
        // recycler's adapter to CircuitsAdapter.
        setupRecyclerView()

    }

    /**
     * Builds one CircuitsAdapter for all three item kinds from the three request flags. Its row
     * callbacks lead back into this class.
     */
    private fun setupRecyclerView() {
        val adapter = CircuitsAdapter(viewModel?.isProgramsRequest, viewModel?.isCircuitsRequest, viewModel?.isSavedTemplatesRequest)
        adapter.circuitCallback = object : CircuitsAdapter.CircuitActionCallback {
            override fun onItemClick(model: Circuit?) {
                // In the circuit picker mode a tap fetches the full circuit and hands it back to
                // the previous screen. Otherwise it opens the circuit view screen.
                if (viewModel?.addCircuitToWorkout == true) {
                    loadCircuitDetails(model?.uuid)
                } else {
                    navigateToViewCircuit(model?.uuid)
                }
            }

            // For programs this always opens the detailed plan editor, with a null uuid sent as an
            // empty string. For circuits it opens the circuit editor. For templates nothing
            // happens here.
            override fun onRequestEdit(uuid: String?, position: Int?) {
                if (viewModel?.isProgramsRequest == true) {
                    navigateToEditProgram(uuid ?: "", Section.WorkoutPlans, R.id.editDetailedPlanNewFragment)
                } else if (viewModel?.isCircuitsRequest == true) {
                    navigateToEditCircuit(uuid)
                }
            }

            override fun onRequestDelete(uuid: String?, position: Int?) {
                deleteCircuit(uuid,position)
            }
        }
        // Program rows have their own callback. Edit goes through reconfirmWorkoutProgram, which
        // asks the server before any editor opens.
        adapter.programCallback = object : CircuitsAdapter.ProgramActionCallback {
            override fun onItemClick(model: SingleWorkoutPlan?) {
                navigateToViewProgram(model?.uuid)
            }

            override fun onRequestEdit(model: SingleWorkoutPlan?) {
                reconfirmWorkoutProgram(model)
            }

            override fun onRequestDelete(uuid: String?, position: Int?) {
                deleteProgram(uuid,position)
            }
        }
        // Template rows follow the circuit pattern. In the template picker mode a tap returns the
        // template to the previous screen; otherwise it opens the template view.
        adapter.templatesCallback = object : CircuitsAdapter.TemplateActionCallback {
            override fun onItemClick(model: SavedTemplate?) {
                if (viewModel?.addTemplateToWorkout == true) {
                    loadTemplateDetails(model?.uuid)
                } else {
                    navigateToViewTemplate(model)
                }
            }

            override fun onRequestEdit(model: SavedTemplate?) {
                navigateToEditTempalte(model)
            }

            override fun onRequestDelete(uuid: String?, position: Int?) {
                deleteTemplate(uuid,position)
            }
        }
        presenter?.itemsRecycler?.adapter = adapter
    }

    /**
     * Only the search cursor is reset. The plain-list pagination is kept, and the clear button and
     * refresh reset that one themselves.
     */
    private fun resetPages() {
        viewModel?.searchPagination = null
        viewModel?.loadMoreEnabled = true
    }

    /**
     * coachPreferredSearchType picks the query source. A value of 0 searches by name with the text
     * field, and 1 searches the tag field. Any other value, or an empty query, sends no request.
     * Both branches page with searchPagination, so a call right after resetPages asks for page 1
     * and scroll calls ask for the next page.
     */
    private fun search() {
        if (viewModel?.coachPreferredSearchType == 0) {
            // A non-empty lastSearchQuery is preferred over the field. When loadData or
            // loadDataSearch have set it to "", the text in the field is used instead.
            val searchQuery = viewModel?.lastSearchQuery?.takeIf { it.isNotEmpty() } ?: presenter?.searchTextField?.text?.toString() ?: ""
            if (searchQuery.isNotEmpty()) {
                if (viewModel?.isCircuitsRequest == true) {
                    loadDataSearch(searchQuery, viewModel?.searchPagination, "name")
                } else if (viewModel?.isProgramsRequest == true) {
                    loadDataSearchPrograms(searchQuery, viewModel?.searchPagination, "name")
                } else if (viewModel?.isSavedTemplatesRequest == true) {
                    loadDataSearchTemplates(searchQuery, viewModel?.searchPagination, "name")
                }
            }

        } else if (viewModel?.coachPreferredSearchType == 1) {
            // The tag field text may end in a comma. One trailing comma is dropped, so
            // "legs,arms," becomes "legs,arms", and a lone "," becomes empty and sends nothing.
            var searchQuey = presenter?.autoCompleteTextview?.text.toString()
            if (searchQuey.endsWith(",", true)) {
                searchQuey = searchQuey.dropLast(1)
            }
            if (searchQuey.isNotEmpty()) {
                if (viewModel?.isCircuitsRequest == true) {
                    loadDataSearch(searchQuey, viewModel?.searchPagination, "tag")
                } else if (viewModel?.isProgramsRequest == true) {
                    loadDataSearchPrograms(searchQuey, viewModel?.searchPagination, "tag")
                } else if (viewModel?.isSavedTemplatesRequest == true) {
                    loadDataSearchTemplates(searchQuey, viewModel?.searchPagination, "name")
                }
            }

        }
    }

    /**
     * Fetches one page of the plain circuit list. The page number is the cursor's next_page, or 1
     * when the cursor is null, so passing null restarts the list.
     */
    private fun loadData(pagination: KIOPaginationNew?) {
        // Marks the plain list as the active request, so scroll and refresh repeat loadData rather
        // than search. Any stored query is dropped.
        viewModel?.userSearchApi = false
        viewModel?.lastSearchQuery = ""
        // Show the refresh status
        this.presenter?.swipeRefreshLayout?.isRefreshing = true
        ApiClient.getCircuitsList(pagination?.next_page ?: 1, 12, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, CircuitsList::class.java)
                // Ensure the array is not null before updating it
                val circuitsArray = ArrayList<Circuit>()
                // The cursor is replaced by the reply's pagination before the pages are joined, so
                // the next scroll asks for this reply's next_page.
                viewModel?.pagination = modelArray?.pagination
                // Pages after the first are appended to the items already held, while page 1
                // starts a fresh list. For example, holding 10 items and getting page 2 with 5
                // more gives 15, but a refresh that returns page 1 with 5 items gives just those
                // 5.
                if (viewModel?.pagination?.current_page != null && viewModel?.pagination?.current_page!! > 1) {
                    val oldArray = viewModel?.array
                    if (oldArray != null) {
                        circuitsArray.addAll(oldArray)
                    }
                }
                // A null next_page marks the last page. Paging stays off until a refresh, a new
                // search or the clear button sets loadMoreEnabled back to true.
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                // The spinner stops before the items check, so it also stops when the reply
                // carries no circuit list.
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                // With no circuit list in the reply, viewModel.array and the adapter keep their
                // current items.
                val circuits = modelArray?.circuit
                if (circuits != null) {
                    circuitsArray.addAll(circuits)
                    viewModel?.array = circuitsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsCircuit(viewModel?.array)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                // A failure shows a message only while the fragment is visible. The spinner stops
                // either way.
                if (controller.isFragmentVisible == true) {
                    controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                        it1.showFailureMessage(errorMessage)
                    } }
                }
            }
        })
    }

    /**
     * Uses the same joining rules as loadData but runs against searchPagination, and it sets
     * userSearchApi so scroll and refresh repeat the search. Results are written into
     * viewModel.array, the same list the plain load fills.
     */
    private fun loadDataSearch(searchPredicate: String, searchPagination: KIOPaginationNew?, type: String) {
        viewModel?.userSearchApi = true
        viewModel?.lastSearchQuery = ""
        // The type string, "name" or "tag" from search, is sent along with the query.
        ApiClient.searchCircuitsList(searchPagination?.next_page ?: 1, 12, type, searchPredicate, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, CircuitsList::class.java)
                // Ensure the array is not null before updating it
                val circuitsArray = ArrayList<Circuit>()
                viewModel?.searchPagination = modelArray?.pagination
                if (viewModel?.searchPagination?.current_page != null && viewModel?.searchPagination?.current_page!! > 1) {
                    val oldArray = viewModel?.array
                    if (oldArray != null) {
                        circuitsArray.addAll(oldArray)
                    }
                }
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                val circuits = modelArray?.circuit
                if (circuits != null) {
                    circuitsArray.addAll(circuits)
                    viewModel?.array = circuitsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsCircuit(viewModel?.array)
                }
            }

            // Search failures show the message without the visibility check the plain loads use.
            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                    it1.showFailureMessage(errorMessage)
                } }
            }
        })
    }

    /**
     * Loads one page of workout programs into programsArray, with the same cursor, joining and
     * last-page rules as loadData. The page number comes from viewModel.pagination, which is also
     * the value every caller passes in. Unlike loadData, it leaves lastSearchQuery as it is.
     */
    private fun loadDataPrograms(pagination: KIOPaginationNew?) {
        viewModel?.userSearchApi = false
        // Show the refresh status
        this.presenter?.swipeRefreshLayout?.isRefreshing = true
        ApiClient.allWorkoutPlans(viewModel?.pagination?.next_page ?: 1,"", null, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, KIOWorkoutProgramsList::class.java)
                // Ensure the array is not null before updating it
                val programsArray = ArrayList<SingleWorkoutPlan>()
                viewModel?.pagination = modelArray?.pagination
                if (viewModel?.pagination?.current_page != null && viewModel?.pagination?.current_page!! > 1) {

                    val oldArray = viewModel?.programsArray
                    if (oldArray != null) {
                        programsArray.addAll(oldArray)
                    }
                }
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                val plans = modelArray?.workout_plan
                if (plans != null) {
                    // Null entries in the reply's plan list are dropped before joining.
                    programsArray.addAll(plans.filterNotNull())
                    viewModel?.programsArray = programsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsPrograms(viewModel?.programsArray)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                if (controller.isFragmentVisible == true) {
                    controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                        it1.showFailureMessage(errorMessage)
                    } }
                }
            }
        })
    }

    /**
     * Program search joins its pages into programsArray the same way. It leaves lastSearchQuery
     * unchanged, so a query typed in the name field stays stored and is rerun by a
     * CircuitsListProvider later built with the same view model.
     */
    private fun loadDataSearchPrograms(searchPredicate: String, searchPagination: KIOPaginationNew?, type: String) {
        viewModel?.userSearchApi = true
        ApiClient.searchWorkoutPlan(searchPagination?.next_page ?: 1, type, searchPredicate, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, KIOWorkoutProgramsList::class.java)
                // Ensure the array is not null before updating it
                val programsArray = ArrayList<SingleWorkoutPlan>()
                viewModel?.searchPagination = modelArray?.pagination
                if (viewModel?.searchPagination?.current_page != null && viewModel?.searchPagination?.current_page!! > 1) {
                    val oldArray = viewModel?.programsArray
                    if (oldArray != null) {
                        programsArray.addAll(oldArray)
                    }
                }
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                val plans = modelArray?.workout_plan
                if (plans != null) {
                    programsArray.addAll(plans.filterNotNull())
                    viewModel?.programsArray = programsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsPrograms(viewModel?.programsArray)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                    it1.showFailureMessage(errorMessage)
                } }
            }
        })
    }

    /**
     * Loads saved templates into templatesArray with the same cursor and joining rules as
     * loadData. It passes 36 where the circuit list passes 12, and it leaves lastSearchQuery
     * unchanged.
     */
    private fun loadDataTemplates(pagination: KIOPaginationNew?) {
        viewModel?.userSearchApi = false
        // Show the refresh status
        this.presenter?.swipeRefreshLayout?.isRefreshing = true
        ApiClient.getSavedWorkoutTemplates(viewModel?.pagination?.next_page ?: 1, 36, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, SavedTemplatesList::class.java)
                // Ensure the array is not null before updating it
                val programsArray = ArrayList<SavedTemplate>()
                viewModel?.pagination = modelArray?.pagination
                if (viewModel?.pagination?.current_page != null && viewModel?.pagination?.current_page!! > 1) {
                    val oldArray = viewModel?.templatesArray
                    if (oldArray != null) {
                        programsArray.addAll(oldArray)
                    }
                }
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                // For templates the reply's list is named workouts, and a null list leaves the
                // stored templates and adapter unchanged.
                val plans = modelArray?.workouts
                if (plans != null) {
                    programsArray.addAll(plans)
                    viewModel?.templatesArray = programsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsTemplates(viewModel?.templatesArray)
                }
                // Logs the raw reply after every successful template page, once the list has been
                // updated.
                Extensions.logLargeString(response.toString(),response.toString())
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                if (controller.isFragmentVisible == true) {
                    controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                        it1.showFailureMessage(errorMessage)
                    } }
                }
            }
        })
    }

    /**
     * Template search joins into templatesArray under searchPagination, following the same rules
     * as the other searches.
     */
    private fun loadDataSearchTemplates(searchPredicate: String, searchPagination: KIOPaginationNew?, type: String) {
        viewModel?.userSearchApi = true
        ApiClient.searchSavedWorkoutTemplates(searchPagination?.next_page ?: 1, 36, type, searchPredicate, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parse the response
                val modelArray = Gson().fromJson(response?.data, SavedTemplatesList::class.java)
                // Ensure the array is not null before updating it
                val programsArray = ArrayList<SavedTemplate>()
                viewModel?.searchPagination = modelArray?.pagination
                if (viewModel?.searchPagination?.current_page != null && viewModel?.searchPagination?.current_page!! > 1) {
                    val oldArray = viewModel?.templatesArray
                    if (oldArray != null) {
                        programsArray.addAll(oldArray)
                    }
                }
                val nextPage = modelArray?.pagination?.next_page
                if (nextPage == null) {
                    viewModel?.loadMoreEnabled = false
                }
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                val plans = modelArray?.workouts
                if (plans != null) {
                    programsArray.addAll(plans)
                    viewModel?.templatesArray = programsArray
                    // Update the adapter with the array
                    val adapter = this@CircuitsListProvider.presenter?.itemsRecycler?.adapter as CircuitsAdapter
                    adapter.updateItemsTemplates(viewModel?.templatesArray)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
                controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                    it1.showFailureMessage(errorMessage)
                } }
            }
        })
    }

    private fun deleteCircuit(uuid: String?,position: Int?) {
        // Nothing is deleted until the user presses Delete in the alert; Cancel only dismisses it.
        // A null uuid is sent as an empty string. The row position goes to the callback object
        // together with this provider.
        controller.activity?.let { it1 ->
            it1.showAlert(
                "Delete circuit?",
                "Once deleted, you will not be able to recover this.",
                "Delete",
                { _, _ ->
                    ApiClient.deleteCircuit(uuid ?: "", CircuitsListProviderDeleteCircuitClosure1x1(this, position))
                },
                null,
                null,
                "Cancel",
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    private fun deleteProgram(uuid: String?, position: Int?) {
        // Same confirmation flow as deleteCircuit, but the delete call goes to the workout plan
        // API.
        controller.activity?.let { it1 ->
            it1.showAlert(
                "Delete workout program?",
                "Once deleted, you will not be able to recover this.",
                "Delete",
                { _, _ ->
                    ApiClient.dellWorkoutPlan(uuid ?: "", CircuitsListProviderDeleteProgramClosure1x1(this, position))
                },
                null,
                null,
                "Cancel",
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Fetches the full circuit and returns it as a JSON string under addCircuitToWorkout in the
     * previous back-stack entry's saved state. It is written before the pop, so the earlier screen
     * can read it once it is back on top.
     */
    private fun loadCircuitDetails(uuid: String?) {
        ApiClient.getCircuit(uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val modelObject = Gson().fromJson(response?.data, EditCircuit::class.java)
                this@CircuitsListProvider.controller.findNavController().previousBackStackEntry?.savedStateHandle?.set("addCircuitToWorkout", Gson().toJson(modelObject?.circuit))
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.topNavController()?.popBackStack() }
            }

            // On failure the picker stays open and only shows the message.
            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it1 -> it1.showFailureMessage(errorMessage) } }
            }
        })
    }

    private fun deleteTemplate(uuid: String?, position: Int?) {
        // Same confirmation flow as deleteCircuit, applied to a saved template.
        controller.activity?.let { it1 ->
            it1.showAlert(
                "Delete workout day?",
                "Once deleted, you will not be able to recover this.",
                "Delete",
                { _, _ ->
                    ApiClient.deleteTemplate(uuid ?: "", CircuitsListProviderDeleteTemplateClosure1x1(this, position))
                },
                null,
                null,
                "Cancel",
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Opens the circuit editor with isEditRequest true and the circuit uuid. The create button
     * opens the same destination with no bundle.
     */
    private fun navigateToEditCircuit(uuid: String?) {
        val bundle = Bundle()
        bundle.putBoolean("isEditRequest", true)
        bundle.putString("circuituuid", uuid)

        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.create_new_circuit_fragmnet,bundle,true) } }
    }

    /**
     * The uuid goes into the bundle as it is, even when null.
     */
    private fun navigateToViewCircuit(uuid: String?) {
        val bundle = Bundle()
        bundle.putString("circuituuid", uuid)

        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.view_circuit_fragment,bundle,true) } }
    }

    /**
     * Opens the program view, passing the uuid under planuuid.
     */
    private fun navigateToViewProgram(uuid: String?) {
        // navigate to view program
        val bundle = Bundle()
        bundle.putString("planuuid",uuid)
        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.viewWorkoutPlanFragment,bundle) } }
    }

    /**
     * Builds the editor arguments: the section, the plan uuid, the current user as JSON, forClient
     * false and getPlan true. The caller chooses the target fragment, and navigateToEditPlan
     * builds the same bundle.
     */
    private fun navigateToEditProgram(planUUID: String,type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type",type)
        bundle.putString("planuuid",planUUID)
        bundle.putString("user",Gson().toJson(DataManager.shared.currentUser))
        bundle.putBoolean("forClient",false)
        bundle.putBoolean("getPlan",true)
        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(fragmentId,bundle) } }
    }

    /**
     * Asks the server whether editing needs confirmation, then branches on the reply. If
     * child_coach_editing_others_plan is 1, the user is offered a replicated program to edit. If
     * it is 0 and assigned_to is above zero, the user chooses between editing in place (Yes) and
     * replicating (No). If it is 0 and assigned_to is null or 0, the editor opens directly. Any
     * other value does nothing.
     */
    private fun reconfirmWorkoutProgram(model: SingleWorkoutPlan?) {
        val myCallback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {

            override fun onResponse(response: ApiResponse?) {
                val modelObj = Gson().fromJson(response?.data, ReconfirmEditProgram::class.java)
                if (modelObj.child_coach_editing_others_plan == 1) {
                    this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                        it1.showAlert(
                        "Are you sure?",
                        "You are about to modify this workout. The updated version will be saved to your profile, allowing you to use it for other clients in the future",
                        "Yes",
                        { dialog, which ->
                            this@CircuitsListProvider.replicateWorkoutProgram(model?.uuid)
                        },
                        null,null,
                        "No",
                        { dialog, which ->
                            dialog.dismiss()
                        }
                    ) } }
                } else if (modelObj.child_coach_editing_others_plan == 0) {
                    // For example, assigned_to 3 shows the prompt, while 0 or null skips straight
                    // to the editor.
                    if (modelObj.assigned_to != null && modelObj.assigned_to!! > 0) {
                        this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
                            it1.showAlert(
                                "Are you sure?",
                                "Do you want to apply these changes to all clients who currently have this program?",
                                "Yes",
                                { dialog, which ->
                                    this@CircuitsListProvider.navigateToEditProgram(model)
                                },
                                null,null,
                                "No",
                                { dialog, which ->
                                    this@CircuitsListProvider.replicateWorkoutProgram(model?.uuid)
                                }
                            ) } }
                    } else {
                        this@CircuitsListProvider.navigateToEditProgram(model)
                    }

                }

            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, response: ApiResponse?) {
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it.showFailureMessage(errorMessage) } }
            }
        }
        // The plan uuid is sent with null as the second argument.
        ApiClient.reconfirmEditWorkoutProgram(model?.uuid, null, myCallback)
    }

    /**
     * Sends the plan uuid as a request body under plan_uuid. The workout_plan in the reply is then
     * opened in the editor for its type.
     */
    private fun replicateWorkoutProgram(planUUID: String?) {
        val myCallback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {

            override fun onResponse(response: ApiResponse?) {
                val modelObj = Gson().fromJson(response?.data, ReplicateWorkoutProgram::class.java)
                this@CircuitsListProvider.navigateToEditProgram(modelObj.workout_plan)
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, response: ApiResponse?) {
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it.showFailureMessage(errorMessage) } }
            }
        }
        val params = HashMap<String, RequestBody>()
        params["plan_uuid"] = ApiClient.toRequestBody(planUUID)
        ApiClient.replicateWorkoutProgram(params, myCallback)
    }

    /**
     * The plan's type id picks the editor: 1 opens the detailed editor, 2 the simple editor and 3
     * the document editor. A null model, null type or any other id opens nothing.
     */
    private fun navigateToEditProgram(model: SingleWorkoutPlan?) {
        when (model?.type?.id) {
            1 -> {
                this@CircuitsListProvider.navigateToEditPlan(model?.uuid ?: "",Section.WorkoutPlans, R.id.editDetailedPlanNewFragment)
            }
            2 -> {
                this@CircuitsListProvider.navigateToEditPlan(model?.uuid ?: "",Section.WorkoutPlans, R.id.editSimplePlanNewFragment)
            }
            3 -> {
                this@CircuitsListProvider.navigateToEditPlan(model?.uuid ?: "",Section.WorkoutPlans, R.id.editDocumentPlanNewFragment)
            }
        }
    }

    /**
     * Same bundle as the uuid-based navigateToEditProgram. Only the fragment id differs by plan
     * type.
     */
    private fun navigateToEditPlan(planUUID: String, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type",type)
        bundle.putString("planuuid",planUUID)
        bundle.putString("user",Gson().toJson(DataManager.shared.currentUser))
        bundle.putBoolean("forClient",false)
        bundle.putBoolean("getPlan",true)
        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(fragmentId,bundle) } }
    }

    /**
     * Opens the template view with the template uuid under the key uuid.
     */
    private fun navigateToViewTemplate(model: SavedTemplate?) {
        val bundle = Bundle()
        bundle.putString("uuid",model?.uuid)

        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.view_workout_template,bundle,true) } }
    }

    /**
     * Template counterpart of loadCircuitDetails. The workout_day is returned as JSON under
     * addTemplateToWorkout before the pop, and a null uuid is sent as an empty string.
     */
    private fun loadTemplateDetails(uuid: String?) {
        ApiClient.getTemplate(uuid ?: "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val modelObject = Gson().fromJson(response?.data, TemplateWorkoutDay::class.java)
                this@CircuitsListProvider.controller.findNavController().previousBackStackEntry?.savedStateHandle?.set("addTemplateToWorkout", Gson().toJson(modelObject?.workout_day))
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.topNavController()?.popBackStack() }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, error: ApiResponse?) {
                this@CircuitsListProvider.controller.context?.let { Extensions.getActivity(it)?.let { it1 -> it1.showFailureMessage(errorMessage) } }
            }
        })
    }

    /**
     * Opens the template editor with editRequest true and the template uuid.
     */
    private fun navigateToEditTempalte(model: SavedTemplate?) {
        val bundle = Bundle()
        bundle.putBoolean("editRequest",true)
        bundle.putString("uuid",model?.uuid)

        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.create_workout_template,bundle,true) } }
    }

    /**
     * Shows a popup anchored on the create button with three plan types. Item ids 1 to 3 follow
     * the menu order.
     */
    private fun addNewPlan() {

        val popupMenu = PopupMenu(this.controller.context, presenter?.createNewButton)
        popupMenu.menu.add(Menu.NONE, 1, 1, "Detailed Program")
        popupMenu.menu.add(Menu.NONE, 2, 2, "Simple Program")
        popupMenu.menu.add(Menu.NONE, 3, 3, "PDF / Excel Program")

        // Detailed opens the detailed editor with only a createNewPlan flag. Simple and document
        // build an empty WorkoutPlan whose type carries the enum's value and name, then pass it on
        // as JSON.
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                1 -> {
                    this@CircuitsListProvider.navigateToCreateWorkoutPlan()
                }
                2 -> {
                    val workoutPlan = WorkoutPlan()
                    workoutPlan.type = Type(KIOWorkoutPlanType.Simple.value.toInt(), KIOWorkoutPlanType.Simple.toString())
                    this@CircuitsListProvider.navigateToCreatePlan(workoutPlan, Section.WorkoutPlans, R.id.editSimplePlanNewFragment)
                }
                3 -> {
                    val workoutPlan = WorkoutPlan()
                    workoutPlan.type = Type(KIOWorkoutPlanType.Documents.value.toInt(), KIOWorkoutPlanType.Documents.toString())
                    this@CircuitsListProvider.navigateToCreatePlan(workoutPlan, Section.WorkoutPlans, R.id.editDocumentPlanNewFragment)
                }
            }
            // Returns true for every item, so the click always counts as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * The plan is typed Any because it is only serialized with Gson. The editor receives the whole
     * plan under plan, while edits send only a uuid.
     */
    private fun navigateToCreatePlan(plan: Any, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type",type)
        bundle.putString("plan",Gson().toJson(plan))
        bundle.putBoolean("forClient",false)
        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(fragmentId,bundle,true) } }
    }

    /**
     * Sends no plan and no uuid, only createNewPlan set to true.
     */
    private fun navigateToCreateWorkoutPlan() {
        val bundle = Bundle()
        bundle.putBoolean("createNewPlan",true)
        this.controller.context?.let { Extensions.getActivity(it)?.let { it1 ->
            it1.topNavController()?.navigateTo(R.id.editDetailedPlanNewFragment,bundle,true) } }
    }

}

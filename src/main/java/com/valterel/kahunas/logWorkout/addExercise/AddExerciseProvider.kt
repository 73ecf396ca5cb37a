package com.valterel.kahunas.logWorkout.addExercise

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.videoLib.VideoLibViewModel
import com.google.gson.Gson

/**
 * AddExerciseProvider
 * This class provides the necessary components for the AddExerciseFragment, 
 * acting as an intermediary between the Fragment (UI) and the ViewModel (Data).
 */
class AddExerciseProvider(var controller: AddExerciseFragment, var viewModel: VideoLibViewModel) {

    // Holds a reference to the AddExercisePresenter to manage UI components (like Recycler View)
    private var presenter: AddExercisePresenter? = AddExercisePresenter(controller)

    // Function to initialise the view by setting up targets, recycler view, and search functionality
    init { initTargets(); setupRecycler(); setupSearch(); viewModel.pagination?.page = 1; loadData() }

    // Initialises and sets up targets like back button click listener
    private fun initTargets() {
        // Set the back button click listener to close the fragment
        controller.binding?.headerView?.backButton?.setOnClickListener { controller.activity?.onBackPressed() }

        // Observe changes in the data from the ViewModel and update the list in the presenter
        viewModel.array.observe(controller.viewLifecycleOwner) { presenter?.updateList((it ?: emptyList()) as ArrayList<KIOExercise>) }

        // Set up listener for when an exercise is selected
        presenter?.adapter?.onExerciseSelect = { navigateBack(it) }
    }

    // Function to navigate back to the previous fragment after selecting an exercise
    private fun navigateBack(result: KIOExercise) {
        val previous = controller.findNavController().previousBackStackEntry?.savedStateHandle
        // Check the action type from the arguments and handle the result accordingly
        if(controller.arguments?.getString("action") == "RESULT_FROM_SWAP_EXERCISE")
            // The result is stored as JSON under the action's own key, so the previous screen can
            // tell a swap from an add. Any missing argument becomes -1, and an add always leaves
            // position null.
            previous?.set("RESULT_FROM_SWAP_EXERCISE", Gson().toJson(ExerciseChangeResult(result, controller.arguments?.getInt("topPosition", -1), controller.arguments?.getInt("position", -1), controller.arguments?.getInt("destination", -1))))
        else
            previous?.set("RESULT_FROM_ADD_EXERCISE", Gson().toJson(ExerciseChangeResult(result, controller.arguments?.getInt("topPosition", -1), null, controller.arguments?.getInt("destination", -1))))

        // Navigation happens only after the result is stored, so the previous entry's
        // savedStateHandle holds it by the time that screen is shown again.
        controller.findNavController().navigateUp()
    }

    // Function to set up the search functionality for filtering exercises
    fun setupSearch() {
        // Set text watcher to filter exercises as user types in the search field
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            // This runs on every keystroke and resets to page 1, so each change starts a new
            // first-page request. Paging stays enabled only while the field is empty.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Reset pagination and filter exercises based on the search text
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()
                viewModel.pagination?.page = 1
                loadData()
            }
            override fun afterTextChanged(p0: Editable?) { presenter?.clearButton?.isVisible = !p0.isNullOrEmpty() }
        })

        // Set the editor action for the search field to filter when the search action is triggered
        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()
                viewModel.pagination?.page = 1
                loadData()
                controller.activity?.closeSoftKeyboard(presenter?.searchTextField)
            }
            // Returning false leaves the IME action to the default handling as well.
            false
        }

        // Clear the search text when the clear button is clicked
        presenter?.clearButton?.setOnClickListener {
            // Setting the text to "" also fires onTextChanged, so loadData runs twice on a clear:
            // once from the watcher and once below.
            presenter?.searchTextField?.setText("")
            controller.activity?.closeSoftKeyboard(presenter?.searchTextField)
            viewModel.loadMoreEnabled = true
            viewModel.pagination?.page = 1
            loadData()
        }
    }

    // Function to set up the recycler view and handle pagination with scroll listener
    fun setupRecycler(){
        presenter?.swipeRefreshLayout?.setOnRefreshListener { viewModel.loadMoreEnabled = true; viewModel.pagination?.page = 1; loadData() }

        // Scroll listener to load more exercises when the user scrolls to the bottom
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView: NestedScrollView, _, scrollY, _, _ ->
            // Check if the user has scrolled to the bottom of the list
            if (scrollY == scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight) {
                // Load more exercises if pagination allows
                if (viewModel.loadMoreEnabled == true) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    // When pagination is null the expression gives page 1, but the assignment is
                    // skipped. loadData then falls back to page 1 as well.
                    viewModel.pagination?.page = (viewModel.pagination?.page ?: 0) + 1
                    loadData()
                }
            }
        })
    }

    // Function to reload data after clearing the previous data from presenter
    fun refreshData(){
        // The presenter's views are cleared first, so the reload does not draw on top of stale
        // rows.
        presenter?.clearViews()
        loadData()
    }

    // Function to load exercise data from the API, taking into account the current page and search query
    fun loadData(){
        // A null pagination, before the first response or after one without pagination, always
        // asks for the first page.
        val page = viewModel.pagination?.page ?: 1
        // An empty field becomes "", so the request carries an empty query and not "null".
        val text = presenter?.searchTextField?.text.toString()
        // Make an API call to fetch data, passing the current page and search text
        ApiClient.videoLib(page, text, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Ignore a response for a search term that is no longer in the field
                if (text != presenter?.searchTextField?.text.toString()) return
                // Stop the refresh spinner after the API response is received
                presenter?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", response.toString())

                // Update the pagination state
                viewModel.pagination = response?.pagination
                // A missing pagination object or a nextpage of 0 stops the scroll listener from
                // asking for more, so null is treated as "no next page".
                viewModel.loadMoreEnabled = (viewModel.pagination?.nextpage ?: 0) > 0

                // If the data cannot be parsed as an array of KIOExercise, the list is left as it
                // was. The pagination and paging flag above have already been updated by then.
                try {
                    // Convert the response data to a list of KIOExercise and handle pagination
                    val data = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOExercise>::class.java).asList())
                    // Page 1 replaces the list and later pages append after the rows already
                    // shown. The check uses the page returned by the server, so a reset to page 1
                    // that is still waiting on an older page-2 response would get those rows added
                    // onto an empty list.
                    if ((viewModel.pagination?.page ?: 0) > 1) // Append new data if paginating
                        data.addAll(0, viewModel.array.value ?: emptyList())
                    viewModel.array.value = data // Update the view model with new data
                } catch (e: Exception) { e.printStackTrace() }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Stop the refresh spinner when the API call fails
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // If no more results are found, disable further loading
                if((message ?: "").contains("found", true))
                    viewModel.loadMoreEnabled = false
                else 
                    controller.activity?.showFailureMessage(message)
            }
        })
    }
}

/*
 * Drives a searchable, paged list of exercise videos. The back button, search field, clear button,
 * pull-to-refresh and scroll-to-bottom each set the page and loadMoreEnabled on the view model and
 * then call loadData. loadData requests that page with the current search text and stores the
 * returned pagination. It then either replaces the LiveData list or appends to it, and an observer
 * passes each new list to the presenter. Responses whose search text no longer matches the field
 * are ignored.
 */
package com.valterel.kahunas.videoLib

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonArray

class VideoLibProvider(var controller: VideoLibFragment, var viewModel: VideoLibViewModel) {
    private var presenter: VideoLibPresenter? = null

    init {
        // The presenter must exist before the other init steps, which reach its views through safe
        // calls; with a null presenter, no listeners would be attached.
        presenter = VideoLibPresenter(controller)
        initTargets()
        setupRecycler()
        setupSearch()

        loadData()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        // The observer is bound to the fragment's view lifecycle, so list updates reach the
        // presenter only while the view exists.
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter?.updateList((it ?: listOf()) as ArrayList<KIOExercise>)
        }
    }

    fun setupSearch(){
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke restarts from page 1. Scroll paging stays off while text is
                // present until a response sets loadMoreEnabled from nextpage again.
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()
                viewModel.pagination?.page = 1
                loadData()
            }

            override fun afterTextChanged(s: Editable?) {
                presenter?.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        presenter?.searchTextField?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()
                viewModel.pagination?.page = 1
                loadData()

                controller.activity?.let {
                    Extensions.closeSoftKeyboard(
                        it,
                        presenter?.searchTextField
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        presenter?.clearButton?.setOnClickListener {
            presenter?.searchTextField?.setText("")

            controller.activity?.let {
                Extensions.closeSoftKeyboard(
                    it,
                    presenter?.searchTextField
                )
            }

            // Clearing goes back to the unfiltered first page with paging allowed.
            viewModel.loadMoreEnabled = true
            viewModel.pagination?.page = 1
            loadData()
        }
    }


    fun setupRecycler() {

        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.pagination?.page = 1
            loadData()
        }
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Reached the bottom of the scroll content: load the next page
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && viewModel.loadMoreEnabled) {
                presenter?.swipeRefreshLayout?.isRefreshing = true
                // With no pagination yet, 0 + 1 requests page 1.
                viewModel.pagination?.page = (viewModel.pagination?.page ?: 0) + 1

                loadData()
            }
        })
    }

    /**
     * The views are cleared, but the page is not reset, so the current page is requested again.
     */
    fun refreshData() {
        presenter?.clearViews()
        loadData()
    }

    fun loadData() {
        // The text is captured when the request is made, so the callbacks can tell whether the
        // search has changed since.
        val searchString = presenter?.searchTextField?.text.toString()
        val page = viewModel.pagination?.page ?: 1
        ApiClient.videoLib(page, searchString, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The spinner is stopped before the staleness check, so even an ignored answer
                // ends the refresh indicator.
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // An answer for a search text that has since changed is dropped
                if (searchString != presenter?.searchTextField?.text.toString()) return

                Log.d("API", response.toString())

                viewModel.pagination = response?.pagination
                // A missing or zero nextpage turns off scroll paging.
                viewModel.loadMoreEnabled = (viewModel.pagination?.nextpage ?: 0) > 0

                try {
                    // Parsing the JSON
                    val gson = Gson()
                    val itemsArray: JsonArray? = response?.data?.asJsonArray
                    val items = gson.fromJson(itemsArray, Array<KIOExercise>::class.java)
                    val itemsList = ArrayList(items.asList())

                    // The page comes from the response. Above page 1, the old items are put in
                    // front, so 10 existing items plus 10 new ones give a list of 20.
                    if ((viewModel.pagination?.page ?: 0) > 1) {
                        itemsList.addAll(
                            0,
                            viewModel.array.value ?: listOf()
                        )
                    }
                    viewModel.array.value = itemsList

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                if (searchString != presenter?.searchTextField?.text.toString()) return

                // A failure whose message contains "found" is taken as the end of results and
                // quietly disables loading more instead of showing an error; on the first page it
                // also empties the list, since nothing matches the search.
                if ((message ?: "").contains(("found"), ignoreCase = true)) {
                    viewModel.loadMoreEnabled = false
                    // This uses the page captured at request time, not the stored pagination.
                    if (page <= 1) viewModel.array.value = ArrayList()
                } else {

                    // Any other failure is shown as a message, but only while the fragment is
                    // attached to an activity.
                    controller.getActivity()?.let {
                        Extensions.showFailureMessage(
                            it, message
                        )
                    }

                }
            }
        })
    }
}

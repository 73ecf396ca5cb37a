/*
 * Loads check-ins page by page and keeps the list on screen current. At construction it creates
 * the presenter, observes the view model's list so each change redraws it, and requests the first
 * page. Pull-to-refresh resets paging to page 1. Reaching the bottom of the scroll view asks for
 * the next page, unless a request is running or paging has been turned off. Responses store the
 * pagination, drop drafts and then replace or extend the list. Failures whose message signals no
 * results stop further paging.
 */
package com.valterel.kahunas.checkIn.checkIns

import android.util.Log
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class CheckInsProvider(
    var controller: CheckInsFragment,
    var viewModel: CheckInsViewModel
) {
    private var presenter: CheckInsPresenter? = null
    /**
     * Set before each request and cleared in both callbacks, so scroll events during a request do
     * not start a second one.
     */
    private var isLoading = false

    init {
        presenter = CheckInsPresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(it ?: emptyList<KIOCheckIn>() as ArrayList<KIOCheckIn>)
        }
        setupRecycler()
    }

    fun setupRecycler() {
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            // Clearing pagination makes loadData fall back to page 1, so the response replaces the
            // list rather than extending it.
            viewModel.pagination = null
            loadData()
        }
        // Load the next page once the scroll view reaches its bottom
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                if (!viewModel.loadMoreEnabled || isLoading) return@OnScrollChangeListener
                presenter?.swipeRefreshLayout?.isRefreshing = true
                loadData()
            }
        })
    }

    fun refreshData() {
        loadData()
    }

    fun loadData() {
        // Example: after a response whose nextpage is 3, the next call asks for page 3; with no
        // pagination yet, it asks for page 1.
        val page = viewModel.pagination?.nextpage ?: 1
        isLoading = true
        ApiClient.allCheckIns(page, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Stored before parsing, so a null response also clears pagination and the next
                // request starts again at page 1.
                viewModel.pagination = response?.pagination
                isLoading = false
                presenter?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", "$response")
                try {
                    // Drafts are not shown in the list
                    val checkInsArray = Gson().fromJson(
                        response?.data?.asJsonArray,
                        Array<KIOCheckIn>::class.java
                    ).asList()
                        .filter { it.is_draft != 1 } as ArrayList<KIOCheckIn>

                    // Later pages are appended after the items already loaded
                    if ((viewModel.pagination?.page ?: 0) > 1) {
                        checkInsArray.addAll(0, viewModel.array.value ?: emptyList())
                    }
                    // Setting the LiveData value triggers the observer from initTargets, which
                    // passes the list to the presenter.
                    viewModel.array.value = checkInsArray
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                isLoading = false
                // These message matches mean there are no more check-ins: paging stops, and the
                // list is cleared to show the empty view only for page 1, while later pages keep
                // what is already loaded.
                if (message?.contains("found", true) == true || message?.contains(
                        "have no checkins",
                        true
                    ) == true || message?.contains("list not exists", true) == true
                ) {
                    viewModel.loadMoreEnabled = false
                    if (page > 1) {
                        return
                    }
                    viewModel.array.value = arrayListOf()
                } else {
                    // Other failures are shown to the user, and loadMoreEnabled is left unchanged
                    // so a later scroll or refresh can retry.
                    controller.activity?.let { with(Extensions) { it.showFailureMessage(message) } }
                }
            }
        })
    }
}

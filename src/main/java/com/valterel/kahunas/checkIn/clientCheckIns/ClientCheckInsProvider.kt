/*
 * Drives paged loading of a user's check-ins. Construction builds the presenter, binds the header
 * buttons, pull-to-refresh and scroll-to-bottom, then loads the first page. Each response is
 * filtered and merged into the view model's list, whose observer passes it to the presenter.
 * Paging state lives in the view model, while isLoading stops scroll loads from overlapping.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.content.Intent
import android.util.Log
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.checkIn.CheckInActivity
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ClientCheckInsProvider(
    var controller: ClientCheckInsFragment,
    var viewModel: ClientCheckInsViewModel
) {
    private var presenterClient: ClientCheckInsPresenter? = null
    /**
     * Set only once a request is actually sent and cleared in both callbacks, so scroll-triggered
     * loads cannot overlap.
     */
    private var isLoading = false

    init {
        presenterClient = ClientCheckInsPresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener { _ ->
            controller.activity?.onBackPressed()
        }
        controller.binding?.headerView?.addPlanButton?.setOnClickListener { _ ->
            val intent = Intent(controller.context, CheckInActivity::class.java)
            intent.putExtra("isDailyCheckIn", false)
            controller.context?.startActivity(intent)
        }
        viewModel.array.observe(controller.viewLifecycleOwner) { value ->
            presenterClient?.updateList((value ?: emptyList<KIOCheckIn>()) as ArrayList<KIOCheckIn>)
        }
        setupRecycler()
    }

    fun setupRecycler() {
        presenterClient?.swipeRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh resets paging, so the next request asks for page 1 and its result
            // replaces the list.
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData()
        }
        // The bottom is reached when scrollY equals content height minus viewport height, e.g.
        // 2000 minus 800 gives 1200. A load then starts only while more pages are allowed and none
        // is in flight.
        presenterClient?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
            if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                // End of the scroll view
                if (viewModel.loadMoreEnabled && !isLoading) {
                    presenterClient?.swipeRefreshLayout?.isRefreshing = true
                    loadData()
                }
            }
        })
    }

    fun refreshData() {
        loadData()
    }

    fun loadData() {
        presenterClient?.swipeRefreshLayout?.isRefreshing = true
        val user = viewModel.currentUser.value?.uuid ?: return
        isLoading = true
        // Requests the page named by the last response's nextpage, or page 1 when there is no
        // pagination yet.
        ApiClient.clientCheckIns(user, (viewModel.pagination?.nextpage ?: 1), object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.pagination = response?.pagination
                isLoading = false
                presenterClient?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", response.toString())
                try {
                    val gson = Gson()
                    // Drafts (is_draft equal to 1) are dropped, and items with no user_uuid get
                    // the current user's uuid.
                    val data = gson.fromJson(response?.data?.asJsonArray, Array<KIOCheckIn>::class.java).asList().filter { it.is_draft != 1 }
                    val arrayList = ArrayList(data)
                    for (item in arrayList) {
                        if (item.user_uuid == null) {
                            item.user_uuid = viewModel.currentUser.value?.uuid
                        }
                    }
                    // For pages after the first, the items already held go in front, so 10 held
                    // plus 10 from page 2 gives 20; page 1 replaces the list.
                    if ((viewModel.pagination?.page ?: 0) > 1) {
                        arrayList.addAll(0, viewModel.array.value?.toMutableList() ?: mutableListOf())
                    }
                    viewModel.array.value = arrayList
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenterClient?.swipeRefreshLayout?.isRefreshing = false
                isLoading = false
                // A message containing either phrase means there is nothing more to fetch, so
                // paging stops. The list is cleared, showing the placeholder, only when no later
                // page was expected. Other errors are shown to the user while the fragment is
                // attached.
                if (message?.contains("found", ignoreCase = true) == true || message?.contains("have no checkins", ignoreCase = true) == true) {
                    viewModel.loadMoreEnabled = false
                    if ((viewModel.pagination?.nextpage ?: 1) > 1) { return }
                    viewModel.array.value = ArrayList()
                } else if (controller.activity != null) {
                    Extensions.showFailureMessage(controller.activity!!, message)
                }
            }
        })
    }

}

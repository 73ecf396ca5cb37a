/*
 * Loads check-in forms page by page and feeds them to the screen. Construction builds the
 * presenter, which binds the views, then hooks up the back button, the LiveData observer and the
 * refresh and scroll listeners, and finally requests the first page. Each response stores its
 * pagination in the view model and decodes the data into forms. For pages after the first, the
 * existing items are placed ahead of the new ones before the list is published to LiveData, which
 * the observer forwards to the presenter. Pull-to-refresh resets paging to page 1. Scrolling to
 * the bottom fetches the next page while loadMoreEnabled is true.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.util.Log
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.google.gson.Gson
import com.google.gson.JsonArray

class CheckInsFormsProvider(var controller: CheckInsFormsFragment, var viewModel: CheckInsFormsViewModel)
{
    private var presenter: CheckInsFormsPresenter? = null

    /**
     * The presenter must exist before initTargets, because every listener is reached through its
     * fields. refreshData comes last so the observer is registered before the first result
     * arrives.
     */
    init {
        presenter = CheckInsFormsPresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets()
    {
        controller.binding?.headerView?.backBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // The observer is bound to the view lifecycle, so updates stop once the fragment's view is
        // destroyed.
        viewModel.array.observe(controller.viewLifecycleOwner) { array ->
            presenter?.updateList(array as ArrayList<KIOPlan>)
        }
        setupRecycler()
    }

    fun setupRecycler() {
        val adapter = presenter?.itemsRecycler?.adapter as? PlansAdapter
        // Item taps are not handled on this screen
        adapter?.setOnItemClick { plan, position ->

        }

        // Clearing pagination makes loadData request page 1. Re-enabling loadMoreEnabled lets
        // scrolling fetch pages again after an earlier "found" failure turned it off.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            // Handle refresh action here
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData()
        }

        presenter?.scrollView?.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val totalHeight = v.getChildAt(0).measuredHeight
            val scrollViewHeight = v.measuredHeight
            // This fires only at the exact bottom: with content 2000 px tall in an 800 px view,
            // scrollY must equal 1200.
            if (scrollY == totalHeight - scrollViewHeight) {
                if (viewModel.loadMoreEnabled) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    loadData()
                }
            }
        }
    }

    fun refreshData() {
        loadData()
    }

    fun loadData()
    {
        // The request asks for the stored nextpage, or page 1 when no pagination is held, as on
        // first load or after a refresh.
        ApiClient.allCheckInForms(viewModel.pagination?.nextpage ?: 1, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Pagination is stored before parsing, so the page check below uses this
                // response's page. A null response clears it, so the next request asks for page 1.
                viewModel.pagination = response?.pagination
                presenter?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", response.toString())
                try {
                    val gson = Gson()
                    val responseArray: JsonArray? = response?.data?.asJsonArray
                    val itemsArray = gson.fromJson(responseArray, Array<KIOCheckInForm>::class.java).toList()
                    val array = ArrayList(itemsArray)
                    // For pages after the first, keep the existing items ahead of the newly loaded ones
                    viewModel.pagination?.page?.let {
                        // On page 2, for example, 10 new forms plus the 10 already shown give 20,
                        // with the old ones first. Page 1 replaces the list.
                        if (it > 1) {
                            array.addAll(0, viewModel.array.value ?: emptyList())
                        }
                    }
                    viewModel.array.value = array
                } catch (e: Exception) {
                    // Parse errors are only printed. The list stays as it was, while the
                    // pagination has already moved on.
                    e.printStackTrace()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // A message containing "found", in any case, stops further loading without showing
                // an error. All other failures are shown to the user.
                if (message?.contains("found", ignoreCase = true) == true) {
                    viewModel.loadMoreEnabled = false
                } else {
                    controller.activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        })
    }
}

/*
 * Builds a progress-photo grid for the current user and lets the user pick photos to compare. On
 * construction, the compare button and a four-column grid are wired to the presenter's adapter,
 * and then the photos are requested. Each returned sublist becomes one section whose delete
 * callback removes it from the adapter. Picked photo URLs collect in a list, and the second pick
 * opens a compare dialog with both. The two companion flags are shared by every instance.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.checkIn.PhotoCompareDialog
import com.valterel.kahunas.supportingFiles.model.KIOProgressPhotos
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class ProgressPhotosProvider(
    var controller: ProgressPhotosFragment,
    var viewModel: ProgressPhotosViewModel
): ProgressPhotosComparisonListener {

    private val TAG = javaClass.simpleName

    /**
     * URLs picked for comparison, in tap order. The list is emptied each time it reaches two.
     */
    private val selectedItems = ArrayList<String>()

    companion object {
        var clearSelection = false
        var isSelectionMode = false
    }

    var presenter: ProgressPhotosPresenter? = ProgressPhotosPresenter(controller)

    /**
     * Runs after presenter is assigned, because initializers and init blocks execute in
     * declaration order. The grid and click handler are set up before the request starts.
     */
    init {
        initTargets()
        loadData()
    }

    private fun initTargets() {

        presenter?.compareButton?.setOnClickListener {

            // Flips the shared flag and then redraws every item, since the flag is held in the
            // companion rather than passed to each item.
            isSelectionMode = !isSelectionMode

            presenter?.recyclerViewAdapter?.notifyDataSetChanged()

            if (isSelectionMode) {
                presenter?.compareButton?.text = controller.context?.getString(R.string.check_in_comparing)
            } else {
                presenter?.compareButton?.text = controller.context?.getString(R.string.check_in_compare)
            }
        }

        val recyclerViewAdapter = presenter?.recyclerViewAdapter

        val manager = GridLayoutManager(controller.context, 4)
        // Section headers span the full row, photos take one column each
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With four columns, a header at position 0 takes all 4 spans, so the next four photos
            // fill one row before the next header.
            override fun getSpanSize(position: Int): Int {
                val isHeader = recyclerViewAdapter?.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER
                return if (isHeader) 4 else 1
            }
        }

        presenter?.recyclerView?.let {

            it.layoutManager = manager
            it.adapter = recyclerViewAdapter
        }
    }

    private fun loadData() {

        // Resets both views before each load, and the empty-result branch below reverses them. If
        // there is no user or uuid, no request is made and the views stay in this state.
        presenter?.noPhotosView?.visibility = View.GONE
        presenter?.compareButton?.visibility = View.VISIBLE

        viewModel.currentUser.value?.uuid?.let {

            ApiClient.getClientProgressPhotos(it, object : ApiHelper.ApiRequestCallback {

                override fun onResponse(response: ApiResponse?) {

                    // Null data makes fromJson return null, and the safe call below then adds no
                    // sections.
                    val model = Gson().fromJson(response?.data, KIOProgressPhotos::class.java)

                    model?.forEach { subList ->

                        val section = ProgressPhotosSection(subList, this@ProgressPhotosProvider)
                        // The section is removed by its log uuid only when deletion succeeded, but
                        // the grid is refreshed either way.
                        section.onDeleteAction = { associateLogUuid, result ->

                            if (result) {
                                presenter?.recyclerViewAdapter?.removeSection(associateLogUuid)
                            }

                            presenter?.recyclerViewAdapter?.notifyDataSetChanged()
                        }


                        presenter?.recyclerViewAdapter?.addSection(section)
                    }

                    // Any selection in progress is dropped once the data has loaded.
                    isSelectionMode = false

                    presenter?.recyclerViewAdapter?.notifyDataSetChanged()

                    if (model.isNullOrEmpty()) {

                        presenter?.noPhotosView?.visibility = View.VISIBLE
                        presenter?.compareButton?.visibility = View.GONE
                    }
                }

                override fun onFailure(
                    code: Int?,
                    message: String?,
                    response: ApiResponse?
                ) {

                    controller.activity?.let {

                        Extensions.showFailureMessage(it, message)
                    }
                }
            })
        }
    }

    /**
     * For example, the first pick gives size 1 and the flag stays false. The second pick gives
     * size 2, sets clearSelection, refreshes, shows the dialog and empties the list. The same URL
     * added twice also counts as two.
     */
    override fun onPhotoSelectedForComparison(imageUrl: String) {

        selectedItems.add(imageUrl)

        clearSelection = false
        if (selectedItems.size == 2) {
            clearSelection = true

            presenter?.recyclerViewAdapter?.notifyDataSetChanged()

            PhotoCompareDialog(controller.requireContext()).apply {

                initPhotosList(selectedItems)

            }.show()

            selectedItems.clear()
        }
    }

    override fun onPhotoDeselectedForComparison(imageUrl: String) {
        // Removes only the first matching entry, and does nothing if the URL is absent.
        selectedItems.remove(imageUrl)
    }
}

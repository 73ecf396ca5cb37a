/*
 * Runs the check-in detail screen. On construction it creates a presenter, shows the header only
 * when reply params exist, and builds a list whose first row packs name, day and formatted date.
 * It then observes the view model's check-in to refresh the presenter. loadData fetches the full
 * record by uuid, appends photo and video fields, and writes the result back to the LiveData,
 * which triggers that observer.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

class ViewCheckInProvider(var controller: ViewCheckInFragment, var viewModel: ViewCheckInViewModel) {

    internal var presenter: ViewCheckInPresenter? = null

    init {
        setup()
    }

    /**
     * The order matters: the presenter must exist before the observer calls updateItems, and the
     * observer is registered before loadData so that the fetched value reaches the list.
     */
    private fun setup() {
        presenter = ViewCheckInPresenter(controller)
        updateHeaderVisibility()
        initTargets()
        loadData()
    }

    private fun updateHeaderVisibility() {
        // When there are no reply params, the header keeps whatever visibility the layout gives
        // it.
        if (controller.checkInReplyParams != null) {
            controller.binding?.headerView?.root?.visibility = View.VISIBLE
            controller.binding?.headerView?.headerMainTitle?.text = controller.context?.getString(R.string.check_in_details)
        }
    }

    private fun initTargets() {
        controller.binding?.headerView?.backBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        // A null date_utc leaves date null, so the header row ends with an empty segment, for
        // example "Run|Monday|".
        val date = viewModel.currentCheckIn.value?.date_utc?.let {
            DateTimeUtils.convertUnixTimestampToLocalDateTime(
                it
            )
        }
            ?.let {
                DateTimeUtils.formatDateTime(
                    it,
                    "d MMM, yyyy h:mm a"
                )
            }

        val name = viewModel.currentCheckIn.value?.checkin_name ?: ""
        val day = viewModel.currentCheckIn.value?.checkin_day_utc ?: ""

        // First row carries "name|day|date" for the header item
        val combined = name + "|" + day + "|" + date.orEmpty()

        // The header row is built once from the value present at setup, so later values change
        // only the rows after it.
        val checkInItem = arrayListOf(KIOFormField(JsonPrimitive(combined)))

        // Each time the observer fires it replaces the fields after the header row with those of
        // the latest check-in value, so fields are never shown twice.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) {
            // Index 0 is always kept; on the first call the size is 1, so subList(1, 1) is empty
            // and nothing is removed.
            checkInItem.subList(1, checkInItem.size).clear()
            checkInItem.addAll(it?.fields ?: listOf())
            presenter?.updateItems(checkInItem)
        }
    }

    fun loadData() {
        // No request is made when there is no current check-in or its uuid is null.
        val id = viewModel.currentCheckIn.value?.uuid ?: return

        val request = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    var value = Gson().fromJson(
                        response?.data?.asJsonObject,
                        KIOCheckIn::class.java)

                    // If the response has no date, the date already held is kept.
                    value.date_utc = value.date_utc ?: viewModel.currentCheckIn.value?.date_utc

                    if (response?.data?.asJsonObject?.has("photos") == true) {

                        // Thumbnails are read only when thumbPhotos is a JSON array; a parse
                        // failure gives null instead of dropping the photos field.
                        val photoList = try {
                            if (response.data?.asJsonObject?.takeIf { it.has("thumbPhotos") }?.get("thumbPhotos")?.isJsonArray == true) {
                                ArrayList<String>(Gson().fromJson(
                                        response.data?.asJsonObject?.getAsJsonArray("thumbPhotos"),
                                        Array<String>::class.java,
                                    ).asList()
                                )
                            } else { null }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // If value.fields is null, the safe call skips the add, so photos and
                        // videos are not shown.
                        if (response.data?.asJsonObject?.get("photos")?.isJsonNull == false) {
                            value.fields?.add(
                                KIOFormField(
                                    response.data?.asJsonObject?.get("photos"),
                                    title = "Photos",
                                    image_thumbs = photoList
                                )
                            )
                        }
                    }

                    if (response?.data?.asJsonObject?.has("videos") == true) {
                        if (response.data?.asJsonObject?.get("videos")?.isJsonNull == false) {
                            value.fields?.add(
                                KIOFormField(
                                    response.data?.asJsonObject?.get("videos"),
                                    title = "Videos"
                                )
                            )
                        }
                    }
                    // Setting the value fires the observer in initTargets, which shows these
                    // fields after the header row.
                    viewModel.currentCheckIn.value = value
                } catch (e: Exception) {
                    // Any parse failure leaves currentCheckIn unchanged, so the screen keeps its
                    // previous rows.
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Messages containing "found" in any letter case are not shown; every other
                // failure message is shown to the user.
                if (message.orEmpty().contains("found", true) == false) {
                    controller.activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        }

        // For QnA, the user uuid comes from the check-in, then from the current user, and falls
        // back to an empty string.
        if (controller.isQna()) {
            ApiClient.viewQnA(id, viewModel.currentCheckIn.value?.user_uuid
                ?: controller.currentUser?.uuid ?: "", request)
        } else {
            ApiClient.viewCheckIn(id, request)
        }
    }
}

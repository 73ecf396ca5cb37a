/*
 * Builds the check-in preview screen by feeding a presenter a list of form fields drawn from the
 * view model's current check-in. Construction creates the presenter, shows the header only when
 * reply params exist, then seeds the list with one header item and registers an observer. Each
 * emission of the current check-in rebuilds the list after that header item and passes it to the
 * presenter. A network fetch then replaces the current check-in with the server copy plus photo
 * and video fields, which fires the observer again.
 */
package com.valterel.kahunas.chat.newChat.feature.checkinPreview

import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInViewModel
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

class CheckInPreviewProvider(var controller: CheckInPreviewFragment, var viewModel: ViewCheckInViewModel) {

    internal var presenter: CheckInPreviewPresenter? = null

    /**
     * The presenter is created first because the observer registered in initTargets calls it.
     * loadData runs last, after that observer is in place.
     */
    init {
        presenter = CheckInPreviewPresenter(controller)
        updateHeaderVisibility()
        initTargets()
        loadData()
    }

    private fun updateHeaderVisibility() {
        if (controller.checkInReplyParams != null) {
            controller.binding?.headerView?.root?.visibility = View.VISIBLE
            controller.binding?.headerView?.headerMainTitle?.text = controller.context?.getString(R.string.check_in_details)
        }
    }

    private fun initTargets() {
        controller.binding?.headerView?.backBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // Null when the check-in has no date_utc. The header string then ends with an empty
        // segment, so name "Weekly" and day "Monday" give "Weekly|Monday|".
        val formattedDate = viewModel.currentCheckIn.value?.date_utc?.let {
            val createAt = DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
            val calFormatterPattern = "d MMM, yyyy h:mm a"
            DateTimeUtils.formatDateTime(createAt, calFormatterPattern)
        }

        val checkInName = viewModel.currentCheckIn.value?.checkin_name ?: ""
        val checkInDayUtc = viewModel.currentCheckIn.value?.checkin_day_utc ?: ""
        // First item carries the header data as "name|day|date"
        val checkInData = "${checkInName}|${checkInDayUtc}|${formattedDate.orEmpty()}"
        // The header item is built once here, so later emissions do not change the name, day or
        // date it shows.
        val items = arrayListOf(KIOFormField(JsonPrimitive(checkInData)))
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) {
            // Every emission replaces the fields after the header item.
            // The loadData result is a second emission, which replaces the fields already
            // shown.
            items.subList(1, items.size).clear()
            // A null check-in leaves only the header item in the list.
            items.addAll(it?.fields ?: listOf())
            presenter?.updateItems(items)
        }
    }

    /**
     * Does nothing unless the current check-in already has a uuid.
     */
    fun loadData() {
        viewModel.currentCheckIn.value?.uuid?.let { checkIn_uuid ->
            val responseCallBack = object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        val gson = Gson()
                        var checkIn = gson.fromJson(response?.data?.asJsonObject, KIOCheckIn::class.java)
                        // Keeps the date already known when the server copy has none.
                        checkIn.date_utc = checkIn.date_utc ?: viewModel.currentCheckIn.value?.date_utc
                        if (response?.data?.asJsonObject?.has("photos") == true) {
                            // Thumbnails are read only when thumbPhotos is a JSON array. A parse
                            // error yields null thumbnails but still lets the photos field be
                            // added.
                            val paths = try {
                                if (response.data?.asJsonObject?.has("thumbPhotos") == true && response.data?.asJsonObject?.get("thumbPhotos")?.isJsonArray == true) {
                                    val gson = Gson()
                                    val paths: Array<String> = gson.fromJson(response.data?.asJsonObject?.getAsJsonArray("thumbPhotos"), Array<String>::class.java)
                                    ArrayList(paths.toList())
                                } else null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // The photos field is added only when the value is present and not
                            // JSON null. If checkIn.fields is null, the safe call skips the add.
                            if (response.data?.asJsonObject?.get("photos") != null &&
                                response.data?.asJsonObject?.get("photos")?.isJsonNull == false
                            ) {
                                checkIn.fields?.add(
                                    KIOFormField(
                                        response.data?.asJsonObject?.get("photos"),
                                        title = "Photos",
                                        image_thumbs = paths
                                    )
                                )
                            }
                        }
                        if (response?.data?.asJsonObject?.has("videos") == true) {
                            if (response.data?.asJsonObject?.get("videos") != null &&
                                response.data?.asJsonObject?.get("videos")?.isJsonNull == false
                            ) {
                                // Videos get a field only under the same present-and-not-null
                                // check as photos, and with no thumbnails.
                                checkIn.fields?.add(
                                    KIOFormField(
                                        response.data!!.asJsonObject?.get("videos"),
                                        title = "Videos"
                                    )
                                )
                            }
                        }
                        // This assignment is the second emission that the observer uses to replace
                        // the fields shown.
                        viewModel.currentCheckIn.value = checkIn
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // Messages containing "found" in any case, such as "Not Found", are not shown.
                    // Other failures appear only while the fragment has an activity.
                    if (message?.lowercase()?.contains("found".lowercase()) != true) {
                        controller.activity?.let { Extensions.showFailureMessage(it,message ) }
                    }
                }
            }

            // Both requests share the one callback. The QnA path also needs a user uuid.
            if (controller.isQna()) {
                // Uses the check-in's owner, falls back to the current user, and sends an empty
                // string if neither exists.
                val userToView = viewModel.currentCheckIn.value?.user_uuid ?: controller.currentUser?.uuid ?: ""
                ApiClient.viewQnA(
                    checkIn_uuid,
                    userToView,
                    responseCallBack
                )
            } else {
                ApiClient.viewCheckIn(
                    checkIn_uuid,
                    responseCallBack
                )
            }
        }
    }
}

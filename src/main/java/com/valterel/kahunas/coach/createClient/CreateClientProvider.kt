/*
 * Runs the create-client screen by filling a check-in style form and posting it as a new client.
 * The constructor builds the presenter and attachments helper, attaches a FillCheckInAdapter to
 * the presenter's recycler view, wires the back and submit buttons and an observer on
 * viewModel.currentCheckIn, then schedules loading of packages, questionnaire forms and check-in
 * forms. Each load stores a list on the view model, calls the matching reload and re-renders
 * through presenter.setData. Submitting checks required fields, builds a params map from the
 * current check-in, replaces selected names with ids and yes/no answers with flags, and sends it
 * through ApiClient.createClient.
 */
package com.valterel.kahunas.coach.createClient

import android.util.Log
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper.ApiRequestCallback
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.google.gson.Gson

class CreateClientProvider(var controller: CreateClientFragment,
                           var viewModel: CreateClientViewModel) {

    private var presenter : CreateClientPresenter? = null
    var attachmentsHelper: AttachmentsHelper? = null

    init {
        presenter = CreateClientPresenter(controller)
        attachmentsHelper = AttachmentsHelper(controller)
        presenter?.recyclerView?.apply {
            // The cast requires the view model to be a FillCheckInViewModel at runtime, otherwise
            // construction throws ClassCastException.
            adapter = FillCheckInAdapter(viewModel as FillCheckInViewModel, attachmentsHelper)
        }

        initTargets()

        // The three data loads start only through the controller's delayed job, not directly in
        // init.
        controller.runDelayedJobOfTransition(500) {
            getCoachData()
        }
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        controller.binding?.submitButton?.setOnClickListener {
            submitPressed()
        }

        // Every new currentCheckIn value re-renders the form, and observing with
        // viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) {
            presenter?.setData()
        }
    }

    private fun submitPressed() {
        val missedField = viewModel.currentCheckIn.value?.missedField()

        // A non-null missedField aborts submission with an alert quoting it. If currentCheckIn has
        // no value, this check passes and submitCheckIn does nothing, since its call is null-safe.
        if (missedField != null) {
            controller.activity?.showAlert("", message = "\"${missedField}\" is required")
            return
        }

        submitCheckIn()
    }

    private fun submitCheckIn() {
        val progressTracker = ProgressTracker(controller.requireContext())
        // The loop below runs inside getParamsMap's callback and overwrites entries of the map it
        // built, so the key names must match the form's field names exactly.
        viewModel.currentCheckIn.value?.getParamsMap(controller.requireContext(), progressTracker) { map, _ ->

            viewModel.currentCheckIn.value?.content?.forEach { field ->
                if (field.name == "checkin_uuid") {
                    // The field's string value is turned into an id via the view model before
                    // sending, replacing whatever the map held under this key; the two branches
                    // below do the same for forms and packages.
                    val checkinId = viewModel.getCheckInId(field.stringValue)
                    map["checkin_uuid"] = ApiClient.toRequestBody(checkinId)
                }

                if (field.name == "questionnaire_form") {
                    val formId = viewModel.getQnAFormId(field.stringValue)
                    map["questionnaire_form"] = ApiClient.toRequestBody(formId)
                }

                if (field.name == "package_plan") {
                    val packageId = viewModel.getPackageId(field.stringValue)
                    map["package_plan"] = ApiClient.toRequestBody(packageId)
                }

                // Yes/no answers are sent as "1"/"0" flags
                if (field.name == "allow_competition") {
                    // For example "Yes" or "YES" lowercases to "yes" and sends "1", while null,
                    // "No" or "Y" all send "0".
                    map["allow_competition"] = ApiClient.toRequestBody(if ((field.stringValue ?: "").lowercase() == "yes") "1" else "0")
                }

                if (field.name == "allow_exercises") {
                    map["allow_exercises"] = ApiClient.toRequestBody(if ((field.stringValue ?: "").lowercase() == "yes") "1" else "0")
                }

                if (field.name == "is_pay") {
                    map["is_pay"] = ApiClient.toRequestBody(if ((field.stringValue ?: "").lowercase() == "yes") "1" else "0")
                }

            }

            progressTracker.show()
            presenter?.showLoading(true)
            ApiClient.createClient(map, object: ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.showLoading(false)
                    // Pressing Ok dismisses the dialog and then leaves the screen through
                    // onBackPressed.
                    controller.activity?.showAlert("", "Client was successfully created", "Ok",
                        positiveCallback = { dialog, p ->
                            dialog.dismiss()
                            controller.activity?.onBackPressed() })
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.showLoading(false)
                    // The user stays on the form after a failure, so the same input can be
                    // submitted again.
                    controller.activity?.showFailureMessage(message)
                }
            })
        }
    }

    /**
     * The three requests are not chained; each response re-renders independently, so their arrival
     * order does not matter and the form may render up to three times.
     */
    private fun getCoachData() {
        getPackages()
        getInitQnAForms()
        getCheckInForms()
    }

    private fun getPackages() {
        ApiClient.packageList(object : ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // A null or non-array data value, or any decoding error, lands in the catch
                    // and is only printed, leaving packages unchanged and no re-render.
                    viewModel.packages = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOPackage>::class.java).toList())
                    viewModel.reloadPackages()
                    presenter?.setData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // A failed request is only logged under the "API" tag; the list keeps its previous
                // contents.
                Log.d("API", message?:"")
            }
        })
    }

    private fun getInitQnAForms() {
        ApiClient.allQnAForms(1, object : ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    viewModel.qnaForms = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOCheckInForm>::class.java).toList())
                    viewModel.reloadInitQnAForms()
                    presenter?.setData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.d("API", message?:"")
            }
        })
    }

    private fun getCheckInForms() {
        ApiClient.allCheckInForms(1, object : ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    viewModel.checkInForms = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOCheckInForm>::class.java).toList())
                    viewModel.reloadCheckInForms()
                    presenter?.setData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.d("API", message?:"")
            }
        })
    }
}

/*
 * Goal form screen. On first creation it loads the user and goal from the arguments into the view
 * model, which builds the form, and a check-in adapter renders the fields. Saving checks required
 * fields and turns the values into multipart parts. It then calls addGoal as an update when the
 * goal has a uuid, or as a create otherwise. Success flags the home page and leaves the screen;
 * failure re-enables saving.
 */
package com.valterel.kahunas.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.databinding.FragmentGoalEditBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Creates the user's goal, or edits the one given as "goal" (JSON), as a three-field form: name,
 * competition date and notes. Arguments: "user" (JSON), "goal" (JSON, absent when creating).
 */
class GoalEditFragment : BaseFragment<FragmentGoalEditBinding>(FragmentGoalEditBinding::inflate) {

    private lateinit var viewModel: GoalViewViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[GoalViewViewModel::class.java]
        // The view model outlives configuration changes, so the arguments are parsed and the form
        // rebuilt only while it has no user yet. Otherwise edits already made in the form would be
        // lost.
        if (viewModel.currentUser.value == null) {
            viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
            // When creating there is no "goal" argument; Gson returns null for a null string,
            // leaving currentGoal null.
            viewModel.currentGoal.value = Gson().fromJson(arguments?.getString("goal"), KIOGoal::class.java)
            viewModel.initForm(reInit = true)
        }
        binding?.headerView?.titleTextView?.text = Section.Goal.title
        binding?.headerView?.backButton?.setOnClickListener { findNavController().navigateUp() }
        binding?.recyclerView?.adapter = FillCheckInAdapter(viewModel, null)
        binding?.saveButton?.setOnClickListener { savePressed() }
        KIOThemeManager.shared.accentColor()?.let {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
            binding?.saveButton?.backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    private fun savePressed() {
        val form = viewModel.currentCheckIn.value ?: return
        form.missedField()?.let { missed ->
            activity?.showAlert(title = "", message = "\"$missed\" is required")
            return
        }
        // Field values keyed by field name; if two fields share a name, associate keeps the last
        // one.
        val values = form.content.orEmpty().associate { it.name to it.stringValue }
        val params = HashMap<String, RequestBody>()
        params["name"] = ApiClient.toRequestBody(values["name"])
        values["date_utc"]?.let {
            // The form holds the date as day, short month name and year; it is parsed with that
            // pattern and sent as a UTC Unix timestamp.
            val date = DateTimeUtils.convertStrToDateTime(it, "d MMM, yyyy")
            params["date_utc"] = ApiClient.toRequestBody(DateTimeUtils.getUnixTimestampUtc(date))
        }
        params["notes"] = ApiClient.toRequestBody(values["notes"].orEmpty())
        params["client_id"] = ApiClient.toRequestBody(viewModel.currentUser.value?.uuid.orEmpty())
        // The goal's uuid decides both whether goal_id is sent and the update flag passed to
        // addGoal.
        val goalId = viewModel.currentGoal.value?.uuid
        goalId?.let { params["goal_id"] = ApiClient.toRequestBody(it) }
        // The button stays disabled until a failure, so a second save can't start while the
        // request runs.
        binding?.progressView?.visibility = View.VISIBLE
        binding?.saveButton?.isEnabled = false
        ApiClient.addGoal(goalId != null, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                binding?.progressView?.visibility = View.GONE
                // The flag is stored even if the screen has already gone.
                DataManager.shared.saveBoolean("showRefreshHomePage", true)
                // The response can arrive after the user has left; isAdded guards navigation,
                // which needs an attached fragment.
                if (isAdded) findNavController().popBackStack()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                binding?.progressView?.visibility = View.GONE
                binding?.saveButton?.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }
}

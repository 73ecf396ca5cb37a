/*
 * Shows the goal of the user passed in the fragment arguments, or a create button when that user
 * has no goal, and routes the create, edit and delete actions. onViewCreated reads the user from
 * JSON, requests the goal through ApiClient and observes the view model's currentGoal, so every
 * write to it (after loading, on "not found" or after a delete) re-renders the screen through
 * setData. Create and edit navigate on the host activity's top controller using navigationAction.
 * The back handler always marks the home page for refresh, then either finishes the activity or
 * navigates up, depending on that same field.
 */
package com.valterel.kahunas.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.GoalViewFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import org.joda.time.DateTimeZone

class GoalViewFragment : BaseFragment<GoalViewFragmentBinding>(GoalViewFragmentBinding::inflate) {
    private var viewModel: GoalViewViewModel? = null
    /**
     * Destination id used both for create/edit navigation and by the back handler; it comes from
     * the "action" argument and falls back to 0 when the argument is absent.
     */
    private var navigationAction: Int = 0
    //Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the user and goal live as long as the fragment's view model
        // does.
        viewModel = ViewModelProvider(this).get(GoalViewViewModel::class.java)
        setTheme()
        // Must run before loadData, which returns early without a user uuid; a missing "user"
        // argument leaves the value null.
        viewModel?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        navigationAction = arguments?.getInt("action", 0) ?: 0
        loadData()
        // LiveData hands the latest value to a newly active observer, so a result written before
        // this line is still rendered.
        viewModel?.currentGoal?.observe(viewLifecycleOwner) { goal ->
            setData(goal)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Set before either exit path so the home page reloads after any change made here.
                DataManager.shared.saveBoolean("showRefreshHomePage", true)
                // Finishing the activity rather than navigating up applies whenever the edit
                // destination was passed in or chosen by a coach.
                if (navigationAction == R.id.goalEditFragment) {
                    requireActivity().finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
    }

    //Methods
    fun loadData() {
        // Without a user uuid no request is made and the screen keeps its layout defaults.
        val userId = viewModel?.currentUser?.value?.uuid ?: return
        ApiClient.viewGoal(userId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // A response that fails to parse is only printed, leaving currentGoal
                    // unchanged.
                    viewModel?.currentGoal?.value = Gson().fromJson(response?.data?.asJsonObject, KIOGoal::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // A failure message containing "not found" in any letter case, for example "Goal
                // not found", means the user has no goal; the resulting null makes setData show
                // the create button instead of an error.
                if (!message.isNullOrEmpty() && message.contains("not found", ignoreCase = true)) {
                    viewModel?.currentGoal?.value = null
                } else {
                    activity?.showFailureMessage(message)
                }
            }
        })
    }

    fun setData(goal: KIOGoal?) {
        // A non-null goal fills the goal view; null falls through to showCreateGoal.
        goal?.let {
            binding?.goalTitleTextView?.text = it.name ?: ""

            // Empty or null notes hide the separator too, so no dangling divider is left.
            if (!it.notes.isNullOrEmpty()) {
                binding?.notesTextView?.text = it.notes ?: ""
                binding?.notesSeparatorView?.visibility = View.VISIBLE
                binding?.notesTextView?.visibility = View.VISIBLE
            } else {
                binding?.notesSeparatorView?.visibility = View.GONE
                binding?.notesTextView?.visibility = View.GONE
            }

            try {
                // The unix timestamp is converted to local time and formatted as day, short month
                // name and year; a null date leaves the previous text, and conversion errors are
                // only printed.
                it.date_utc?.let { dateUtc ->
                    val dateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(dateUtc)
                    val readableDate = DateTimeUtils.formatDateTimeWithZone(
                        dateTime,
                        "dd MMM, yyyy",
                        DateTimeZone.getDefault()
                    )
                    binding?.dateTextView?.text = readableDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding?.goalView?.visibility = View.VISIBLE
            binding?.createGoalButton?.visibility = View.GONE

            // Listeners are attached again on each render, replacing the previous ones.
            binding?.deleteButton?.setOnClickListener {
                deleteGoalPressed()
            }
            binding?.editButton?.setOnClickListener {
                editGoalPressed()
            }
        } ?: run {
            showCreateGoal()
        }
    }

    private fun showCreateGoal() {
        binding?.goalView?.visibility = View.GONE
        binding?.createGoalButton?.visibility = View.VISIBLE
        binding?.createGoalButton?.setOnClickListener {
            createGoalPressed()
        }
    }

    private fun createGoalPressed() {
        // Only coaches switch to the edit destination; others keep the value from the arguments.
        if (DataManager.shared.getCurrentUser()?.isCoach == true) {
            navigationAction = R.id.goalEditFragment
        }
        openEditGoal(null)
    }

    private fun editGoalPressed() {
        if (DataManager.shared.getCurrentUser()?.isCoach == true) {
            navigationAction = R.id.goalEditFragment
        }
        openEditGoal(viewModel?.currentGoal?.value)
    }

    private fun openEditGoal(goal: KIOGoal?) {
        // The edit screen always gets the user JSON; the "goal" key is added only when editing, so
        // its absence signals create mode.
        val bundle = bundleOf("user" to Gson().toJson(viewModel?.currentUser?.value))
        goal?.let {
            bundle.putString("goal",Gson().toJson(it))
        }
        context?.let { ctx ->
            val activity = ctx.getActivity()
            activity?.apply {
                // Navigation uses the host activity's top controller, not this fragment's own
                // controller.
                topNavController()?.let { controller ->
                    controller.navigateTo(navigationAction, bundle)
                }
            }
        }
    }

    private fun deleteGoalPressed() {
        // Confirming calls deleteGoal; cancelling just dismisses the dialog.
        activity?.showAlert(
            "Delete Goal?",
            "Once deleted, you will not be able to recover this competition detail!",
            "Delete",
            positiveCallback = { _, _ -> deleteGoal() },
            negativeTitle = "Cancel",
            negativeCallback = { d, _ -> d.dismiss() }
        )
    }

    private fun deleteGoal() {
        // Without a loaded goal uuid there is nothing to delete.
        val goalId = viewModel?.currentGoal?.value?.uuid ?: return
        ApiClient.deleteGoal(goalId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Clearing the goal makes the observer switch the screen to the create button.
                viewModel?.currentGoal?.value = null
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    fun setTheme() {
        binding?.headerView?.titleTextView?.text = Section.Goal.title
        // When no accent colour is available, the layout's default tints stay.
        KIOThemeManager.shared.accentColor()?.let { accent ->
            binding?.headerView?.backButton?.imageTintList =  ColorStateList.valueOf(accent)
            binding?.editButton?.imageTintList =  ColorStateList.valueOf(accent)
            binding?.deleteButton?.imageTintList =  ColorStateList.valueOf(accent)
            binding?.createGoalButton?.backgroundTintList =  ColorStateList.valueOf(accent)
        }

        binding?.headerView?.backButton?.setOnClickListener {
            // Delegating to the activity routes the tap through the back dispatcher, so the
            // callback registered in onViewCreated runs.
            activity?.onBackPressed()
        }
    }
}

/*
 * A client dashboard screen. It reads a client user, stored as JSON under the "user" argument,
 * into a fragment-scoped view model and builds a ViewClientProvider from the fragment and that
 * view model. navigateToSection maps each tapped Section to a navigation action, most of which
 * re-serialize the current user under the same "user" key; diet, workout and supplement plans are
 * handed to the provider instead. The provider's goal-status check is started in onStart and
 * stopped in onStop, so it only runs while the fragment is started.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewClientBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewClientFragment : BaseFragment<FragmentViewClientBinding>(FragmentViewClientBinding::inflate) {
    /**
     * Stays null until onViewCreated builds it, and every use goes through a safe call, so
     * provider actions requested before then are silently skipped.
     */
    var provider: ViewClientProvider? = null
    lateinit var viewModel: ViewClientViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the fragment as owner ties the view model to this fragment's lifetime, so
        // currentUser survives configuration changes while the fragment exists.
        viewModel = ViewModelProvider(this)[ViewClientViewModel::class.java]
        // Gson returns null for a null JSON string, so a missing "user" argument leaves
        // currentUser null; later reads of its fields use safe calls and pass null on.
        viewModel.currentUser.value =
            Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        provider = ViewClientProvider(this@ViewClientFragment, viewModel)
    }

    /**
     * Each navigating branch only acts when the context, its activity and the top nav controller
     * are all non-null; otherwise the tap does nothing.
     */
    fun navigateToSection(section: Section) {
        when (section) {
            Section.DailyCheckIns -> {
                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_viewDailyCheckInsFragment,
                        bundleOf(
                            "user" to Gson().toJson(viewModel.currentUser.value)
                        )
                    )
                }
            }

            Section.CheckIns -> {
                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_clientCheckInsFragment,
                        bundleOf(
                            "user" to Gson().toJson(viewModel.currentUser.value)
                        )
                    )
                }
            }

            Section.DietPlans -> {
                provider?.openDietPlan()
            }

            Section.WorkoutPlans -> {
                provider?.openWorkoutPlan()
            }

            Section.Cardio -> {
                // Cardio and Notes share openNotes, differing only in which user field is shown
                // and which Section is passed as the type.
                openNotes(viewModel.currentUser.value?.cardio_notes, Section.Cardio)
            }

            Section.SupplementPlans -> {
                provider?.openSupplementPlan()
            }

            Section.Goal -> {
                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_goalViewFragment,
                        bundleOf(
                            "user" to Gson().toJson(viewModel.currentUser.value)
                        )
                    )
                }
            }

            Section.Notes -> {
                openNotes(viewModel.currentUser.value?.coach_notes, Section.Notes)
            }

            Section.InitQnA -> {

                // The initial questionnaire is opened as a check-in built from the user's
                // questionnaire form id and the user's uuid, with isQnA set so the container can
                // tell it apart from regular check-ins.
                val checkIn = KIOCheckIn(
                    uuid = viewModel.currentUser.value?.questionnaire_form_id ?: "",
                    user_uuid = viewModel.currentUser.value?.uuid
                )

                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_viewCheckInContainerFragment,
                        bundleOf(
                            "checkIn" to Gson().toJson(checkIn),
                            "isQnA" to true
                        )
                    )
                }
            }

            Section.Vault -> {
                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_vaultViewFragment,
                    )
                }
            }

            Section.VideoLib -> {
                // DataManager.useOldApi selects between the older video library screen and the
                // exercise screen; only the latter receives flags.
                if (DataManager.useOldApi) {
                    context?.getActivity()?.topNavController()?.apply {
                        navigateTo(
                            R.id.action_viewClientFragment_to_videoLibFragment,
                        )
                    }
                } else {

                    // The flag keys are spelled exactly as the destination reads them, so they
                    // must not be renamed here alone.
                    val bn = Bundle()
                    bn.putBoolean("showheader", true)
                    bn.putBoolean("disabelitemclick", true)

                    context?.getActivity()?.topNavController()?.apply {
                        navigateTo(
                            R.id.action_viewClientFragment_to_exercisefragment,
                            bundle = bn
                        )
                    }
                }

            }

            Section.Calendar -> {
                context?.getActivity()?.topNavController()?.apply {
                    navigateTo(
                        R.id.action_viewClientFragment_to_calendarMainFragment,
                        bundleOf(
                            "user" to Gson().toJson(viewModel.currentUser.value)
                        )
                    )
                }
            }

            else -> {

            }
        }
    }

    // Shows the notes read-only when present, otherwise opens the editor
    private fun openNotes(text: String?, type: Section) {
        // A null or empty string both count as no notes, so either case routes to the editor.
        if (!text.isNullOrEmpty()) {
            context?.getActivity()?.topNavController()?.apply {
                navigateTo(
                    R.id.action_viewClientFragment_to_textViewFragment,
                    bundleOf(
                        "text" to text,
                        "title" to type.title,
                        "type" to type,
                        "user" to Gson().toJson(viewModel.currentUser.value)
                    )
                )
            }
        } else {
            // The editor receives the same keys as the viewer, with text passed through as null or
            // empty so it starts blank.
            context?.getActivity()?.topNavController()?.apply {
                navigateTo(
                    R.id.action_viewClientFragment_to_editTextFragment,
                    bundleOf(
                        "text" to text,
                        "title" to type.title,
                        "type" to type,
                        "user" to Gson().toJson(viewModel.currentUser.value)
                    )
                )
            }
        }
    }


    /**
     * Paired with onStop so the status check runs only while the fragment is started; provider is
     * normally set by now because onViewCreated precedes onStart.
     */
    override fun onStart() {
        super.onStart()
        provider?.checkClientGoalStatus()
    }

    override fun onStop() {
        super.onStop()
        provider?.stopClientGoalStatus()
    }


}

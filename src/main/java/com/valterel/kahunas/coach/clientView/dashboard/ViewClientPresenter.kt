/*
 * Drives the coach's client dashboard screen. On construction it takes views from the fragment's
 * binding, hides some controls in the client row and wires a sections adapter whose subtitles and
 * clicks are handled by the fragment. It then tints the loading spinner with the accent color.
 * setUser binds the client row, rebuilds the visible sections from the user's flags and plan
 * fields, and fills the check-in day, package and week labels. The fragment's binding must exist
 * when the presenter is built, or no views are captured.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.coach.home.ClientViewHolder
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter

class ViewClientPresenter(var controller: ViewClientFragment) {
    /**
     * Template list that checkSections copies on every call, so removals never change it.
     */
    val defaultSections = arrayListOf(
        Section.DailyCheckIns,
        Section.CheckIns,
        Section.InitQnA,
        Section.DietPlans,
        Section.WorkoutPlans,
        Section.Cardio,
        Section.SupplementPlans,
        Section.Notes,
        Section.Goal,
        Section.Vault,
        Section.Calendar,
    )
    /**
     * Rebuilt from defaultSections on each setUser call and passed to the adapter.
     */
    var sections = ArrayList<Section>()

    var isClientHasGoalCountDown: Boolean = false
    var clientView: ClientViewHolder? = null
    var loadingContainer: ConstraintLayout? = null
    var loadingProgressBar: ProgressBar? = null
    var goalCountDownView: GoalTimerViewBinding? = null
    var sectionsRecyclerView: RecyclerView? = null
    var sectionsAdapter: SectionsAdapter? = null
    var chatBtn: ConstraintLayout? = null

    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        // If the binding is null here, every view field stays null and later calls do nothing
        // through the safe calls.
        if (controller.binding?.clientView != null) {
            clientView = ClientViewHolder(
                controller.binding!!.clientView,
                controller.requireContext()
            ) { selectedUser: KIOUser ->
                controller.provider?.navigateToMessageList(selectedUser)
            }
            clientView?.itemBinding?.viewButton?.visibility = View.GONE
            clientView?.itemBinding?.separatorView?.visibility = View.GONE
            clientView?.itemBinding?.checkInDayView?.visibility = View.GONE
            sectionsRecyclerView = controller.binding?.sectionsRecycler
            // The adapter starts empty. Subtitles come from the view model's current user when a
            // row is bound, and fall back to an empty string.
            sectionsAdapter =
                SectionsAdapter(ArrayList(),
                    { section -> controller.viewModel.currentUser.value?.subtitleForSection(section) ?: "" },
                    { section -> controller.navigateToSection(section) }
                )
            sectionsRecyclerView?.adapter = sectionsAdapter
            goalCountDownView = controller.binding?.viewClientGoalCountdownView
            loadingContainer = controller.binding?.loadingContainer
            loadingProgressBar = controller.binding?.loadingDialogLayout?.loadingDialogProgressBar
            chatBtn = controller.binding?.clientView?.chatButtonContainer
        }
    }
    private fun setTheme() {
        // Without an accent color the progress bar keeps its default tint.
        KIOThemeManager.shared.accentColor()?.let {
            loadingProgressBar?.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }
    fun setUser(user: KIOUser?) {
        if (user != null) {
            clientView?.bind(user)
        }
        // Runs for a null user too, which removes Goal, DietPlans and SupplementPlans.
        // WorkoutPlans is also removed when useOldApi is on and KIOUser.workout_plans_New is null.
        checkSections(user)
        try {
            // Missing fields show as blank text instead of keeping the previous user's values.
            controller.binding?.checkInDayTextView?.text = user?.check_in_day ?: ""
            controller.binding?.packageTextView?.text = user?.user_package ?: ""
            controller.binding?.totalWeeksTextView?.text = user?.totalWeeks ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun checkSections(user: KIOUser?) {
        sections = ArrayList(defaultSections)
        if (user?.allow_competition != "1") {
            sections.remove(Section.Goal)
        }
        // VideoLib is not in the defaults, so it is appended last only when allowed, and the
        // contains check prevents duplicates.
        if (user?.allow_exercises == "1" && !sections.contains(Section.VideoLib)) {
            sections.add(Section.VideoLib)
        }
        val dietPlanId = user?.diet_plan_id
        val dietPlanName = user?.dietplanName
        val isNutritionLoggerEnabled = user?.nutrition_logger == true
        // Example: diet_plan_id "12" with an empty dietplanName keeps DietPlans if
        // nutrition_logger is true and removes it if it is false.
        if ((dietPlanId.isNullOrEmpty() || dietPlanName.isNullOrEmpty())
            && !isNutritionLoggerEnabled
        ) {
            sections.remove(Section.DietPlans)
        }
        // Workout plans can only be hidden under the old API. Otherwise they always stay.
        if (DataManager.useOldApi && user?.currentWorkoutPlan == null && KIOUser.workout_plans_New == null) {
            sections.remove(Section.WorkoutPlans)
        }
        // SupplementPlans stays only when both the id and the name are non-empty.
        if (user?.supplement_plan_id.isNullOrEmpty() || user?.supplementplanName.isNullOrEmpty()) {
            sections.remove(Section.SupplementPlans)
        }
        sectionsAdapter?.updateItems(sections)
    }


    fun showLoadingContainer() {
        loadingContainer?.visibility = View.VISIBLE
    }
    fun hideLoadingContainer() {
        loadingContainer?.visibility = View.GONE
    }
}

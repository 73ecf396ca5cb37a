/*
 * Drives the client home screen: it builds the list of sections shown in a recycler view, fills
 * the header logo and badges, and sets up the check-in buttons, theme colour and upload progress.
 * The constructor takes every view from the fragment's binding once, so that binding must exist
 * before the presenter is created; otherwise the view fields stay null and later calls change
 * nothing. checkSections derives the visible sections from the current user in DataManager.shared.
 * It then gives the adapter either a stored custom order or that derived list. setUser runs that
 * derivation again before it refreshes the profile image and buttons.
 */
package com.valterel.kahunas.client

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.databinding.HeaderMainViewBinding
import com.valterel.kahunas.databinding.ListEditModeHeaderViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

class ClientMainPresenter(controller: ClientMainFragment) {

    var controller: ClientMainFragment = controller
     var dailyCheckInButton: MaterialButton? = null
     var sectionsRecyclerView: RecyclerView? = null
     var checkInButton: MaterialButton? = null
     var goalCountDownView: GoalTimerViewBinding? = null
     var isClientHasGoalCountDown: Boolean = false
     var uploadingProgressBar: ProgressBar? = null
     var defaultHeaderView: HeaderMainViewBinding? = null
     var listEditModeHeaderView: ListEditModeHeaderViewBinding? = null
     var listEditModeCancelBtn: Button? = null
     var listEditModeSaveBtn: Button? = null

    /**
     * Ordered base set before per-user filtering. WelcomePack and VideoLib are not in it;
     * checkSections appends them at the end when the user qualifies.
     */
    val defaultSections = arrayListOf(Section.DailyCheckIns,
     Section.CheckIns, Section.DietPlans, Section.WorkoutPlans,Section.Cardio, Section.SupplementPlans,
    Section.Goal, Section.Vault,Section.Calendar )

    /**
     * Rebuilt from defaultSections on every checkSections call, so earlier removals never carry
     * over.
     */
    var sections: ArrayList<Section> = arrayListOf()
     init {
        initUI()
        setHeader()
    }

    private fun initUI(){
        val binding = controller.binding
        sectionsRecyclerView = binding?.sectionsRecycler
        // The adapter starts empty and is filled by checkSections below. Subtitles read the
        // current user each time an item is bound, and a tap is forwarded to controller.provider,
        // or dropped when there is no provider.
        sectionsRecyclerView?.adapter = SectionsAdapter(
            arrayListOf(),
            subtitleForItem = { section ->
                DataManager.shared.currentUser?.subtitleForSection(section)
            },
            didSelectItem = {
                controller.provider?.navigateToSection(it)
            }
        )
        checkSections()
        dailyCheckInButton = binding?.dailyCheckInButton
        checkInButton = binding?.checkInButton
        uploadingProgressBar = binding?.uploadingProgressBar
        goalCountDownView = binding?.clientGoalCountdownView
        defaultHeaderView = binding?.headerView
        listEditModeHeaderView = binding?.headerView?.listEditModeHeaderViewIncluded
        listEditModeCancelBtn = binding?.headerView?.listEditModeHeaderViewIncluded?.reorderListCancelBtn
        listEditModeSaveBtn = binding?.headerView?.listEditModeHeaderViewIncluded?.reorderListSaveBtn
        // Runs last because it colours the button and progress bar fields assigned just above.
        setTheme()
    }


    fun checkSections() {
        // Copied so that the removals below leave defaultSections intact.
        sections = ArrayList(defaultSections)
         val user = DataManager.shared.currentUser
          // Example: with no current user, Goal, DietPlans and SupplementPlans are all removed,
          // and WorkoutPlans goes too unless KIOUser.workout_plans_New is set. That leaves
          // DailyCheckIns, CheckIns, Cardio, Vault and Calendar.
          if (user?.allow_competition != "1"){
           sections.remove(Section.Goal)
         }
         if ((user?.welcome_pack ?: "").isNotEmpty() && !sections.contains(Section.WelcomePack)){
             sections.add(Section.WelcomePack)
         }
          if (user != null && user.isClient() && user.allow_exercises == "1" && !sections.contains(Section.VideoLib)){
              sections.add(Section.VideoLib)
          }
         // DietPlans stays when both the plan id and the plan name are present, or when
         // nutrition_logger is true on its own.
         if ((user?.diet_plan_id.isNullOrEmpty() || user?.dietplanName.isNullOrEmpty()) && DataManager.shared.currentUser?.nutrition_logger != true ) {
           sections.remove(Section.DietPlans)
         }
         // The static KIOUser.workout_plans_New keeps WorkoutPlans visible even when the user has
         // no current plan.
         if (user?.currentWorkoutPlan == null && KIOUser.workout_plans_New == null) {
             sections.remove(Section.WorkoutPlans)
         }
          if (user?.supplement_plan_id.isNullOrEmpty() || user?.supplementplanName.isNullOrEmpty()){
            sections.remove(Section.SupplementPlans)
         }
          customSectionsList()

     }

     private fun customSectionsList(){
        // A stored custom order replaces the derived list completely. If the store reports a
        // custom list but returns null, the adapter keeps whatever items it already shows.
        if (DataManager.shared.hasCustomSectionsList()){

            val customList = DataManager.shared.getSectionsList()
            if (customList != null){
                val adapter = (sectionsRecyclerView?.adapter as? SectionsAdapter)
                adapter?.setIsEditMode(false, customList)
            }

        }else {
            (sectionsRecyclerView?.adapter as? SectionsAdapter)?.updateItems(getDefaultSectionsList())
        }
     }

    /**
     * Falls back to the derived sections when the stored list is null or empty, so callers always
     * get some ordering.
     */
    public fun getCustomSectionList(): ArrayList<Section> {
        val customSectionsList = DataManager.shared.getSectionsList()
        return if (customSectionsList.isNullOrEmpty()) {
            getDefaultSectionsList()
        } else {
                customSectionsList
        }
    }


    /**
     * Returns the presenter's own list, not a copy, so a caller that changes it also changes what
     * checkSections last built.
     */
    fun getDefaultSectionsList(): ArrayList<Section>{
        return sections
    }


    fun setHeader() {
        val binding = controller.binding
        binding?.headerView?.logoImageView?.setImageBitmap( KIOThemeManager.shared.logoImage())
        updateBadges()
    }

     /**
      * A null or zero unread_notification_count hides the badge, and any positive count shows it.
      * If the binding or badge is missing, the method returns with no change; exceptions are
      * printed and swallowed.
      */
     private fun updateBadges() {
        try {
            if (DataManager.shared.currentUser?.unread_notification_count != null &&
                (DataManager.shared.currentUser?.unread_notification_count!! > 0)
            ) {

                val notificationsBadge = controller.binding?.headerView?.notificationsBadge ?: return
                notificationsBadge.visibility = View.VISIBLE
            } else {
                val notificationsBadge = controller.binding?.headerView?.notificationsBadge ?: return
                notificationsBadge.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Follows the same rule as the notification badge: null or 0 hides it, 1 or more shows it.
      */
     fun updateMessagesBadge(unreadCount: Int?) {
        if (unreadCount != null && unreadCount > 0) {
            val messagesBadge = controller.binding?.headerView?.messagesBadge ?: return
            messagesBadge.visibility = View.VISIBLE
        } else {
            val messagesBadge = controller.binding?.headerView?.messagesBadge ?: return
            messagesBadge.visibility = View.GONE

        }
    }


    fun setUser(user: KIOUser?) {
        checkSections()

        try {
            val binding = controller.binding
            val profileValue = user?.profile

            val profileImageView = binding?.headerView?.profileButton
            // Glide.with(controller) ties the image request to the fragment's lifecycle. The URL
            // comes from ApiHelper.getUrlWithHeaders, and any exception from building the request
            // is only printed.
            if (profileImageView != null) {
                Glide.with(controller)
                    .load(ApiHelper().getUrlWithHeaders(profileValue))
                    .into(profileImageView)
            }
        }catch (e : Exception){ e.printStackTrace()}

        // With no check-in form the button is hidden. Otherwise its title is the localized label,
        // a colon and the user's check_in_day.
        if (user?.check_in_form_id.isNullOrEmpty()) {
            checkInButton?.visibility = View.GONE
        } else {
            checkInButton?.visibility = View.VISIBLE
            val checkInBtnTitle = StringBuilder()
                .append(controller.context?.resources?.getString(R.string.weekly_check_in_btn_title))
                .append(": " + user?.check_in_day)
                .toString()
            checkInButton?.text = checkInBtnTitle
        }
        if (user?.habit_form_id.isNullOrEmpty()) {
            dailyCheckInButton?.visibility = View.GONE
        } else {
             // The label switches between sent and not-yet-sent depending on whether today's habit
             // entry is already saved.
             if (user?.is_today_habit_saved() == true){
               dailyCheckInButton?. setText(controller.context?.getString(R.string.daily_check_in_sent_title))
             }else {
                 dailyCheckInButton?. setText(controller.context?.getString(R.string.daily_check_in_btn_title))
             }
            dailyCheckInButton?.visibility = View.VISIBLE
            showTutorial()
        }

        // Both buttons are marked selected whether or not they are visible.
        dailyCheckInButton?.isSelected = true
        checkInButton?.isSelected = true

        // A missing or "-" check-in day keeps the title set above
        if (user?.check_in_day.isNullOrEmpty() || user?.check_in_day =="-") {
        } else {
            checkInButton?.text = "Check-in: " + (user?.check_in_day ?: "")
        }

    }
    public fun setTheme(){
        val color = KIOThemeManager.shared.accentColor()
        if (color != null){
            dailyCheckInButton?.setBackgroundColor(color)
            checkInButton?.setBackgroundColor(color)
            uploadingProgressBar?.progressTintList = ColorStateList.valueOf(color)
        }
    }

     fun setUploadingProgress(progress: Float) {
        // Posted to the UI thread so progress can be reported from a background upload; if the
        // fragment has no activity, nothing is updated.
        controller?.activity?.runOnUiThread(Runnable {
            // Both 0 and 1 hide the bar, meaning not started or finished. For example, 0.37
            // becomes 37 and shows the bar.
            if (progress == 0f || progress == 1f) {
                uploadingProgressBar?.visibility = View.GONE
            } else {
                uploadingProgressBar?.progress = (progress * 100).roundToInt()
                uploadingProgressBar?.visibility = View.VISIBLE
            }
        })
    }

     fun showTutorial() {

     }


}

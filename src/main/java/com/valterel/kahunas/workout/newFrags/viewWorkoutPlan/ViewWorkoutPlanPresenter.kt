/*
 * Drives the views of the plan screen. At construction it picks the header and content views out
 * of the controller's binding and tints them with the theme accent, so that binding must already
 * exist. setPlan fills the summary, hides the type sections, shows the attachments and then opens
 * the section for the plan type: a pager of ViewWorkoutDayFragmentNew pages for a detailed plan,
 * or the long description for a simple one. The plan and the selected tab are also written into
 * WorkoutDayViewModel, which the day pages share.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.ViewWorkoutDayFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.WorkoutDayViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * Views of ViewWorkoutPlanFragment: header buttons, the plan dropdown, the overview, and the plan
 * content by type (day tabs for a detailed plan, text for a simple one, documents for a PDF one).
 */
class ViewWorkoutPlanPresenter(var controller: ViewWorkoutPlanFragment, private val workoutDayViewModel: WorkoutDayViewModel) {

    /**
     * These views are looked up once in initUI; each is null if the binding lacked it then.
     */
    var headerBackBtn: ImageButton? = null
    var editButton: ImageView? = null
    var addButton: ImageView? = null
    var headerLogBookBtn: ImageButton? = null
    var headerAltPlans: ImageButton? = null
    var logWorkoutBtn: Button? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    /**
     * Replaced for each detailed plan. The pager adapter reads this list on every call, so it must
     * hold the pages in day order.
     */
    var fragments = ArrayList<ViewWorkoutDayFragmentNew>()
    /**
     * Follows the pager: it is set to the opening day and again on every page change.
     */
    var selectedPositionTab = 0
    var currentPlan: KIOWorkoutPlanNew? = null

    /**
     * Titles of the saved workouts dialog; the provider refills the list and notifies the adapter.
     */
    var titlesArrayList = ArrayList<String>()
    /**
     * Built over titlesArrayList itself, so refilling that list and notifying shows the new
     * titles. It is null when the controller has no context.
     */
    var simpleArrayAdapter: ArrayAdapter<String>? = null

    private val attachmentsAdapter = DocumentsAttachmentAdapterNew()

    init {
        // initUI must run first, because setTheme tints the views it assigns.
        initUI()
        setTheme()
    }

    private fun initUI() {
        val header = controller.binding?.headerView
        headerBackBtn = header?.backBtn
        editButton = header?.editButton
        addButton = header?.addPlanButton
        headerLogBookBtn = header?.workoutLogbookBtn
        headerAltPlans = header?.changeWorkoutPlanBtn
        logWorkoutBtn = controller.binding?.logWorkoutBtn
        tabLayout = controller.binding?.tabLayout
        viewPager = controller.binding?.viewPager
        header?.headerMainTitle?.setText(R.string.workout)
        simpleArrayAdapter = controller.context?.let { ArrayAdapter(it, android.R.layout.simple_list_item_1, titlesArrayList) }
        controller.binding?.attachmentsRecyclerView?.apply {
            // Attachments are laid out three to a row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = attachmentsAdapter
        }
        // Editing a plan is for coaches only; the logbook and other plans are open to both.
        if (DataManager.shared.getCurrentUser()?.isCoach() == true) editButton?.visibility = View.VISIBLE
        headerLogBookBtn?.visibility = View.VISIBLE
        headerAltPlans?.visibility = View.VISIBLE
    }

    private fun setTheme() {
        // Without a theme accent the views keep the tints from their layouts.
        KIOThemeManager.shared.accentColor()?.let { color ->
            val tint = ColorStateList.valueOf(color)
            listOf(headerBackBtn, editButton, addButton, headerLogBookBtn, headerAltPlans).forEach { it?.imageTintList = tint }
            logWorkoutBtn?.backgroundTintList = tint
            tabLayout?.setSelectedTabIndicatorColor(color)
            // Unselected tab titles are grey and the selected one takes the accent.
            controller.context?.getColor(R.color.greyTitleColor)?.let { tabLayout?.setTabTextColors(it, color) }
        }
    }

    /**
     * Passing true hides the main container behind the no-connection view. setPlan passes false
     * once a plan is shown.
     */
    fun handleVisibilityOfConnection(show: Boolean) {
        controller.binding?.noConnectionError?.root?.visibility = if (show) View.VISIBLE else View.GONE
        controller.binding?.mainContainer?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The spinner reports its selection once it is laid out, so setting the selection also loads
     * that plan through selectedPlan.
     */
    fun setupInputDropdown(titles: List<String?>, selectedIndex: Int, selectedPlan: (Int) -> Unit) {
        // Null titles become empty strings, so there is still one row per plan and the indices
        // stay aligned with selectedIndex.
        val fieldItem = ArrayList(titles.map { it ?: "" })
        // With no spinner in the header, nothing changes and the title stays visible.
        val spinner = controller.binding?.headerView?.spinner ?: return
        spinner.visibility = View.VISIBLE
        controller.binding?.headerView?.headerMainTitle?.visibility = View.GONE
        spinner.adapter = ArrayAdapter(spinner.context, R.layout.item_spinner_exercise, fieldItem)
        spinner.setSelection(selectedIndex)
        spinner.onItemSelectedListener = ViewWorkoutPlanPresenterSetupInputDropdownClosure2(selectedPlan, fieldItem)
    }

    /**
     * Every call starts from the summary alone: the tab and content sections are hidden, and only
     * the plan's type opens one again. A plan of another type, or no plan, therefore shows no
     * leftover content. The log button shows only when the plan has a workout_plan.
     */
    fun setPlan(plan: KIOWorkoutPlanNew?) {
        currentPlan = plan
        workoutDayViewModel.currentPlan = plan
        val workoutPlan = plan?.workout_plan
        controller.binding?.apply {
            workoutSummaryTitle.text = workoutPlan?.title ?: ""
            workoutSummaryDescription.text = workoutPlan?.short_desc ?: ""
            workoutSummaryContainer.visibility = View.VISIBLE
            tabContainer.visibility = View.GONE
            workoutContentContainer.visibility = View.GONE
            logWorkoutBtn.visibility = if (workoutPlan != null) View.VISIBLE else View.GONE
        }
        // Null media entries are dropped. When none are left, the grid is hidden and the adapter
        // receives an empty list, or null if there was no media list at all.
        val media = workoutPlan?.media?.filterNotNull()
        controller.binding?.attachmentsRecyclerView?.visibility = if (media.isNullOrEmpty()) View.GONE else View.VISIBLE
        attachmentsAdapter.updateItems(media?.let { ArrayList<Media>(it) })
        // Any other type id, or none, opens no section, leaving only the summary and the
        // attachments.
        when (workoutPlan?.type?.id) {
            KIOPlanType.Detailed.value -> enablePlanTypeDetailed(plan)
            KIOPlanType.Simple.value -> controller.binding?.apply {
                workoutContentContainer.visibility = View.VISIBLE
                workoutContentTitle.text = workoutPlan.title ?: ""
                workoutContentDescription.text = workoutPlan.long_desc ?: ""
            }
        }
        // Showing a plan always hides a no-connection error left from before.
        handleVisibilityOfConnection(false)
    }

    /**
     * One page per workout day; the tab opened first is the day prepared as next for this plan.
     */
    private fun enablePlanTypeDetailed(plan: KIOWorkoutPlanNew) {
        // A plan without days gives an empty pager, but the tab container is still shown.
        val days = plan.workout_plan?.workout_days ?: arrayListOf()
        controller.binding?.tabContainer?.visibility = View.VISIBLE
        // New fragment instances are made on every call, so their hash codes differ from those of
        // the pages of an earlier plan.
        fragments = ArrayList(days.map { ViewWorkoutDayFragmentNew(it) })
        // Without pager or tab views, the fragments are built but never shown.
        val pager = viewPager ?: return
        val tabs = tabLayout ?: return
        // The child fragment manager and the view lifecycle tie the pages to this screen's view
        // rather than to the fragment's whole life.
        pager.adapter = object : FragmentStateAdapter(controller.childFragmentManager, controller.viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
            // Each page is known by this plan's day fragment, so day pages kept from the plan shown before are not put back.
            override fun getItemId(position: Int) = fragments[position].hashCode().toLong()
            // Must agree with getItemId, so that the adapter keeps only saved pages whose fragment
            // is still in the current list.
            override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }
        }
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = plan.workout_plan?.getWorkoutDayTitle(position)
        }.attach()
        // Keeps selectedPositionTab and the shared selectedDayPosition on the day the user is
        // viewing.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPositionTab = position
                workoutDayViewModel.selectedDayPosition = position
            }
        })
        // The key is "preparedDay" followed by the plan's uuid. A missing or unreadable value
        // gives null, and the first day opens.
        val prepared = DataManager.shared.getSavedString("preparedDay${plan.workout_plan?.uuid}")?.let {
            try { Gson().fromJson(it, PreparedNextWorkoutDay::class.java) } catch (e: Exception) { null }
        }
        // Example: a saved day_position of 4 in a plan of 3 days lies outside 0..2, so tab 0
        // opens; a saved 1 opens the second day.
        val start = prepared?.day_position?.takeIf { it in days.indices } ?: 0
        selectedPositionTab = start
        // Jumps straight to the chosen page, without the scroll animation.
        pager.setCurrentItem(start, false)
        // Posted, so it runs on a later turn of the main thread's queue, after this method has
        // returned.
        pager.post { ViewWorkoutPlanPresenterEnablePlanTypeDetailedClosure1x2x2(this).invoke() }
    }

    /**
     * Item ids 1 (edit) and 2 (delete) are the codes passed to completion.
     */
    fun showAttachmentsMenu(plan: KIOWorkoutPlanNew?, completion: (action: Int) -> Unit) {
        // Without the edit button as an anchor, or without a plan, no menu appears.
        val anchor = editButton ?: return
        if (plan == null) return
        val menu = PopupMenu(controller.context, anchor)
        menu.menu.add(Menu.NONE, 1, 1, "Edit")
        menu.menu.add(Menu.NONE, 2, 2, "Delete")
        menu.setOnMenuItemClickListener {
            completion(it.itemId)
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    fun showProgramOverviw() {
        val content = controller.binding?.workoutSummaryContentContainer ?: return
        // Each call flips the content between shown and hidden, turning the arrow to 180 degrees
        // while it is open.
        val expand = content.visibility != View.VISIBLE
        content.visibility = if (expand) View.VISIBLE else View.GONE
        controller.binding?.arrow?.rotation = if (expand) 180f else 0f
    }

    fun viewAddPLanButton() {
        // Only coaches get the add button; for everyone else it keeps the visibility set in its
        // layout.
        if (DataManager.shared.getCurrentUser()?.isCoach() == true) addButton?.visibility = View.VISIBLE
    }

    fun viewCalendarButton() {
        headerLogBookBtn?.visibility = View.VISIBLE
    }
}

/*
 * Shows a single diet, workout or supplement plan inside a host fragment. The host supplies the
 * view binding, the view model, the child fragment manager and the context. On construction the
 * presenter caches views from the host's binding and tints them with the accent color. setPlan
 * then sends the plan to a type-specific setter, which either fills the shared fragments list or
 * shows an attachment list instead. After that, initViewPager builds the paged tabs from that list
 * and restores the tab saved in the view model. Later tab changes are written back to the view
 * model.
 */
package com.valterel.kahunas.viewPlanContainer

import android.content.res.ColorStateList
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.viewdietplan.ViewDietPlanDayFragment
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supplement.ViewSupplementPlanFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.GlideImageGetter
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.ViewWorkoutDayFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList

/**
 * Reads binding, viewModel, context, lifecycle and childFragmentManager from the controller, so
 * the controller must have these ready before the presenter calls on them.
 */
class ViewPlanContainerPresenter(var controller: ViewPlanContainerFragment) {

    /**
     * Pages for the view pager. The diet, workout and supplement setters fill this list, and the
     * adapter reads it live, so it must be complete before initViewPager runs.
     */
    var fragments = ArrayList<Fragment>()
    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    var contentText: TextView? = null
    var contentTextContainer: ScrollView? = null
    var docButton: LinearLayout? = null
    var videoButton: LinearLayout? = null
    var menuButton: ImageButton? = null
    var docsRecycler: RecyclerView? = null
    var logWorkoutButton: Button? = null
    var logbookButton: ImageButton? = null
    var shoppingListButton: ImageButton? = null
    /**
     * Stays false until the first onTabSelected callback, so the selection made while the tabs are
     * being set up is not saved as a user choice.
     */
    var tabsInit = false

    /**
     * Copies views out of the binding once; if the binding is null at this point, every cached
     * view stays null and the later null-safe calls do nothing.
     */
    private fun initUI() {
        controller.binding?.let {
            menuButton = it.menuButton
            menuButton?.visibility = View.GONE
            docButton = it.docAttachedView
            videoButton = it.videoAttachedView
            tabLayout = it.tabLayout
            viewPager = it.viewPager
            contentText = it.contentTextView
            docsRecycler = it.docsRecyclerView
            logbookButton = it.workoutLogbookBtn
            shoppingListButton = it.shoppingListButton
            contentTextContainer = it.contentTextViewContainer
        }
    }

    /**
     * Shows the menu only when a plan is given and the current user is not a client. It hides the
     * logbook button by default, and setWorkoutPlan may show it again.
     */
    fun setPlan(plan: Any?, type: Section) {
        if (plan != null && DataManager.shared.currentUser != null && !DataManager.shared.currentUser!!.isClient) menuButton?.visibility =
            View.VISIBLE
        logbookButton?.visibility = View.GONE
        (plan as? KIOPlan)?.let {
            it.title?.let { title ->
                controller.binding?.headerView?.titleTextView?.text = title
            }
        }

        when (type) {
            // A plan whose class does not match its section is skipped by the safe cast, but the
            // pager is still built from whatever fragments already holds.
            Section.DietPlans -> {
                (plan as? KIODietPlan)?.let { setDietPlan(it) }
            }

            Section.WorkoutPlans -> {
                (plan as? KIOWorkoutPlan)?.let { setWorkoutPlan(it) }
            }

            Section.SupplementPlans -> {
                (plan as? KIOSupplementPlan)?.let { setSupplementPlan(it) }
            }

            else -> return
        }

        // Must run after the section setter, because the adapter's item count comes from
        // fragments.
        initViewPager()
        // Restores the saved tab only when the tab count is at least the saved index; for example,
        // 0 tabs and a saved tab of 0 still passes. The listener is registered only inside this
        // branch.
        if ((tabLayout?.tabCount ?: 0) >= controller.viewModel.currentTab) {
            viewPager?.setCurrentItem(controller.viewModel.currentTab, false)
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The first selection comes from setup, only later ones are saved
                    if (tabsInit) {
                        controller.viewModel.currentTab = tab?.position ?: 0
                        controller.viewModel.saveData()
                    }
                    tabsInit = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }


    }

    /**
     * Runs at construction, so controller.binding must already exist for initUI and setTheme to
     * find any views.
     */
    init {
        initUI()
        setTheme()
    }

    private fun setDietPlan(plan: KIODietPlan) {
        // The document button depends only on docAttached, apart from whether pages or an
        // attachment list are shown.
        if (!plan.docAttached.isNullOrEmpty()) {
            docButton?.visibility = View.VISIBLE
        } else {
            docButton?.visibility = View.GONE
        }
        if (plan.type == KIODietPlanType.Full.value) shoppingListButton?.visibility =
            View.VISIBLE else shoppingListButton?.visibility = View.GONE
        // A Documents-type plan or any attachments switches to the attachment list. If the plan is
        // Documents-type but attachments is null, neither list nor pages are filled.
        if (plan.type == KIODietPlanType.Documents.value || !plan.attachments.isNullOrEmpty()) {
            plan.attachments?.let { setDocumentAttachments(it, Section.DietPlans) }
        } else {
            // Adds to the current fragments list without clearing it. A day without its own type
            // inherits the plan's type, and view-model display settings take precedence over the
            // plan's settings.
            plan.diet_days?.forEach { day ->
                day.type = day.type ?: plan.type
                fragments.add(ViewDietPlanDayFragment(
                    day,
                    controller.viewModel.dietShowSettings ?: plan.settings
                ))
            }
        }
    }

    private fun setWorkoutPlan(plan: KIOWorkoutPlan) {
        // The logbook appears when the view model holds a user, or when the signed-in user is a
        // client.
        if (controller.viewModel.currentUser != null || (DataManager.shared.currentUser?.isClient
                ?: false)
        ) logbookButton?.visibility = View.VISIBLE
        if (!plan.docAttached.isNullOrEmpty()) {
            docButton?.visibility = View.VISIBLE
        } else {
            docButton?.visibility = View.GONE
        }
        if (!plan.introduction_video.isNullOrEmpty()) {
            videoButton?.visibility = View.VISIBLE
        } else {
            videoButton?.visibility = View.GONE
        }
        // check if plan has workout_plans_simple or introduction_text
        if (!plan.workout_plans_simple.isNullOrEmpty()) {
            contentTextContainer?.visibility = View.VISIBLE
            setContentText(plan.workout_plans_simple ?: "")
        } else if (!plan.introduction_text.isNullOrEmpty()) {
            contentTextContainer?.visibility = View.VISIBLE
            setContentText(plan.introduction_text ?: "")
        } else {
            contentTextContainer?.visibility = View.GONE
        }

        val attachments: ArrayList<String>? = plan.attachments
        if ((plan.type == KIOWorkoutPlanType.Documents.value) || !attachments.isNullOrEmpty()) {
            attachments?.let { setDocumentAttachments(it, Section.WorkoutPlans) }
        } else {
            // Replaces the list rather than appending, so the pages match only this plan's
            // workout_plans.
            fragments = arrayListOf()
            plan.workout_plans?.forEach {
                fragments.add(ViewWorkoutDayFragment(it,plan))
            }
        }

        val layoutParams = contentTextContainer?.layoutParams
        // With pages present, the text shrinks to two lines and wraps its content so the pager
        // gets the remaining space. Without pages, the text container fills the parent. The
        // listener returns false, so the ScrollView still handles the touch itself.
        if (fragments.isNotEmpty()) {
            contentText?.maxLines = 2
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentTextContainer?.setOnTouchListener { v, event ->
                return@setOnTouchListener false
            }
        } else {
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        contentTextContainer?.layoutParams = layoutParams

        // The log-workout action is wired only for clients, for plans not of Detailed type, and
        // for plans with an id; in every other case it is hidden.
        if (DataManager.shared.currentUser?.isClient == true && plan.type != KIOWorkoutPlanType.Detailed.value && plan.id != null) {
            logWorkoutButton?.visibility = View.VISIBLE
            KIOThemeManager.shared.accentColor()?.let {
                logWorkoutButton?.setBackgroundColor(
                    it
                )
            }
            logWorkoutButton?.setOnClickListener {
                // The activity passed is null when the controller has no context.
                LogWorkoutViewModel.startWorkout(
                    null,
                    plan,
                    controller.context?.let { Extensions.getActivity(it) })
            }
        } else {
            logWorkoutButton?.visibility = View.GONE
        }
    }

    private fun setContentText(text: String) {
        // Newlines become <br> because HTML parsing collapses plain line breaks.
        val content = text.replace("\n", "<br>")

        // Inline images are loaded through GlideImageGetter bound to contentText; with no text
        // view there is no image getter.
        val spannedText = Html.fromHtml(
            content,
            contentText?.let { GlideImageGetter(it, true) },
            null
        )


        val spannableString = SpannableStringBuilder(spannedText)
        // Collects every URLSpan across the full text so each can be made clickable through
        // DataManager.
        val urls = spannableString.getSpans(0, spannedText.length, URLSpan::class.java)

        for (urlSpan in urls) {
            DataManager.shared.makeLinkClickable(spannableString, urlSpan, controller.context)
        }
        contentText?.text = spannableString
        // Without LinkMovementMethod, taps on the link spans would not be delivered.
        contentText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides tabs and pager and shows the document list instead. Each call installs a fresh adapter
     * tagged with the section, then passes it the items.
     */
    private fun setDocumentAttachments(items: ArrayList<String>, type: Section) {
        tabLayout?.visibility = View.GONE
        viewPager?.visibility = View.GONE
        docsRecycler?.visibility = View.VISIBLE
        docsRecycler?.adapter = DocumentAttachmentsAdapter(type)
        (docsRecycler?.adapter as? DocumentAttachmentsAdapter)?.updateItems(items)
    }

    /**
     * Supplement plans never show tabs. Type "3" routes to the attachment list. Otherwise a single
     * page is built only when supplement_details is non-empty, and if neither applies, fragments
     * is left unchanged.
     */
    private fun setSupplementPlan(plan: KIOSupplementPlan) {
        tabLayout?.visibility = View.GONE
        if (plan.type == "3") {
            plan.attachments?.let { setDocumentAttachments(it, Section.SupplementPlans) }
        } else if (!plan.supplement_details.isNullOrEmpty()) {
            fragments = arrayListOf(ViewSupplementPlanFragment(plan))
        }
    }

    fun initViewPager() {
        // createFragment hands out the pre-built instances by position, and getItemCount reads the
        // current fragments size on every call.
        viewPager?.adapter = object : FragmentStateAdapter(
            controller.childFragmentManager, controller.lifecycle
        ) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Tab titles come from the view model's current plan, not from the plan passed to setPlan,
        // so both must refer to the same plan for the titles to match the pages.
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    val plan = currentPlan()
                    tab.text = plan?.getDayTitle(position)
                    this@ViewPlanContainerPresenter.viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }
    }

    /**
     * Returns null when the view model holds no plan or holds one that is not a KIOPlan.
     */
    private fun currentPlan(): KIOPlan? {
        return controller.viewModel.currentPlan.value as? KIOPlan
    }

    /**
     * Does nothing when there is no accent color, leaving the layout's default colors.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            controller.binding?.headerView?.backButton?.imageTintList =
                ColorStateList.valueOf(color)
            menuButton?.imageTintList = ColorStateList.valueOf(color)
            controller.binding?.docIcon?.imageTintList = ColorStateList.valueOf(color)
            logbookButton?.imageTintList = ColorStateList.valueOf(color)
            shoppingListButton?.imageTintList = ColorStateList.valueOf(color)
            controller.binding?.headerView?.otherPlansButton?.imageTintList =
                ColorStateList.valueOf(color)
            controller.binding?.videoIcon?.imageTintList = ColorStateList.valueOf(color)
            controller.binding?.docTitle?.setTextColor(color)
            controller.binding?.videoTitle?.setTextColor(color)
            tabLayout?.setTabTextColors(
                R.color.SecondaryTextColor,
                color
            )
            // Unselected tab text uses SecondaryTextColor resolved against the context theme, and
            // selected tab text uses the accent. This step is skipped when there is no context.
            controller.context?.resources?.getColor(R.color.SecondaryTextColor, controller.context?.theme)?.let {
                tabLayout?.setTabTextColors(
                    it,
                    color
                )
            }

            tabLayout?.setSelectedTabIndicatorColor(color)
        }
    }

}

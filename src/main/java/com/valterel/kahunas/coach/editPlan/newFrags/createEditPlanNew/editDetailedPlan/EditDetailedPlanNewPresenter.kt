/*
 * Drives the edit-workout-program screen for the fragment passed in as controller. It takes its
 * views from the controller's binding, tints them with the theme accent colour, and sets up the
 * attachment grid and the tag list. It then fills them from a plan. setWorkoutPlan builds one
 * EditWorkoutDayFragmentNew per workout day, and initViewPager hands that list to a
 * FragmentStateAdapter with tabs linked through TabLayoutMediator. Each day fragment adds its
 * attachments to the shared attachmentsAddedList, and day actions go through PagerAdapter
 * callbacks to the controller's provider. The selected tab is stored in the view model's
 * planCurrentDay, so a rebuilt pager opens on the same day.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.GridSpacingItemDecoration
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.ViewPager2ViewHeightAnimator
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Every view field is read once from controller.binding during construction. If the binding is
 * null at that point, the fields stay null and every later call on them does nothing.
 */
class EditDetailedPlanNewPresenter(
    private var controller: EditDetailedPlanNewFragment
) {
    private var documentsAttachmentsAdapter: DocumentsAttachmentAdapterNew? = null
    /**
     * Created here and never reassigned, so the non-null assertion in setWorkoutPlan is always
     * satisfied.
     */
    private val tagsAdapter: TagsAdapter? = TagsAdapter(true)
    private var viewPager2ViewHeightAnimator: ViewPager2ViewHeightAnimator? = null
    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var saveButton: Button? = null
    var listImg: ImageView? = null
    var arrow: ImageView? = null
    var addButton: ImageView? = null
    var listLayout: LinearLayout? = null
    var addDayBtn: TextView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var attachmentsRecyclerView: RecyclerView? = null
    var tagsRecyclerView: RecyclerView? = null
    var titleInput: EditText? = null
    var workoutOverviewInput: EditText? = null
    /**
     * Stays null until the first attachment callback fires, then only grows. Nothing in this class
     * clears it.
     */
    var attachmentsAddedList: ArrayList<KIOAttachment>? = null
    var mainContentContainer: LinearLayout? = null

    /**
     * Position i in this list is page i of the pager, because addFragment copies the list in the
     * same order and addNewDayToTabs appends to both lists.
     */
    var fragments = java.util.ArrayList<EditWorkoutDayFragmentNew>()

    var programOvwrviewText = ""
    var tagsAutoComplete: MultiAutoCompleteTextView? = null

    /**
     * initUI must run first, since setTheme and initAdapters work on the view references it
     * assigns.
     */
    init {
        initUI()
        setTheme()
        initAdapters()
    }

    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitle
        headerBackBtn = controller.binding?.headerView?.backBtn
        saveButton = controller.binding?.saveButton
        addDayBtn = controller.binding?.addDayBtn
        tabLayout = controller.binding?.tabLayout
        viewPager = controller.binding?.viewPager
        attachmentsRecyclerView = controller.binding?.attachmentsRecyclerView
        tagsRecyclerView = controller.binding?.tagsRecyclerView
        titleInput = controller.binding?.titleInputText
        workoutOverviewInput = controller.binding?.workoutOverviewInputText
        tagsAutoComplete = controller.binding?.tagsAutoComplete

        headerTitle?.visibility = View.VISIBLE

        mainContentContainer = controller.binding?.contentContainer

        // Created here but only bound to the pager at the end of initViewPager.
        viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()


    }

    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // Without an accent colour from the theme manager, every view keeps its layout colours.
        accentColor?.let { safeAccentColor ->
            val backgroundTransparentColor =
                ColorUtils.setAlphaComponent(safeAccentColor, (256 * 0.08).toInt())
            saveButton?.setTextColor(safeAccentColor)
            addDayBtn?.setTextColor(safeAccentColor)
            // Unselected tabs use the grey resource and the selected tab uses the accent. This
            // step is skipped while the fragment has no context.
            controller.context?.resources?.getColor(
                R.color.greyTitleColor,
                controller.context?.theme
            )?.let { greyColor ->
                tabLayout?.setTabTextColors(greyColor, safeAccentColor)
            }
            tabLayout?.setBackgroundColor(backgroundTransparentColor)
            tabLayout?.setSelectedTabIndicatorColor(safeAccentColor)
            addButton?.imageTintList = ColorStateList.valueOf(safeAccentColor)
        }
    }

    /**
     * A null plan, or one without workout_plan, still sets the header title and reveals the save
     * button and content container, leaving the inputs empty.
     */
    fun setWorkoutPlan(plan: KIOWorkoutPlanNew?) {
        println("GETED_PLAN ${plan?.workout_plan}")
        headerTitle?.setText(R.string.edit_workout_program)
        plan?.let { safePlan ->
            safePlan.workout_plan?.let { workoutPlan ->
                titleInput?.setText(workoutPlan.title)
                workoutOverviewInput?.setText(workoutPlan.short_desc ?: "")
                // Tags appear only for a coach user. If the tags are not an ArrayList, the safe
                // cast passes null to the adapter.
                workoutPlan.tags?.let { safeTags ->
                    val user = DataManager.shared.currentUser

                    user?.let { notNulluser ->
                        val isCoach = notNulluser.isCoach()
                        if (isCoach) {
                            tagsRecyclerView?.visibility = View.VISIBLE
                            tagsAdapter!!.updateItems(safeTags as? ArrayList<String>)
                        }
                    }
                }
                workoutPlan.workout_days?.let { safeDays ->
                    fragments = arrayListOf()

                    tabLayout?.visibility = View.VISIBLE
                    viewPager?.visibility = View.VISIBLE
                    for (day in safeDays) {
                        val newFrag = EditWorkoutDayFragmentNew(day)
                        // Every day fragment feeds the same presenter-level list, so attachments
                        // from all days end up together.
                        newFrag.registerAttachmentsCallback(object :
                            EditDetailedPlanNewProvider.AttachmentChangedCallback {
                            override fun onAttachmentChanges(attachments: ArrayList<KIOAttachment>) {
                                // The empty let lambda returns Unit, which is non-null, so the run
                                // branch executes only when the list is still null.
                                attachmentsAddedList?.let { _ ->
                                } ?: run {
                                    attachmentsAddedList = arrayListOf() // Initialize the list
                                }
                                for (attachment in attachments) {
                                    attachmentsAddedList?.add(attachment)
                                }

                            }

                        })
                        fragments.add(newFrag)
                    }
                    initViewPager()
                }
                // Empty media leaves the attachment grid at its layout visibility. Non-empty media
                // is stored on the view model and shown through the adapter set in
                // initDocumentsAttachmentAdapter.
                workoutPlan.media?.let { safeMedia ->
                    if (safeMedia.isEmpty()) {

                    } else {
                        controller.provider?.viewModel?.attachments = safeMedia as ArrayList<Media>
                        (attachmentsRecyclerView?.adapter as DocumentsAttachmentAdapterNew).updateItems(
                            attachments = controller.provider?.viewModel?.attachments as ArrayList<Media>?
                        )
                        attachmentsRecyclerView?.visibility = View.VISIBLE

                    }

                }
            }
        }
        saveButton?.visibility = View.VISIBLE
        mainContentContainer?.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh adapter on each call. When childFragManager is null, no adapter is created
     * and the pager's adapter is set to null.
     */
    fun initViewPager() {
        val pagerAdapter = controller.childFragManager?.let { manager ->
            PagerAdapter(manager, controller.lifecycle)
        }
        pagerAdapter?.controller = controller
        viewPager?.isSaveEnabled = true

        // Keeping as many offscreen pages as there are days keeps every day fragment alive; for
        // example, 5 days gives a limit of 5. Zero days falls back to 1, because ViewPager2
        // rejects a limit of 0.
        if (fragments.size > 0) {
            viewPager?.offscreenPageLimit = fragments.size
        } else {
            viewPager?.offscreenPageLimit = 1
        }

        viewPager?.adapter = pagerAdapter
        // Tab titles come from the plan in the view model by position, not from the fragments, so
        // the plan's workout_days order must match the fragments list.
        if (tabLayout != null && viewPager != null) TabLayoutMediator(
            tabLayout!!, viewPager!!
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = currentPlan?.workout_plan?.getWorkoutDayTitle(position)

            viewPager?.setCurrentItem(tab.position, true)
        }.attach()

        // Pages are supplied after the mediator is attached. The notifyDataSetChanged in
        // addFragment makes the mediator rebuild its tabs for the new pages.
        pagerAdapter?.addFragment(fragments)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Records the day so the restore below, and any later rebuild, can reopen it.
                controller.viewModel?.planCurrentDay = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Jumps without animation to the stored day, or to the first day when none is stored.
        viewPager?.setCurrentItem(
            controller.viewModel?.planCurrentDay ?: 0, false
        )
        viewPager2ViewHeightAnimator?.setViewPager2(viewPager)


    }

    /**
     * Serves fragment instances built beforehand by the presenter instead of creating new ones, so
     * each day fragment keeps its callbacks and state.
     */
    class PagerAdapter(
        manage: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(manage, lifecycle) {
        var newList: java.util.ArrayList<Fragment> = java.util.ArrayList<Fragment>()
        var controller: EditDetailedPlanNewFragment? = null
        override fun getItemCount(): Int {
            return newList.size
        }

        /**
         * Ids come from fragment identity, so inserting or removing pages never gives a surviving
         * fragment another page's id. containsItem must agree with this, so FragmentStateAdapter
         * can drop fragments whose ids are gone.
         */
        override fun getItemId(position: Int): Long {
            return newList[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return newList.any { it.hashCode().toLong() == itemId }
        }


        override fun createFragment(position: Int): Fragment {
            val frag = newList.get(position)
            if (frag is EditWorkoutDayFragmentNew) {
                // The callback is attached when the pager asks for the page, not when the fragment
                // is built. The copy, save and delete requests carry no position, so the provider
                // chooses which day they act on.
                frag.actionsCallback = (object : EditWorkoutDayFragmentNew.DayActionsCallback {
                    override fun onRequestCopyDay() {
                        println("action: Copy")
                        controller?.provider?.let { pr ->
                            pr.copyCurrentDay()
                        }
                    }

                    override fun onRequestSaveDay() {
                        println("action: Save")
                        controller?.provider?.let { pr ->
                            pr.saveDayAsTemplate()
                        }
                    }

                    override fun onRequestDeleteDay() {
                        println("action: Delete")
                        controller?.provider?.let { pr ->
                            pr.deleteCurrentDay()
                        }
                    }

                    override fun onRequestReorderDays() {
                        controller?.provider?.let { pr ->
                            pr.navigateToReorderDays()
                        }
                    }

                    override fun onRequestDeleteCircuit(circuitNumber: Int) {
                        Log.w("deletecircuit", "Delete from main frag")
                        controller?.provider?.let { pr -> pr.deleteCircuitFromDay(circuitNumber) }


                    }


                })
            }


            // The already created fragment instance is handed out
            return newList.get(position)
        }

        /**
         * Changes only the adapter's list. The presenter's fragments list must be kept in step by
         * whoever calls this.
         */
        fun removeSingleFragment(position: Int) {

            newList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, newList.size)
        }

        /**
         * Clears without notifying the pager, so a notify call or a new addFragment must follow
         * before the pager reads the list again.
         */
        fun removeFragments() {
            newList.clear()
        }

        fun getFragment(position: Int): Fragment {
            return newList.get(position)
        }

        fun addFragment(fragments: java.util.ArrayList<EditWorkoutDayFragmentNew>) {
            newList.clear()
            newList.addAll(fragments)
            notifyDataSetChanged()
        }

        /**
         * The new page goes at the end; for example, growing from 2 to 3 pages notifies an
         * insertion at index 2.
         */
        fun addSingleFragment(fragment: EditWorkoutDayFragmentNew) {
            newList.add(fragment)
            notifyItemInserted(newList.size - 1)
            notifyItemRangeChanged(
                newList.size - 1, newList.size
            )
        }
    }

    private fun initAdapters() {
        initDocumentsAttachmentAdapter()
        initTagsAdapter()
    }

    private fun initDocumentsAttachmentAdapter() {
        // Tapping delete on a document first asks for confirmation. Only the confirm button calls
        // provider.deleteDoc with the tapped position.
        documentsAttachmentsAdapter = DocumentsAttachmentAdapterNew() { position ->
            controller.activity?.let { safeActivity ->
                with(Extensions) {
                    safeActivity.showAlert(
                        "Delete this document",
                        null,
                        "Delete",
                        { dialog, _ ->
                            dialog.dismiss()
                            controller.provider?.deleteDoc(position)
                        },
                        "Cancel",
                        { dialog, _ ->
                            dialog.dismiss()

                        })
                }
            }


        }
        attachmentsRecyclerView?.apply {
            val numberOfColumns = 3 // Change this to adjust the number of columns
            layoutManager = GridLayoutManager(context, numberOfColumns)
            adapter = documentsAttachmentsAdapter
            // The decoration gets the same column count as the layout manager, so the spacing
            // lines up with the three-column grid.
            addItemDecoration(GridSpacingItemDecoration(numberOfColumns, 24, false))

        }
    }

    private fun initTagsAdapter() {
        tagsRecyclerView?.apply {
            // Rows wrap, so tags flow onto further lines instead of scrolling sideways.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            tagsAdapter?.setCallback(object : TagsAdapter.TagAdapterCallback {
                // A null position is ignored. Otherwise the tag is removed both from the adapter
                // and at the same index in the plan's tags, which relies on the two lists being in
                // the same order.
                override fun onDeleteTag(position: Int?) {
                    position?.let { safePosition ->
                        tagsAdapter?.removeItem(safePosition)

                        var newTags = controller.provider?.presenter?.currentPlan?.workout_plan?.tags as? ArrayList<String>
                        newTags?.removeAt(safePosition)
                        // The tags list is mutated in place and then written back as a copy made
                        // by toList.
                        controller.provider?.presenter?.currentPlan?.workout_plan?.tags = newTags?.toList()

                    }
                }

            })
            adapter = tagsAdapter
        }
    }

    /**
     * Read from the view model on each access, so it always reflects the latest LiveData value and
     * is null before one is set.
     */
    val currentPlan: KIOWorkoutPlanNew?
        get() = controller.viewModel?.currentPlan?.value

    /**
     * Wires the attachment callback the same way setWorkoutPlan does. The new fragment is added to
     * both the presenter list and the adapter, so their positions stay aligned.
     */
    fun addNewDayToTabs(day: WorkoutDay?) {
        val newFrag = EditWorkoutDayFragmentNew(day)
        newFrag.registerAttachmentsCallback(object :
            EditDetailedPlanNewProvider.AttachmentChangedCallback {
            override fun onAttachmentChanges(attachments: ArrayList<KIOAttachment>) {
                attachmentsAddedList?.let { _ ->
                } ?: run {
                    attachmentsAddedList = arrayListOf() // Initialize the list
                }
                for (attachment in attachments) {
                    attachmentsAddedList?.add(attachment)
                }

            }

        })
        fragments.add(newFrag)

        (viewPager?.adapter as? PagerAdapter)?.addSingleFragment(newFrag)
        // Posting delays the selection until the pager has handled the insertion, so the new last
        // index is a valid page.
        viewPager?.post {
            viewPager?.setCurrentItem(fragments.lastIndex, false)
        }
    }
}

/*
 * Binds the check-in container screen: the header title and menu, a ViewPager2 with one page per
 * check-in, the user header, the accent tint and a one-time swipe hint. Construction runs initUI
 * and then showSwipeHint, so the fragment's binding and view model, including isQnA, must be set
 * before the presenter is built. setupPages swaps in a new adapter and keeps the header title in
 * step with the selected page through a single registered callback. Menu choices are passed to
 * controller.provider along with the pager's current index.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.uiUtils.Section

class ViewCheckInContainerPresenter(var controller: ViewCheckInContainerFragment) {
    var userView: LinearLayout? = null
    var viewPager: ViewPager2? = null
    var menuButton: ImageButton? = null
    /**
     * Callback registered by the last setupPages call, kept so the next call can unregister it.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        initUI()
        showSwipeHint()
    }

    private fun initUI() {
        userView = controller.binding?.topUserView
        userView?.visibility = View.GONE
        controller.binding?.headerView?.headerMainTitle?.text = "Check-in details"
        controller.binding?.headerView?.headerMainTitle?.textSize = 20f
        viewPager = controller.binding?.viewPager
        menuButton = controller.binding?.headerView?.headerMenuBtn
        menuButton?.visibility = View.VISIBLE
        // In Q&A mode the title becomes the Q&A section title and the menu is hidden; setupPages
        // does not reshow it when its qna argument is true.
        if (controller.viewModel.isQnA) {
            controller.binding?.headerView?.headerMainTitle?.text = Section.InitQnA.title
            menuButton?.visibility = View.GONE
        }
        menuButton?.setOnClickListener { v ->
            val menu = PopupMenu(controller.context, v)
            menu.menu.add(0, 1, 1, "Edit Check In")
            menu.menu.add(0, 2, 2, "Delete Check In")
            val currentUser = DataManager.shared.currentUser
            // Coaches get a third Complete item and lose the first one (Edit), so they see Delete
            // and Complete.
            if (currentUser?.isCoach() == true) {
                menu.menu.add(0, 3, 3, "Complete Check In")
                menu.menu.getItem(0).isVisible = false
            }

            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    1 -> controller.provider?.editCheckIn()
                    2 -> viewPager?.currentItem?.let { controller.provider?.deleteCheckInAt(it) }
                    3 -> viewPager?.currentItem?.let { controller.provider?.completeCheckInPressedAt(it) }
                }
                true
            }

            menu.show()
        }
        setTheme()
    }

    fun setupPages(
        items: ArrayList<KIOCheckIn>?,
        currentPage: Int,
        qna: Boolean
    ) {
        // Compared before the adapter is replaced, so it reflects the old page count; when the
        // count is unchanged, the page showing now is selected again below.
        val notify = viewPager?.adapter?.itemCount != items?.size
        // Taken before the new adapter resets the pager, so the page can be restored below when
        // the count is unchanged.
        val shownPage = viewPager?.currentItem ?: 0
        viewPager?.adapter = object : FragmentStateAdapter(controller) {
            override fun getItemCount(): Int {
                return items?.size ?: 0
            }

            // Each page gets the view model's current user as read when the fragment is created,
            // plus the qna flag and the check-in at its position.
            override fun createFragment(position: Int): Fragment {
                return ViewCheckInFragment().apply {
                    currentUser = this@ViewCheckInContainerPresenter.controller.viewModel.currentUser.value
                    this.qna = qna
                    this.checkIn = items?.get(position)
                }
            }
        }

        if (notify) {
            // currentPage is -1 when the check-in is not in items (or items is empty); the pager
            // then stays on its first page and the title is left as it is.
            viewPager?.setCurrentItem(currentPage, false)
            items?.getOrNull(currentPage)?.checkin_name?.let {
                controller.binding?.headerView?.headerMainTitle?.text = it
            }
        }

        // The previous call's callback is removed first, so only the one reading the current
        // items stays registered.
        pageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                items?.get(position)?.checkin_name?.let {
                    controller.binding?.headerView?.headerMainTitle?.text = it
                }
            }
        }.also { pageCallback = it })
        // The new adapter put the pager back on its first page; the callback above titles the
        // page selected again.
        if (!notify) {
            viewPager?.setCurrentItem(shownPage, false)
        }
        // The menu is only made visible here, never hidden, so an empty list or a true qna leaves
        // it as initUI set it.
        if (!items.isNullOrEmpty() && !qna) {
            menuButton?.visibility = View.VISIBLE
        }
    }

    fun setUser(user: KIOUser) {
        controller.binding?.avatarImageView?.let {
            // The avatar URL comes from ApiHelper.getUrlWithHeaders on the profile value and is
            // loaded by Glide into the avatar view.
            Glide.with(controller)
                .load(ApiHelper().getUrlWithHeaders(user.profile))
                .into(it)
        }
        controller.binding?.userNameTextView?.text = user.getFullName()
        // The user header stays hidden from initUI until a user is set.
        userView?.visibility = View.VISIBLE
    }

    fun setTheme() {
        // Without an accent colour, both buttons keep the tint from their layout.
        KIOThemeManager.shared.accentColor()?.let {
            controller.binding?.chatButton?.imageTintList = ColorStateList.valueOf(it)
            menuButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }

    fun showSwipeHint() {
        // The flag is saved whether or not an activity was there to show the alert, so later calls
        // skip the hint either way.
        if (DataManager.shared.getSavedString("showSwipeHint") != "true") {
            controller.activity?.let { activity ->
                with(Extensions) {
                    activity.showAlert(
                        message = "Use swipe gesture to switch between check ins",
                        positiveTitle = "Ok",
                        positiveCallback = { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
            }
            DataManager.shared.saveString("true", "showSwipeHint")
        }
    }
}

/*
 * Builds the coach home shell at runtime: a nav host for the tabs is inserted into the layout and
 * bound to the bottom navigation, and the header buttons open the profile, chat channels or
 * notifications. Badges are refreshed on every resume, the notifications one from the cached
 * current user and the messages one from MessagesUnreadBadgeCountUseCase.
 */
package com.valterel.kahunas.coach

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.business.MessagesUnreadBadgeCountUseCase
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.databinding.FragmentCoachMainBinding
import com.valterel.kahunas.profile.ProfileActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper

/**
 * The coach's home shell: the main header, and the Clients / Check-ins / Plans tabs of the bottom
 * navigation, shown in a nested host between the two. Screens opened from a tab go to the
 * activity's (top) nav controller and cover the shell.
 */
class CoachMainFragment : BaseFragment<FragmentCoachMainBinding>(FragmentCoachMainBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initHeader()
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume, so the counts change after screens that covered the shell close.
        updateBadges()
    }

    private fun initTabs() {
        val binding = binding ?: return
        // The tabs' host sits between the header and the bottom navigation and takes the rest.
        val container = FragmentContainerView(requireContext()).apply { id = R.id.coach_tabs_host }
        // Index 1 puts it right after the header at child 0; a height of 0 with weight 1 gives it
        // all the height the header and bottom navigation leave.
        binding.root.addView(container, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        // The host survives the view (when a screen covers the shell), and so does its tab state.
        val host = childFragmentManager.findFragmentById(R.id.coach_tabs_host) as? NavHostFragment
            ?: NavHostFragment().also {
                // commitNow adds the host synchronously so its navController is usable on the next
                // line; as primary navigation fragment it receives back presses first.
                childFragmentManager.beginTransaction()
                    .replace(R.id.coach_tabs_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        // A restored host already has a current destination; setting the graph again would send
        // the tabs back to the start screen.
        if (navController.currentDestination == null) {
            val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            graph.setStartDestination(R.id.homeFragment)
            navController.graph = graph
        }
        // Selecting an item navigates to the destination with the same id, and the selected item
        // follows navigation.
        binding.navView.setupWithNavController(navController)
    }

    private fun initHeader() {
        val header = binding?.headerView ?: return
        header.logoImageView.setImageBitmap(KIOThemeManager.shared.logoImage())
        // A failure while building or starting the image load is only printed, leaving the profile
        // button as it was.
        try {
            Glide.with(this)
                .load(ApiHelper().getUrlWithHeaders(DataManager.shared.currentUser?.profile))
                .into(header.profileButton)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        header.profileButtonArea.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileActivity::class.java))
        }
        header.messagesButton.setOnClickListener {
            ChannelListActivity.start(
                requireContext(),
                DataManager.shared.currentUser?.uuid,
                ChatNavType.COACH.value
            )
        }
        header.notificationsButton.setOnClickListener {
            activity?.let { Extensions.navigateTo(Extensions.topNavController(it), R.id.notificationsFragment) }
        }
    }

    private fun updateBadges() {
        val header = binding?.headerView ?: return
        // Taken from the cached current user, not fetched; a missing user or count reads as 0 and
        // hides the badge.
        val notifications = DataManager.shared.currentUser?.unread_notification_count ?: 0
        header.notificationsBadge.visibility = if (notifications > 0) View.VISIBLE else View.GONE
        // A null count is treated as 0, so the badge hides.
        MessagesUnreadBadgeCountUseCase().invoke { count ->
            header.messagesBadge.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Hosts the notifications navigation graph inside the activity layout's NavHostFragment.
 */
package com.valterel.kahunas.notifications

import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.NotificationActivityBinding

/** The notifications list on its own screen, opened from the dashboard's bell. */
class NotificationActivity : BaseActivity<NotificationActivityBinding>(NotificationActivityBinding::inflate) {

    override fun onViewInflated() {
        // The layout must hold a NavHostFragment with this id, or the cast throws.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // setGraph also opens the graph's start destination.
        host.navController.setGraph(R.navigation.notification_navigation)
    }
}

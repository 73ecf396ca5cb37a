/*
 * Hosts the profile navigation graph. After the layout is inflated, it finds the nav host fragment
 * and copies the optional selected user id from the launching intent into a bundle. It then
 * installs the profile graph with that bundle.
 */
package com.valterel.kahunas.profile

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.ProfileActivityBinding

class ProfileActivity : BaseActivity<ProfileActivityBinding>(ProfileActivityBinding::inflate) {

    override fun onViewInflated() {
        // If null cast, check navhost fragment
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        // setup custom navigation graph

        val bundle = Bundle()
        if (intent.hasExtra("selectedUserUUID")) {
            val userUUID = intent.getStringExtra("selectedUserUUID")
            bundle.putString("selectedUserUUID", userUUID)
        }
        // The bundle becomes the start destination's arguments, and it is empty when no user id
        // was passed.
        navController.setGraph(R.navigation.profile_navigation, bundle)
    }

}

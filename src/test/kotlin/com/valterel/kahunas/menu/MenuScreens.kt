package com.valterel.kahunas.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.menu.ui.MenuFragment
import com.valterel.kahunas.profile.ProfileActivity
import com.valterel.kahunas.profile.ProfileFragment
import org.robolectric.Robolectric

/** The More tab's screens, reached as the seeded client. */
abstract class MenuAppTest : AppTest() {
    /** Logs in and opens the More tab's [option] the way the menu does. */
    fun openMenu(option: KahunasMenuOptions): MenuActivity {
        val home = clientHome()
        val intent = Intent(home, MenuActivity::class.java).putExtra("menu_clicked", option)
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    }

    /** Logs in and opens My account from the More tab's header, on the tab at [page]. */
    inline fun <reified T : Fragment> openProfile(page: Int): T {
        val home = clientHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_more_navigation
        shown<MenuFragment>(home).binding.myAccountContainer.performClick()
        val profile = shown<ProfileFragment>(next(home, ProfileActivity::class.java), R.id.profile_nav_host)
        profile.binding!!.viewPager.currentItem = page
        waitTicking { profile.childFragmentManager.fragments.any { it is T && it.view != null } }
        return profile.childFragmentManager.fragments.first { it is T } as T
    }
}

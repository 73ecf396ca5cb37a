/*
 * Base for the More-tab tests. openMenu logs in and starts MenuActivity directly, with the chosen
 * option as its extra. openProfile takes the route a user would: More tab, then the My account
 * row, then ProfileActivity. It then picks a pager tab and waits until the wanted child fragment
 * has a view and the profile's view model has no coroutines still running, so its loads cannot
 * overwrite what the test does next.
 */
package com.valterel.kahunas.menu

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.menu.ui.MenuFragment
import com.valterel.kahunas.profile.ProfileActivity
import com.valterel.kahunas.profile.ProfileFragment
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** The More tab's screens, reached as the seeded client. */
abstract class MenuAppTest : AppTest() {
    /** Logs in and opens the More tab's [option] the way the menu does. */
    fun openMenu(option: KahunasMenuOptions): MenuActivity {
        val home = clientHome()
        // menu_clicked carries the option as a Serializable enum, the same extra MenuTest reads
        // from the real menu's intent.
        val intent = Intent(home, MenuActivity::class.java).putExtra("menu_clicked", option)
        // Built and set up directly, so the home screen does not have to start it.
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    }

    /**
     * Logs in and opens My account from the More tab's header, on the tab at [page], once both screens' loads of the
     * user have landed (each stores the user as it lands, so one still out could store it over what the test does next).
     */
    inline fun <reified T : Fragment> openProfile(page: Int): T {
        val home = clientHome()
        // Selecting the More item shows the menu fragment in the home's nav host.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_more_navigation
        val menu = shown<MenuFragment>(home).binding
        // The rows arrive after the fragment shows, so wait for the adapter to hold some.
        waitTicking { (menu.menuRecyclerView.adapter as GeneralAdapter<*>).currentList.isNotEmpty() }
        // My account is reached by its word, drawn
        val account = ArrayList<View>().also { menu.root.findViewsWithText(it, "My account", View.FIND_VIEWS_WITH_TEXT) }.single()
        // The label must be shown with a height, so a screen too short to lay it out fails here.
        // Its parent row is what takes the click.
        assertTrue(account.isShown && account.height > 0)
        (account.parent as View).performClick()
        val profile = shown<ProfileFragment>(next(home, ProfileActivity::class.java), R.id.profile_nav_host)
        // The index into the profile's pager: the tests open account details at 0 and settings at
        // 1.
        profile.binding!!.viewPager.currentItem = page
        // Both must hold: a T child with a view, and no child jobs left in the view model's scope,
        // meaning its loads of the user have finished.
        waitTicking {
            profile.childFragmentManager.fragments.any { it is T && it.view != null } &&
                profile.provider!!.viewModel.viewModelScope.coroutineContext.job.children.none()
        }
        // first throws if no T is attached, which the wait above rules out.
        return profile.childFragmentManager.fragments.first { it is T } as T
    }
}

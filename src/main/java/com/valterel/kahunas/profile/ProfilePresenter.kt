/*
 * Sets up the two-tab profile pager for a ProfileFragment. On construction, it reads the
 * fragment's binding, sets the header title, installs a two-page adapter for account details and
 * settings, and links the tabs to the pages. It then tints the back button and the tabs with the
 * accent colour. Page fragments are looked up by the pager's own tags first, so restored instances
 * are reused.
 */
package com.valterel.kahunas.profile

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.profile.account.AccountDetailsFragment
import com.valterel.kahunas.profile.settings.AccountSettingsFragment
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ProfilePresenter(var controller: ProfileFragment) {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    /**
     * FragmentStateAdapter tags pages "f" plus the item id, which by default equals the position.
     * So "f0" and "f1" find pages restored by the child manager, and fresh ones are created
     * otherwise.
     */
    var details = controller.childFragmentManager.findFragmentByTag("f0") as? AccountDetailsFragment
        ?: AccountDetailsFragment()
    var settings = controller.childFragmentManager.findFragmentByTag("f1") as? AccountSettingsFragment
        ?: AccountSettingsFragment()
    init {
        initUI()
    }

    private fun initUI() {
        tabLayout = controller.binding?.profileTabLayout
        viewPager = controller.binding?.viewPager
        controller.binding?.headerView?.titleTextView?.setText(R.string.my_account)
        viewPager?.adapter = object :
            FragmentStateAdapter(controller.childFragmentManager, controller.lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> details
                    1 -> settings
                    else -> {
                        // Positions beyond the two pages fall back to an empty fragment.
                        return Fragment()
                    }
                }
            }
        }

        tabLayout?.let {
            viewPager?.let { it1 ->
                TabLayoutMediator(it, it1) { tab, position ->
                    tab.text = when (position) {
                        0 -> "Personal Information"
                        1 -> "Settings"
                        else -> ""
                    }
                    viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }

        setTheme()
    }

    fun setTheme() {
        val primaryColor = KIOThemeManager.shared.accentColor()
        // Without an accent colour, the default styling is left untouched.
        primaryColor?.let {
            controller.binding?.headerView?.backButton?.imageTintList =
                ColorStateList.valueOf(primaryColor)
            tabLayout?.setTabTextColors(
                R.color.SecondaryTextColor,
                primaryColor
            )
            // Resolves the secondary text colour against the current theme and sets it, with the
            // accent as the selected colour. This step is skipped when the fragment has no
            // context.
            controller.context?.resources?.let { resources ->
                tabLayout?.setTabTextColors(
                    resources.getColor(
                        R.color.SecondaryTextColor,
                        controller.context?.theme
                    ), primaryColor
                )
            }
            tabLayout?.setSelectedTabIndicatorColor(primaryColor)
        }
    }


}

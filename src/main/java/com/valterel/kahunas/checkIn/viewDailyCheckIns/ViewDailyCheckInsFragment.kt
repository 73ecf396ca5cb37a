/*
 * Shows a selected user's daily check-ins as swipeable tabs under a themed header. The user
 * arrives as a JSON string in the "user" argument and is parsed into the view model. Its feature
 * fields decide which child fragments go into tabs. Both the pager adapter and the tab-title
 * mediator index into that same list, so it must be filled before initUI runs. An observer on the
 * view model's user passes it to the habits, weight, photos and data fragments.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.habits.ViewDailyHabitsFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.photos.ProgressPhotosFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.water.WaterInTakeFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.weight.ViewDailyWeightFragment
import com.valterel.kahunas.coach.clientView.data.ClientDataTabFragment
import com.valterel.kahunas.databinding.FragmentViewDailyCheckInsBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class ViewDailyCheckInsFragment  :
    BaseFragment<FragmentViewDailyCheckInsBinding>(FragmentViewDailyCheckInsBinding::inflate) {

    var tabLayout : TabLayout? = null
    var viewPager : ViewPager2? = null
    lateinit var viewModel : ViewDailyCheckInsViewModel
    var habitsFragment = ViewDailyHabitsFragment()
    var weightFragment = ViewDailyWeightFragment()
    var photosFragment =  ProgressPhotosFragment()
    var waterInTakeFragment = WaterInTakeFragment()

    var dataFragment = ClientDataTabFragment()

    var tabs = ArrayList<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ViewDailyCheckInsViewModel::class.java]
        // Gson returns null for a null string, so a missing "user" argument leaves the user null
        // and only the photos tab is added.
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)

        // LiveData delivers the value already set once the view lifecycle starts, so these
        // fragments get the user without a later update; the water fragment is not given it here.
        viewModel.currentUser.observe(viewLifecycleOwner) {
            habitsFragment.setUser(it)
            weightFragment.setUser(it)
            photosFragment.setUser(it)
            dataFragment.setUser(it)
        }


        arguments?.let { args ->
            if(args.containsKey("selectedCheckInDate")){
                // Only the preselected date is forwarded, and it replaces any arguments the habits
                // fragment already had.
                habitsFragment.arguments = bundleOf("selectedCheckInDate" to args.getString("selectedCheckInDate"))
            }
        }


        // Tabs shown depend on the features enabled for the selected user
        tabs = ArrayList<Fragment>()

        // Habits and weight appear together only when habit_form_id is non-empty. For example, a
        // form id with water_tracker_log true and allow_graph_data 0 gives habits, weight, photos,
        // water.
        if(viewModel.currentUser.value?.habit_form_id.isNullOrEmpty().not())
        {
            tabs.add(habitsFragment)
            tabs.add(weightFragment)
        }

        tabs.add(photosFragment)

        if(viewModel.currentUser.value?.water_tracker_log == true)
        {
            tabs.add(waterInTakeFragment)
        }
        // The graph field is converted to Int and must equal exactly 1; a null field skips the
        // tab.
        if(viewModel.currentUser.value?.allow_graph_data?.toInt() == 1)
        {
            tabs.add(dataFragment)
        }

        initUI()

        // Stores the viewed user's coach on the shared current user and saves the viewed uuid
        // under "selectedUserUUID", or an empty string when there is none.
        DataManager.shared.currentUser?.coach_uuid = viewModel.currentUser?.value?.coach_uuid
        DataManager.shared.saveString(viewModel.currentUser?.value?.uuid ?: "","selectedUserUUID")

        binding?.apply {
            headerView.backButton.setOnClickListener {
                activity?.onBackPressed()
            }

        }

    }


    private fun initUI() {
        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPager

        binding?.headerView?.titleTextView?.apply {
            text = Section.DailyCheckIns.title
        }


        // createFragment hands back the pre-built instances from tabs instead of creating new
        // ones, so the fields above are the pages actually shown.
        viewPager?.let { vp ->
            vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return tabs.size
                }
                override fun createFragment(position: Int): Fragment {
                    return tabs[position]
                }
            }
        }

        tabLayout?.let { tl ->

            viewPager?.let { vp ->
                TabLayoutMediator(tl, vp) { tab, position ->
                    tab.text = when (tabs[position]) {
                        habitsFragment -> {
                            "Daily Habits"
                        }
                        weightFragment -> {
                            "Weight"
                        }
                        photosFragment -> {
                            "Progress Photos"
                        }
                        waterInTakeFragment -> {
                            "Water"
                        }
                        dataFragment -> {
                            "Data"
                        }
                        else -> {""}
                    }

                    viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }

        }

        // Runs after the tab layout is bound, because the theme colors are applied to it.
        setTheme()

    }

    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color.toInt())
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, color.toInt())

            // Resolves SecondaryTextColor to an actual color for unselected tab text, with the
            // accent color used for the selected tab.
            context?.resources?.getColor(R.color.SecondaryTextColor,
                context?.theme)?.let { unDeselected ->
                tabLayout?.setTabTextColors(unDeselected, color.toInt())
            }
            tabLayout?.setSelectedTabIndicatorColor(color.toInt())
        }


    }

}

/*
 * Shows a coach's view of one client as two swipeable tabs, a dashboard and a data tab, under a
 * header with a tinted back button and a popup menu. The client arrives as JSON in the "user"
 * argument. onViewCreated decodes it into the view model, hands the same arguments to both tab
 * fragments, then builds the UI, applies theme colours and registers a back handler. Menu choices
 * either start a view-as-client session through DataManager and open ClientHomeActivity, or
 * navigate through the top navigation controller with the client re-encoded as JSON. Every back
 * press, from the header button or the system, runs one routine that checks DataManager flags and
 * the "back_only" and "cid" arguments.
 */
package com.valterel.kahunas.coach.clientView

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.clientView.data.ClientDataTabFragment
import com.valterel.kahunas.databinding.ViewClientContainerFragmentBinding
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.alternatePlans.AlternateWorkoutPlansViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class ViewClientContainerFragment : BaseFragment<ViewClientContainerFragmentBinding>(ViewClientContainerFragmentBinding::inflate) {
    private var viewModel: ViewClientContainerViewModel? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    var menuButton: ImageButton? = null
    /**
     * These instances are replaced in createFragment whenever the pager builds a tab, so later
     * code reads whichever fragment was created last.
     */
    var dashboardFragment = ViewClientFragment()
    var dataFragment = ClientDataTabFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ViewClientContainerViewModel::class.java)
        // Gson returns null for a null string, so a missing "user" argument leaves currentUser
        // empty and switchToClient then does nothing.
        viewModel?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        dashboardFragment.arguments = arguments
        dataFragment.arguments = arguments
        initUI()
        setTheme()
        registerBackPressed()
    }

    private fun initUI() {
        binding?.headerView?.titleTextView?.setText(R.string.client)
        menuButton = binding?.menuButton
        menuButton?.setOnClickListener {
            val popupMenu = PopupMenu(context, it)
            popupMenu.menu.add(0, 1, 1, "Change Workout Program")
            popupMenu.menu.add(0, 2, 2, "Change Nutrition Plan")
            popupMenu.menu.add(0, 3, 3, "Change Supplement Plan")
            popupMenu.menu.add(0, 4, 4, "Change Check In Form")
            popupMenu.menu.add(0, 5, 5, "Switch to Client")
            if (!DataManager.useOldAPINutrition) {
                val item = popupMenu.menu.getItem(1)
                item?.title = "Change Nutrition Plan"
            }
            // Item ids match the add calls above: 5 switches to the client, 1 opens the alternate
            // workout plans screens, and 2 to 4 open the plans list for one Section. Returning
            // true marks the click as handled.
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == 5) {
                    switchToClient()
                } else if (item.itemId == 1) {
                    val bundleInside = Bundle()
                    // The user is read from the current dashboard fragment's view model, not from
                    // this fragment's, so it depends on the adapter having created that tab.
                    bundleInside.putSerializable("user", Gson().toJson(dashboardFragment.viewModel.currentUser.value))
                    if (DataManager.useOldApi) {
                        AlternateWorkoutPlansViewModel.plansList = null
                        context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_alternateWorkoutPlansFragment, bundleInside)
                    } else {
                        context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_alternateWorkoutPlansFragmentNew, bundleInside)
                    }
                } else {
                    when (item.itemId) {
                        2 -> navigateToSelect(Section.DietPlans)
                        3 -> navigateToSelect(Section.SupplementPlans)
                        4 -> navigateToSelect(Section.CheckIns)
                        else -> navigateToSelect(Section.WorkoutPlans)
                    }
                }
                true
            }
            popupMenu.show()
        }
        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPagerClient
        // The adapter creates a fresh fragment for each tab with this fragment's arguments and
        // keeps the fields pointing at the current instances.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Only positions 0 and 1 are ever requested, so the plain Fragment branch below is not
            // reached.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ViewClientFragment().also {
                        it.arguments = this@ViewClientContainerFragment.arguments
                        dashboardFragment = it
                    }
                    1 -> ClientDataTabFragment().also {
                        it.arguments = this@ViewClientContainerFragment.arguments
                        dataFragment = it
                    }
                    else -> Fragment()
                }
            }
        }
        if (tabLayout != null && viewPager != null) {
            // Position 0 is labelled "Dashboard" and 1 "Data". The configure callback also moves
            // the pager to the tab's position.
            TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                tab.text = when (position) {
                    0 -> "Dashboard"
                    1 -> "Data"
                    else -> ""
                }
                viewPager?.setCurrentItem(tab.position, true)
            }.attach()
        }
        setTheme()
    }

    fun setTheme() {
        // All tinting depends on the theme manager returning an accent colour. The back button
        // listener below is set whether or not it does.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
            menuButton?.imageTintList = ColorStateList.valueOf(accentColor)
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, accentColor)
            // This resolves the colour resource through the context theme and applies it as the
            // unselected tab text colour. Without a context, this step is skipped.
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)?.let { secondaryTextColor ->
                tabLayout?.setTabTextColors(secondaryTextColor, accentColor)
            }
            tabLayout?.setSelectedTabIndicatorColor(accentColor)
        }
        binding?.headerView?.backButton?.setOnClickListener {
            handleBackPressed()
        }
    }

    private fun navigateToSelect(section: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", section)
        // Gson writes a null user as the text "null", so the plans list still receives a string.
        val user = Gson().toJson(viewModel?.currentUser?.value)
        bundle.putSerializable("assignToUser", user)
        context?.getActivity()?.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_plansListFragment, bundle)
    }

    private fun switchToClient() {
        viewModel?.currentUser?.value?.let {
            // A non-null error means the session did not start. The message is shown and the
            // activity is not launched.
            DataManager.shared.startViewAsClient(it) { error ->
                if (error != null) {
                    activity?.showFailureMessage(error)
                    return@startViewAsClient
                }
                val intent = Intent(
                    activity,
                    ClientHomeActivity::class.java
                )
                activity?.startActivity(intent)
            }
        }
    }

    /**
     * The checks run in order: new chat turned off, then "back_only" set, then "cid" absent. Each
     * of these falls through to the dispatcher's default back. Only a present "cid" skips that
     * call.
     */
    private fun handleBackPressed(){
        val backOnly =
            arguments?.getBoolean("back_only", false) ?: false

        if(!DataManager.useNewChat){
            requireActivity().onBackPressedDispatcher.onBackPressed() // default action
            return
        }
        if(backOnly){
            requireActivity().onBackPressedDispatcher.onBackPressed() // default action
            return
        }

        val cidParam = arguments?.getString("cid")
        cidParam?.let {
            // a cid is present: build the chat params instead of going back
            val channelId = cidParam
            // A missing "uuid" argument becomes an empty string.
            MessageListParams(channelId, arguments?.getString("uuid") ?: "")
        } ?: let {
            // if no cid param was given, just follow default action
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun registerBackPressed() {
        // Tying the callback to viewLifecycleOwner removes it when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback disables itself before handling. The onBackPressed calls inside
                    // handleBackPressed then reach the next callback or the activity default
                    // instead of re-entering here, so it fires at most once per view.
                    if (this.isEnabled) {
                        this.isEnabled = false
                        handleBackPressed()
                    }
                }
            })
    }
}

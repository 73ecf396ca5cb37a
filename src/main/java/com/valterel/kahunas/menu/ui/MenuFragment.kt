/*
 * Shows the app's main menu as a list driven by the view model's state. initialize applies the
 * theme accent colour, attaches the adapter and, after a short delay, dispatches
 * RefreshUserProfile. When a UserProfileState with a user arrives in handleState, populateMenu
 * rebuilds menuList from that user's flags and submits it. Item clicks either open the Gleap help
 * widget or start MenuActivity with the chosen option and today's date. The account container
 * opens ProfileActivity. applyTheme stores the accent colour in defaultColor, and populateMenu
 * then copies it into each item.
 */
package com.valterel.kahunas.menu.ui

import android.content.Intent
import android.os.Bundle
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.base.common.adapter.ItemPosition
import com.valterel.kahunas.base.common.base.BaseFragment
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.data.menu.KahunasMenu
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.databinding.MenuFragmentBinding
import com.valterel.kahunas.menu.MenuViewModel
import com.valterel.kahunas.menu.action.MenuAction
import com.valterel.kahunas.menu.state.MenuState
import com.valterel.kahunas.profile.ProfileActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import io.gleap.Gleap
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BaseFragment<MenuFragmentBinding, MenuState, MenuAction>() {
    private val menuViewModel: MenuViewModel by viewModel()
    override fun layoutResourceId(): Int = R.layout.menu_fragment


    override val viewModel: BaseViewModel<MenuState, MenuAction>
        get() = menuViewModel


    private val menuList = arrayListOf<KahunasMenu>()

    /**
     * Stays 0 until applyTheme finds an accent colour. Its value is passed as itemIsOdd to every
     * menu item built afterwards.
     */
    private var defaultColor: Int = 0

    private fun applyTheme() {
        // When accentColor() returns null, nothing changes: defaultColor keeps its previous value
        // and the icon keeps its current tint.
        KIOThemeManager.shared.accentColor()?.let {
            defaultColor = it
            binding.menuIc.setColorFilter(defaultColor)
        }

    }

    /**
     * The adapter has two view types. Index 0 binds BR.kahunasMenu into kahunas_menu_item, and
     * index 1 binds BR.none into view_empty_item. itemTypeIndex picks the index for each item.
     */
    private val menuAdapter = GeneralAdapter(
        types = mutableListOf(BR.kahunasMenu,BR.none),
        layouts = mutableListOf(
            R.layout.kahunas_menu_item,
            R.layout.view_empty_item
        ),
        callback = KahunasMenu.DIFF_CALLBACK,
        typeIndex = ::itemTypeIndex
    )

    /**
     * Items whose itemPosition is FIRST or LAST get type 1. Every other value, including a null
     * item or null position, gets type 0.
     */
    fun itemTypeIndex(item: KahunasMenu?): Int {
        return when (item?.itemPosition) {
            ItemPosition.FIRST, ItemPosition.LAST -> 1
            else -> 0
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {

        applyTheme()
        binding.adapter = menuAdapter

        // The refresh is deferred by 10 ms through runDelayedJobOfTransition. Its result comes
        // back asynchronously through handleState, which is where the list is actually filled.
        runDelayedJobOfTransition(10L) {
            dispatchIntent(MenuAction.RefreshUserProfile)
        }
        setupCLickListeners()
        // This only shows the cached user's first name. If there is no current user, the text is
        // set to null and the label shows nothing.
        binding.menuName.text = DataManager.shared.currentUser?.first_name
    }


    private fun setupCLickListeners() {
        menuAdapter.setClickListener { data, _ ->
            when (data.menuOption) {


                // Tech support is the one option that stays in this screen: it opens the Gleap
                // widget and starts no activity.
                KahunasMenuOptions.NeedHelp -> {
                    Gleap.getInstance().open()
                }
                else -> {
                    val myIntent = Intent(requireContext(), MenuActivity::class.java)
                    val dtf = DateTimeFormat.forPattern("yyyy-MM-dd")
                    // Builds today's date in the device's default time zone, formatted as
                    // year-month-day digits. It is sent along with every option that opens
                    // MenuActivity.
                    val selectedDate = dtf.print(DateTime(DateTimeZone.getDefault()))
                    myIntent.putExtra("menu_clicked", data.menuOption as Serializable)
                    myIntent.putExtra("selectedCheckInDate", selectedDate)
                    startActivity(myIntent)
                }

            }
        }
        binding.myAccountContainer.setOnClickListener {
            val myIntent = Intent(requireContext(), ProfileActivity::class.java)
            startActivity(myIntent)
        }


    }


    private fun populateMenu(user: KIOUser) {
        // Clearing first means repeated UserProfileState emissions rebuild the list instead of
        // adding duplicate entries.
        menuList.clear()
        menuList.add(
            KahunasMenu(
                getString(R.string.check_ins),
                R.drawable.checin_menu_ic,
                menuOption = KahunasMenuOptions.CheckIns,
                showLine = true,
                itemIsOdd = defaultColor,
                isFirst = true
            )
        )
        // The flag is compared as the string "1". Any other value, including null, leaves Goals
        // out.
        if (user.allow_competition == "1")
            menuList.add(
                KahunasMenu(
                    "Goals",
                    R.drawable.progress_data_menu_ic,
                    menuOption = KahunasMenuOptions.Goals,
                    itemIsOdd = defaultColor
                )
            )

        // Supplements appears if either the plan id or the plan name is non-empty.
        if (!user.supplement_plan_id.isNullOrEmpty() || !user.supplementplanName.isNullOrEmpty())
            menuList.add(
                KahunasMenu(
                    getString(R.string.supplements),
                    R.drawable.supplements_menu_ic,
                    menuOption = KahunasMenuOptions.Supplements,
                    itemIsOdd = defaultColor
                )
            )

        menuList.add(
            KahunasMenu(
                getString(R.string.cardio_steps),
                R.drawable.cardio_menu_ic,
                menuOption = KahunasMenuOptions.Cardio,
                isLast = true,
                itemIsOdd = defaultColor
            )
        )
        menuList.add(
            KahunasMenu(
                getString(R.string.progress_data),
                R.drawable.progress_data_menu_ic,
                menuOption = KahunasMenuOptions.ProgressDataAndPhotos,
                isLast = true,
                itemIsOdd = defaultColor
            )
        )
        // Exercise Library needs both conditions: the user is a client and allow_exercises is "1".
        if (user.isClient && user.allow_exercises == "1") {
            menuList.add(
                KahunasMenu(
                    getString(R.string.exercises_lib),
                    R.drawable.exercise_menu_ic,
                    menuOption = KahunasMenuOptions.ExerciseLibrary,
                    showLine = true,
                    itemIsOdd = defaultColor,
                    isFirst = true
                )
            )
        }
        menuList.add(
            KahunasMenu(
                getString(R.string.content_library),
                R.drawable.vault_menu_ic,
                menuOption = KahunasMenuOptions.Vault,
                isLast = true,
                itemIsOdd = defaultColor
            )
        )
        // Unlike the checks above, this reads welcome_pack from DataManager.shared.currentUser
        // rather than from the user parameter. It adds the entry only when that value exists and
        // is non-empty.
        DataManager.shared.currentUser?.welcome_pack?.let {
            if(it.isNotEmpty()) {
                menuList.add(
                    KahunasMenu(
                        getString(R.string.welcome_pack),
                        R.drawable.ic_new_welcome_pack,
                        menuOption = KahunasMenuOptions.WelcomePack,
                        showLine = false,
                        itemIsOdd = defaultColor,
                        isFirst = true
                    )
                )
            }
        }

        // Tech support is always added last, and it is marked as both first and last.
        menuList.add(
            KahunasMenu(
                getString(R.string.tech_support),
                R.drawable.help_menu_ic,
                menuOption = KahunasMenuOptions.NeedHelp,
                showLine = true,
                itemIsOdd = defaultColor,
                isFirst = true,
                isLast = true
            )
        )
        menuAdapter.submitList(menuList)
    }

    /**
     * Only UserProfileState with a non-null user changes the list. InProgress, other states and a
     * null user leave the current menu as it is.
     */
    override fun handleState(state: MenuState) {
        when (state) {
            MenuState.InProgress -> {}
            is MenuState.UserProfileState -> state.user?.let {
                populateMenu(it)
            }

            else -> {}
        }
    }

}

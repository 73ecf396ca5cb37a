/*
 * Hosts the menu's navigation graph and picks its start screen from the menu option passed in the
 * launching intent. onViewInflated finds the nav host, inflates the menu graph, reads the option
 * and hands it to setupCLickListeners. For each option, that method sets the start destination and
 * then calls setGraph with the arguments that screen needs. Most options need the current user
 * from DataManager and do nothing when there is none. The graph must be inflated before any option
 * is handled, since every branch changes navGraph.
 */
package com.valterel.kahunas.menu.ui

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.databinding.MenuActivityBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class MenuActivity : BaseActivity<MenuActivityBinding>(MenuActivityBinding::inflate) {

    /**
     * Both fields are set in onViewInflated; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    override fun onViewInflated() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph = navController.navInflater.inflate(R.navigation.menu_navigation)

        // API 33 added the typed getSerializableExtra, while older versions use the deprecated
        // untyped form and a cast that throws if the extra is of another type. A missing extra
        // means no graph is set here.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("menu_clicked", KahunasMenuOptions::class.java)?.let {
                setupCLickListeners(it)
            }
        } else {
            intent.getSerializableExtra("menu_clicked")?.let {
                setupCLickListeners(it as KahunasMenuOptions)
            }
        }
    }

    /**
     * Setting the start destination before setGraph is what makes the chosen screen the root, and
     * the bundle becomes that screen's arguments. Users are passed as Gson JSON strings, not as
     * objects.
     */
    private fun setupCLickListeners(menuOption: KahunasMenuOptions) {
        when (menuOption) {
            KahunasMenuOptions.CheckIns -> {
                DataManager.shared.currentUser?.let {
                    navGraph.setStartDestination(R.id.clientCheckInsFragment)
                    navController.setGraph(navGraph, bundleOf("user" to Gson().toJson(it)))
                }
            }

            KahunasMenuOptions.ProgressDataAndPhotos -> {
                DataManager.shared.currentUser?.let {
                    // Uses the intent's date string when present; otherwise it uses the start of
                    // the current day from DateTimeUtils.
                    val selectedCheckInDate = this.intent.extras?.getString("selectedCheckInDate") ?: DateTimeUtils.getCurrentDateTime().withTimeAtStartOfDay()
                    navGraph.setStartDestination(R.id.viewDailyCheckInsFragment)
                    navController.setGraph(navGraph, bundleOf("user" to Gson().toJson(it), "selectedCheckInDate" to selectedCheckInDate))
                }
            }

            KahunasMenuOptions.ExerciseLibrary -> openExerciseLibrary()

            KahunasMenuOptions.Goals -> {
                DataManager.shared.currentUser?.let {
                    navGraph.setStartDestination(R.id.goalViewFragment)
                    // Besides the user JSON, passes the goal edit destination id as an Int under
                    // the key action.
                    navController.setGraph(
                        navGraph,
                        bundleOf("user" to Gson().toJson(it), "action" to R.id.goalEditFragment)
                    )
                }
            }

            KahunasMenuOptions.Supplements -> openSupplementPlan()

            KahunasMenuOptions.Cardio -> {
                DataManager.shared.currentUser?.let {
                    // Shows the user's cardio_notes in the text view screen, with the title and
                    // type taken from Section.Cardio.
                    navGraph.setStartDestination(R.id.textViewFragment)
                    navController.setGraph(
                        navGraph,
                        bundleOf(
                            "text" to it.cardio_notes,
                            "title" to Section.Cardio.title,
                            "type" to Section.Cardio
                        )
                    )
                }
            }

            KahunasMenuOptions.Vault -> {
                // Vault is the only user-independent branch besides the exercise library, and its
                // screen gets no arguments.
                navGraph.setStartDestination(R.id.vaultViewFragment)
                navController.setGraph(navGraph, null)
            }

            KahunasMenuOptions.WelcomePack -> {
                // Nothing happens if there is no user or welcome pack.
                DataManager.shared.currentUser?.welcome_pack?.let {
                    navGraph.setStartDestination(R.id.PDFViewFragment)
                    // Here title is the activity's own title property, not a value read from the
                    // user.
                    navController.setGraph(
                        navGraph,
                        bundleOf(
                            "docUrl" to it,
                            "title" to title,
                            "navigateFrom" to "clientMenuScreen"
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Nothing happens without a user. With a user but no supplement_plan_id, the no-plan screen
     * becomes the start destination. Otherwise, a KIOSupplementPlan built from the id and the plan
     * name is serialized and opened through openPlan.
     */
    private fun openSupplementPlan() {
        DataManager.shared.currentUser?.let { user ->
            val supplementPlanId = DataManager.shared.currentUser?.supplement_plan_id
            when {
                supplementPlanId != null -> {
                    val supplementPlan =
                        KIOSupplementPlan(uuid = supplementPlanId,
                            title = DataManager.shared.currentUser?.supplementplanName
                        )
                    openPlan(
                        Gson().toJson(supplementPlan),
                        Section.SupplementPlans, user
                    )
                }
                else -> {
                    navGraph.setStartDestination(R.id.noPLanAddedFragment)
                    navController.setGraph(navGraph, null)
                }
            }
        }
    }

    /**
     * Starts the plan container with the section, the plan JSON and the user JSON. The user string
     * goes in through putSerializable, which accepts it because String is Serializable.
     */
    private fun openPlan(planString: String, type: Section, user: KIOUser) {
        val bundle = Bundle().apply {
            putSerializable("plansSection", type)
            putString("plan", planString)
            putSerializable("user", Gson().toJson(user))
        }
        navGraph.setStartDestination(R.id.viewPlanContainerFragment)
        navController.setGraph(navGraph, bundle)
    }

    /**
     * DataManager.useOldApi chooses between the video library screen, which gets no arguments, and
     * the exercise screen, which gets three flags for showing the header and the dropdown and for
     * disabling item clicks.
     */
    private fun openExerciseLibrary() {
        if (DataManager.useOldApi) {
            navGraph.setStartDestination(R.id.videoLibFragment)
            navController.setGraph(navGraph, null)
        } else {
            val bundle = Bundle().apply {
                putBoolean("showheader", true)
                putBoolean("disabelitemclick", true)
                putBoolean("showdropdown", true)
            }
            navGraph.setStartDestination(R.id.exercisefragment)
            navController.setGraph(navGraph, bundle)
        }
    }
}

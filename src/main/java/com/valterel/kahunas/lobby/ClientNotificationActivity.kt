/*
 * Sets up this screen's navigation graph, then on Android 13 and later checks the notification
 * permission before handling the launching intent; on older versions it handles the intent at
 * once. The permission request runs through the launcher registered in
 * initNotificationPermissionLauncher. Both the already-granted branch and the launcher's result
 * callback end in handleIntentToPerformAction, so the intent is handled either way.
 */
package com.valterel.kahunas.lobby

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ClientNotificationActivityBinding

class ClientNotificationActivity :
    BaseActivity<ClientNotificationActivityBinding>(ClientNotificationActivityBinding::inflate) {

    private lateinit var navGraph: NavGraph
    private lateinit var navController: NavController
    /**
     * Assigned only on API 33 and later; calling askForNotificationPermissions before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var requestLauncher: ActivityResultLauncher<String>

    override fun onViewInflated() {
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navGraph =
            navController.navInflater.inflate(R.navigation.client_notification_nav_graph)
        // The graph is set before the version branch below, so it is in place whenever the intent
        // is handled.
        navController.graph = navGraph

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Must run before notificationPermission, which may launch this launcher.
            initNotificationPermissionLauncher()
            notificationPermission()
        } else {
            handleIntentToPerformAction()
        }
    }

    private fun handleIntentToPerformAction() {
        handleIntentExtrasReceived(intent)
    }


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun initNotificationPermissionLauncher() {
        // The intent is handled whether or not the permission was granted
        requestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                handleIntentToPerformAction()
            }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun notificationPermission() {
        // Already granted means no dialog, so the intent is handled right away.
        if (isPermissionGranted() == true) {
            handleIntentToPerformAction()
        } else {
            askForNotificationPermissions()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun askForNotificationPermissions() {
        requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isPermissionGranted(): Boolean? = ContextCompat.checkSelfPermission(
        this, Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}

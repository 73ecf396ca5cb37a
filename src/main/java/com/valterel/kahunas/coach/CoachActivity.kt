/*
 * Shows the coach screen. On Android 13 and later it asks for the notification permission before
 * handling the launching intent's extras; on older versions it handles them at once.
 */
package com.valterel.kahunas.coach

import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R

class CoachActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initNotificationPermissionLauncher()
            notificationPermission()
        } else {
            handleIntentExtras(intent)
        }
        // Runs on every version, so when permission is already granted, or once the permission
        // result arrives, checkScreenCache runs a second time.
        checkScreenCache()
    }


    private fun notificationPermission() {
        // A null result counts as not granted.
        if (isPermissionGranted() == true) {
            checkScreenCache()
            handleIntentExtras(intent)
        } else {
            askForNotificationPermissions()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun initNotificationPermissionLauncher() {
        // The callback ignores isGranted, so the extras are handled whether or not permission was
        // given.
        requestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        )
        { isGranted: Boolean ->
            checkScreenCache()
            handleIntentExtras(intent)
        }
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Emptying the bundle after super means no saved state reaches a recreated activity.
        oldInstanceState.clear()
    }
}

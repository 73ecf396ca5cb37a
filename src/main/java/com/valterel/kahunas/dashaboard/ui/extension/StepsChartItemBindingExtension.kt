/*
 * Sizes the steps chart card to its slot and, except for visited client users, opens a steps graph
 * bottom sheet when the card is tapped. On each tap, a main-thread coroutine checks that a Health
 * Connect package is installed, that all health permissions are granted, that Health Connect is
 * available and that the stored connected flag is set. If any check fails, errorCallBack runs
 * instead of the dialog.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.content.Context
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.dashaboard.dialog.StepsGraphDialogFragment
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.valterel.kahunas.uiUtils.KahunasUtil
import com.google.android.material.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private var firstRender = true

/**
 * Scales by screen width against a 360dp base: 720px wide at density 2 is 360dp, so the value is
 * returned unchanged.
 */
fun sdpToDp(context: Context, sdpValue: Float): Float {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    val screenWidthDp: Float = displayMetrics.widthPixels / displayMetrics.density
    return sdpValue / (screenWidthDp / 360)
}

fun StepsChartItemBinding.setup(
    activity: AppCompatActivity,
    graphCardWidth: Float,
    margin: Float,
    endMargin: Float,
    weightPosition: Int,
    stepsPosition: Int,
    errorCallBack: () -> Unit,
) {

    val deviceDensity = KahunasUtil.getDeviceDensity(activity)
    // Only an exact density of 3.5 gets the 8px reduction. Any other density subtracts nothing.
    val xtraMargin = when (deviceDensity) {
        3.5f -> 8
        else -> 0
    }

    // Example: margin 10 at density 3.5 gives 35 - 8 = 27px.
    val marginPx = ((margin * deviceDensity) - xtraMargin).toInt()
    val cardWidth = graphCardWidth.toInt()
    val cardWidthWithMax = (cardWidth - marginPx)

    stepsGraphContainer.layoutParams.width = cardWidthWithMax

    // no steps dialog for visited client users
    DataManager.shared.shouldGiveVisitedClientUser().let { bool ->
        if (bool) return

        stepsGraphContainer.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                // The card counts as having Health Connect if either known Health Connect package
                // name appears among the installed packages.
                val _packages = activity.packageManager.getInstalledPackages(
                    0,
                )
                val hcInstalled =
                    _packages.any { it.packageName == "com.google.android.apps.healthdata" || it.packageName == "com.android.healthconnect" }

                if (!hcInstalled) {
                    errorCallBack.invoke()
                    return@launch
                }
                val granted = HealthConnectProvider.isAllHealthPermissionsGranted(activity)


                // The dialog opens only if all three conditions hold together with the granted
                // permissions.
                if (!HealthConnectProvider.isHealthConnectAvaialable(activity) || !granted || !DataManager.shared.getBoolean(
                        WearableConstants.IS_HEALTH_CONNECT_CONNECTED
                    )
                ) {
                    errorCallBack.invoke()
                } else {
                    showStepsDialog(activity)
                }
            }
        }
    }
}

private fun showStepsDialog(activity: AppCompatActivity) {
    val dialog = StepsGraphDialogFragment(
        activity,
    )
    // The listener is attached before show() so the sheet's background is swapped as soon as it
    // appears. If the sheet frame isn't found, the default background stays.
    dialog.setOnShowListener {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(com.valterel.kahunas.R.drawable.bottom_sheet_bg)
    }
    dialog.show()
}

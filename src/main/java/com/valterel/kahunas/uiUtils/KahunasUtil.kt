/*
 * Screen-size helpers that size dashboard graph items from the current window. Both graph-width
 * functions read the pixel width through getScreenHeightAndWidth, which fills a DisplayMetrics
 * from the activity's default display. Only getWidthForGraphItemOnDashboard takes a percentage and
 * subtracts the graph margin on both sides. getDeviceDensity reads density from resources instead
 * of from the window.
 */
package com.valterel.kahunas.uiUtils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity

import com.valterel.kahunas.R

object KahunasUtil {
    fun getWidthForGraphItemOn2Dashboard(activity: AppCompatActivity): Float {
        val (density, height, width) = getScreenHeightAndWidth(activity)
        // Integer division runs first and drops the remainder. A width of 1081 gives 1081 / 100 =
        // 10, then 10 * 50 = 500, not 540.
        return (width / 100 * 50).toFloat()
    }
    private fun isPackageInstalled(packageName: String, context: Application): Boolean {
        return try {
            // Flag 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which is mapped to false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun getScreenHeightAndWidt2h(activity: AppCompatActivity?): Triple<Float, Int, Int> {
        val displayMetrics = DisplayMetrics()
        val density = displayMetrics.density
        // Height and width come from ScreenSizeCompat, not from displayMetrics.
        val height = ScreenSizeCompat.getScreenSize(activity).height
        val width = ScreenSizeCompat.getScreenSize(activity).width
        return Triple(density, height, width)
    }

    fun getWidthForGraphItemOnDashboard(activity: AppCompatActivity, percentage: Int = 50): Float {
        val pad = activity.resources.getDimensionPixelSize(R.dimen.graph_margin) * 2
        val (density, height, width) = getScreenHeightAndWidth(activity)
        // Multiplying before dividing keeps precision, and pad is already in pixels. Width 1080,
        // percentage 50 and a 16 px graph_margin give 1080 * 50 / 100 - 32 = 508.
        return (width * percentage / 100 - pad).toFloat()
    }

    private fun getScreenHeightAndWidth(activity: AppCompatActivity): Triple<Float, Int, Int> {
        val displayMetrics = DisplayMetrics()
        // getMetrics fills the metrics with the display size in pixels. density is the scale
        // factor relative to 160 dpi.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = displayMetrics.density
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        return Triple(density, height, width)
    }

    fun getDeviceDensity(context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        val densityDpi = displayMetrics.densityDpi
        val densityText: String = when (densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
            DisplayMetrics.DENSITY_HIGH -> "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
            else -> "Unknown density ($densityDpi dpi)"
        }

        // The return value is the scale factor, for example 2.0 on a 320 dpi (XHDPI) screen.
        return displayMetrics.density
    }
}

/*
 * Reads the build's branding from resources through DataManager's application context, so most
 * values are null or empty until that context is set. Properties whose getters would clash with
 * the explicit get functions (appTerms, coachId) are renamed for the JVM. setAppTheme maps the
 * saved theme string to an AppCompat night mode.
 */
package com.valterel.kahunas.supportingFiles

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.valterel.kahunas.R

/**
 * Branding of this white-label build (accent colour, title, logo, the coach it is made for) and
 * the light/dark setting the user picked in the account settings ("kAppTheme").
 */
class KIOThemeManager {

    /** Alpha (0-255) of the light variant of the accent colour. */
    val alphaValue = 51

    /** Terms and conditions shown at sign-in and on check-in forms. */
    val termsLink = "https://coachapp.example/terms-conditions"

    val appTerms: String
        @JvmName("appTermsValue") get() = termsLink

    val appTitle: String
        get() = DataManager.applicationContext?.getString(R.string.app_name) ?: ""

    /** The coach this build is made for; empty or "0" for the general app (any coach's users may sign in). */
    val coachId: String?
        @JvmName("coachIdValue") get() = DataManager.applicationContext?.getString(R.string.coach_id)

    /** Comma-separated uuids of the owners whose users may also sign in. */
    val ownersId: String?
        get() = DataManager.applicationContext?.getString(R.string.owners_id)

    val dashBoardAppIcon: Bitmap?
        get() = logoImage()

    fun getAppTerms(): String = termsLink

    fun getCoachId(): String? = coachId

    /**
     * Null before the application context is set; otherwise the colour that R.color.AccentColor
     * resolves to in the current configuration.
     */
    fun accentColor(): Int? = DataManager.applicationContext?.let { ContextCompat.getColor(it, R.color.AccentColor) }

    /** The app's icon as a bitmap (it carries the coach's logo in a white-label build). */
    fun logoImage(): Bitmap? = DataManager.applicationContext?.let {
        try {
            // Draws the icon drawable into a bitmap at its intrinsic size; any failure gives null.
            it.packageManager.getApplicationIcon(it.applicationInfo).toBitmap()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Relative luminance runs from 0 for black to 1 for white, so anything below 0.1 counts as
     * near black.
     */
    fun isCloseToBlack(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.1

    /** Applies the saved choice: "Light", "Dark", anything else follows the system. */
    fun setAppTheme() {
        // A value that was never saved (null) also follows the system; the mode applies to the
        // whole app.
        AppCompatDelegate.setDefaultNightMode(
            when (DataManager.shared.getSavedString("kAppTheme")) {
                "Light" -> AppCompatDelegate.MODE_NIGHT_NO
                "Dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    companion object {
        @get:JvmName("sharedInstance")
        val shared = KIOThemeManager()

        fun getShared() = shared
    }
}

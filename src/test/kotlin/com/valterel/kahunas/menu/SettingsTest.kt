package com.valterel.kahunas.menu

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.valterel.kahunas.business.GetDraftMessageUseCase
import com.valterel.kahunas.business.SaveDraftMessageUseCase
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import com.valterel.kahunas.dtos.chat.DraftMessage
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.profile.ProfileFragment
import com.valterel.kahunas.profile.account.AccountDetailsFragment
import com.valterel.kahunas.profile.settings.AccountSettingsFragment
import com.valterel.kahunas.supportingFiles.DataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class SettingsTest : MenuAppTest() {

    /** The Settings tab once its time zones have loaded and its theme picker has taken the saved theme. */
    private fun settings(): AccountSettingsFragment {
        val settings = openProfile<AccountSettingsFragment>(1)
        waitTicking { settings.timezoneList.isNotEmpty() && DataManager.shared.getBoolean("isSpinnerInitialized") }
        return settings
    }

    /** The night mode is the process's, not the test's. */
    @After
    fun defaultNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun saved(field: String) = server.store.user(Store.CLIENT_UUID).get(field)?.asString

    @Test
    fun timeZoneAndWaterUnitAreSavedToTheProfile() {
        val s = settings().binding!!
        s.timezoneSpinner.setSelection((0 until s.timezoneSpinner.count).first { s.timezoneSpinner.getItemAtPosition(it) == "America/NewYork" })
        waitTicking { saved("timezone") == "America/New_York" }
        s.waterLevelSpinner.setSelection(2)
        waitTicking { saved("user_unit") == "oz" }
    }

    @Test
    fun aNewThemeIsKeptAndRestartsTheApp() {
        val settings = settings()
        settings.binding!!.themeSpinner.setSelection(2)
        val restart = next(settings.requireActivity())
        assertEquals("com.valterel.kahunasDraft.MainActivity", restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals("Dark", DataManager.shared.getSavedString("kAppTheme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun healthConnectMissingOnTheDeviceOffersItsStorePage() {
        val settings = settings()
        settings.binding!!.btnConnect.performClick()
        var dialog: GoogleHealthConnectionDialogFragment? = null
        waitTicking {
            dialog = settings.requireActivity().supportFragmentManager.findFragmentByTag("google_health_connection_dialog_fragment") as? GoogleHealthConnectionDialogFragment
            dialog?.binding?.openLayout?.root?.visibility == View.VISIBLE
        }
        val open = dialog!!.binding!!.openLayout
        open.termsCheckbox.isChecked = true
        open.btnConnect.performClick()
        waitTicking { dialog!!.binding!!.noDeviceFoundLayout.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, open.root.visibility)
    }

    @Test
    fun logoutEndsTheSessionDeletesDraftsAndReturnsToLogin() {
        val profile = openProfile<AccountDetailsFragment>(0).parentFragment as ProfileFragment
        val koin = GlobalContext.get()
        koin.get<SaveDraftMessageUseCase>()(DraftMessage("messaging:coach", "See you Monday"))
        profile.binding!!.logoutButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // back to the login screen, whatever else the logout starts on its way
        val login = LoginActivity::class.java.name
        waitTicking { next(profile.requireActivity()).component?.className == login }
        assertEquals(1, server.store.requestsTo("v2/user/auth/logout").size)
        assertNull(koin.get<GetDraftMessageUseCase>()("messaging:coach"))
        assertNull(DataManager.shared.currentUser)
    }
}

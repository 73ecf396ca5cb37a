/*
 * Covers the profile's Settings tab, the Health Connect dialog it opens, and logout. It checks
 * three places: the stub server's store, what DataManager saved, and the HealthConnect stub's set
 * of granted permissions. settings() waits until the time zones are loaded and the theme picker is
 * initialized before a test selects anything. healthConnectInstalled sets up the device, and
 * optionally an earlier connection, and must run before settings() opens the tab. healthDialog
 * looks the dialog up again on each tick until the section being waited for is visible.
 * defaultNightMode resets the process-wide night mode after each test.
 */
package com.valterel.kahunas.menu

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.valterel.kahunas.business.GetDraftMessageUseCase
import com.valterel.kahunas.business.SaveDraftMessageUseCase
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.mapper.TimeZoneMapper
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI
import com.valterel.kahunas.databinding.FragmentGoogleHealthConnectionDialogLayoutBinding
import com.valterel.kahunas.dtos.chat.DraftMessage
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.profile.ProfileFragment
import com.valterel.kahunas.profile.account.AccountDetailsFragment
import com.valterel.kahunas.profile.settings.AccountSettingsFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.HealthConnect
import retrofit2.Response
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class SettingsTest : MenuAppTest() {

    /** The Settings tab once its time zones have loaded and its theme picker has taken the saved theme. */
    private fun settings(): AccountSettingsFragment {
        val settings = openProfile<AccountSettingsFragment>(1)
        // Both conditions must hold: the time zone spinner has entries, and the saved flag shows
        // the spinners have been set up.
        waitTicking { settings.timezoneList.isNotEmpty() && DataManager.shared.getBoolean("isSpinnerInitialized") }
        return settings
    }

    /** The night mode is the process's, not the test's. */
    @After
    fun defaultNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /**
     * Reads one field of the client's user record in the store as a string, or null when the field
     * is absent.
     */
    private fun saved(field: String) = server.store.user(Store.CLIENT_UUID).get(field)?.asString

    @Test
    fun timeZoneAndWaterUnitAreSavedToTheProfile() {
        val s = settings().binding!!
        // Picks the spinner position labelled "America/NewYork", while the saved value is expected
        // to be "America/New_York", so the label shown and the value saved differ; first() throws
        // if no such label exists.
        s.timezoneSpinner.setSelection((0 until s.timezoneSpinner.count).first { s.timezoneSpinner.getItemAtPosition(it) == "America/NewYork" })
        waitTicking { saved("timezone") == "America/New_York" }
        // The current adapter is kept so that a reload can be detected by identity, since a new
        // adapter replaces it.
        val zones = s.timezoneSpinner.adapter
        // Position 2 of the water unit spinner is expected to save "oz".
        s.waterLevelSpinner.setSelection(2)
        // once the unit is saved, the screen loads the time zones again
        waitTicking { saved("user_unit") == "oz" && s.timezoneSpinner.adapter !== zones }
        // the profile is fetched again, so the stored user has the new unit too
        waitTicking { DataManager.shared.currentUser?.water_tracker?.selectedUnit?.symbol == "oz" }
    }

    @Test
    fun aReplyWithoutTimeZonesIsAnEmptyList() {
        for (reply in listOf("""{"status":1}""", """{"status":1,"data":null}""")) {
            val answer = Response.success(Gson().fromJson(reply, ApiResponse::class.java))
            assertEquals(0, TimeZoneMapper().mapToDomainModel(answer).size)
        }
    }

    @Test
    fun aNewThemeIsKeptAndRestartsTheApp() {
        val settings = settings()
        // Position 2 of the theme spinner saves "Dark" and sets night mode to YES.
        settings.binding!!.themeSpinner.setSelection(2)
        // next() gives the activity's next started intent, which is the restart.
        val restart = next(settings.requireActivity())
        assertEquals("com.valterel.kahunasDraft.MainActivity", restart.component?.className)
        // The restart must clear the task and start a new one, with both flags set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals("Dark", DataManager.shared.getSavedString("kAppTheme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** The Health Connect dialog the Settings tab opened, once its [section] shows. */
    private fun healthDialog(settings: AccountSettingsFragment, section: (FragmentGoogleHealthConnectionDialogLayoutBinding) -> View): FragmentGoogleHealthConnectionDialogLayoutBinding {
        var dialog: GoogleHealthConnectionDialogFragment? = null
        waitTicking {
            // The dialog is added by tag after the click, so it is looked up again on each tick
            // until it exists.
            dialog = settings.requireActivity().supportFragmentManager.findFragmentByTag(GoogleHealthConnectionDialogFragment.TAG) as? GoogleHealthConnectionDialogFragment
            dialog?.binding?.let { section(it).visibility == View.VISIBLE } == true
        }
        return dialog!!.binding!!
    }

    /** The device has the Health Connect app, and the client [connected] it earlier with every permission. */
    private fun healthConnectInstalled(connected: Boolean = false) {
        // Installing a package with Health Connect's package name in the shadow package manager is
        // what makes the app see it as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.healthdata" })
        if (!connected) return
        // With connected set, the HealthConnect stub already holds every permission and the saved
        // flag marks the client as connected.
        HealthConnect.granted.addAll(DataManager.googleHealthConnectPermissions)
        DataManager.shared.saveBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED, true)
    }

    @Test
    fun healthConnectMissingOnTheDeviceOffersItsStorePage() {
        val settings = settings()
        settings.binding!!.btnConnect.performClick()
        val open = healthDialog(settings) { it.openLayout.root }.openLayout
        // The terms box is ticked before Connect, which the dialog needs in order to go on.
        open.termsCheckbox.isChecked = true
        open.btnConnect.performClick()
        // With no Health Connect package installed, Connect shows the no-device section and hides
        // the open section.
        healthDialog(settings) { it.noDeviceFoundLayout.root }
        assertEquals(View.GONE, open.root.visibility)
    }

    @Test
    fun healthConnectAsksForItsPermissionsUntilTheyAreGranted() {
        healthConnectInstalled()
        val settings = settings()
        val activity = settings.requireActivity()
        settings.binding!!.btnConnect.performClick()
        val open = healthDialog(settings) { it.openLayout.root }.openLayout
        open.termsCheckbox.isChecked = true
        /** Connects, and the user allows [allow] on Health Connect's permission screen. */
        fun connect(allow: Set<String>) {
            // The last request is kept so the wait can tell a new permission request apart from
            // the earlier one by identity.
            val before = shadowOf(activity).lastRequestedPermission
            open.btnConnect.performClick()
            waitTicking { shadowOf(activity).lastRequestedPermission.let { it != null && it !== before } }
            // Each connect asks for the full set of Health Connect permissions, not just the ones
            // still missing.
            assertEquals(DataManager.googleHealthConnectPermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet())
            HealthConnect.userAllows(activity, allow)
        }
        // Refusing everything leads to the permissions-not-received section, and Try Again returns
        // to the open section.
        connect(emptySet())
        healthDialog(settings) { it.permissionsNotReceived.root }.permissionsNotReceived.btnTryAgain.performClick()
        healthDialog(settings) { it.openLayout.root }
        // Allowing every permission leads to the success section; Finish then shows the connected
        // block on the Settings tab.
        connect(DataManager.googleHealthConnectPermissions)
        healthDialog(settings) { it.connectionSuccessLayout.root }.connectionSuccessLayout.btnFinish.performClick()
        assertEquals(View.VISIBLE, settings.binding!!.llBlockForAnAuthorizedUserInGoogle.visibility)
        assertTrue(DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED))
        // After a first connection, every sync data type is selected.
        assertEquals(GoogleHealthConnectSynchronizeDataUI.entries.toSet(), DataManager.shared.googleFitFieldsForSynchronization)
    }

    @Test
    fun theClientChoosesWhichHealthDataToSync() {
        healthConnectInstalled(connected = true)
        val settings = settings()
        waitTicking { settings.binding!!.llBlockForAnAuthorizedUserInGoogle.visibility == View.VISIBLE }
        settings.binding!!.btnSelectFieldsForMapping.performClick()
        val sync = healthDialog(settings) { it.syncronizeDataLayout.root }.syncronizeDataLayout
        // Four data type rows; unchecking the row at index 1 leaves the three types asserted
        // below.
        waitTicking { sync.rvGoogleFitSynchronizeData.childCount == 4 }
        (sync.rvGoogleFitSynchronizeData.getChildAt(1) as CheckBox).performClick()
        waitTicking { !(sync.rvGoogleFitSynchronizeData.getChildAt(1) as CheckBox).isChecked }
        sync.btnFinish.performClick()
        // The saved selection stays null until Finish stores it.
        waitTicking { DataManager.shared.googleFitFieldsForSynchronization != null }
        assertEquals(setOf(GoogleHealthConnectSynchronizeDataUI.STEPS, GoogleHealthConnectSynchronizeDataUI.HRV, GoogleHealthConnectSynchronizeDataUI.SLEEP),
            DataManager.shared.googleFitFieldsForSynchronization)
    }

    @Test
    fun disconnectingHealthConnectRevokesItsPermissions() {
        healthConnectInstalled(connected = true)
        val settings = settings()
        waitTicking { settings.binding!!.llBlockForAnAuthorizedUserInGoogle.visibility == View.VISIBLE }
        // The positive button of the confirmation dialog carries out the disconnect.
        settings.binding!!.btnDisconnect.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Disconnecting empties the stub's granted set, and the block for unauthorized users comes
        // back.
        waitTicking { HealthConnect.granted.isEmpty() }
        assertEquals(View.VISIBLE, settings.binding!!.llBlockForAnUnAuthorizedUserInGoogle.visibility)
        assertFalse(DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED))
    }

    @Test
    fun logoutEndsTheSessionDeletesDraftsAndReturnsToLogin() {
        val profile = openProfile<AccountDetailsFragment>(0).parentFragment as ProfileFragment
        val koin = GlobalContext.get()
        // A draft is saved through Koin under "messaging:coach" so the test can check that logout
        // deletes it.
        koin.get<SaveDraftMessageUseCase>()(DraftMessage("messaging:coach", "See you Monday"))
        // In the logout confirmation dialog, the neutral button is the one that confirms.
        profile.binding!!.logoutButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // back to the login screen, whatever else the logout starts on its way
        val login = LoginActivity::class.java.name
        waitTicking { next(profile.requireActivity()).component?.className == login }
        // Exactly one logout request reaches the server.
        assertEquals(1, server.store.requestsTo("v2/user/auth/logout").size)
        assertNull(koin.get<GetDraftMessageUseCase>()("messaging:coach"))
        // After logout, DataManager no longer holds a current user.
        assertNull(DataManager.shared.currentUser)
    }
}

/*
 * Tests the My account form on the profile's first tab. Edited fields are saved to the stub server
 * and to the stored current user, and the form then shows the saved values. A blank first name is
 * refused on the device, with no request sent.
 */
package com.valterel.kahunas.menu

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.profile.account.AccountDetailsFragment
import com.valterel.kahunas.supportingFiles.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone: the More tab's My account shows
class ProfileTest : MenuAppTest() {

    @Test
    fun personalInformationIsSavedAndReloaded() {
        val form = openProfile<AccountDetailsFragment>(0).binding!!
        // The form fills from the loaded profile, so wait for the seeded first name before
        // editing.
        waitTicking { form.firstNameInputText.text.toString() == "Alex" }
        // The padding spaces are trimmed before saving, as the saved value checked below shows.
        form.firstNameInputText.setText(" Alexa ")
        form.phoneInputText.setText("555 0101")
        form.saveButton.performClick()
        // The save also updates the stored current user. Wait for that before reading the server's
        // copy.
        waitTicking { DataManager.shared.currentUser?.first_name == "Alexa" }
        val me = server.store.user(Store.CLIENT_UUID)
        assertEquals("Alexa", me.get("first_name").asString)
        // The phone number is saved as typed, with its inner space kept.
        assertEquals("555 0101", me.get("phone").asString)
        // the form is refilled from the server's copy once the screen's own refetch lands
        waitTicking { form.firstNameInputText.text.toString() == "Alexa" }
    }

    @Test
    fun emptyFirstNameIsCaughtBeforeAnyRequest() {
        val form = openProfile<AccountDetailsFragment>(0).binding!!
        // A name of only spaces counts as empty, so trimming happens before the required check.
        form.firstNameInputText.setText("  ")
        form.saveButton.performClick()
        // Runs queued main-thread work, so validation has run and any request would have started.
        ShadowLooper.idleMainLooper()
        assertEquals("This field is required", form.firstNameInputText.error.toString())
        // profileupdate is the endpoint the save calls, and no request reached it.
        assertTrue(server.store.requestsTo("profileupdate").isEmpty())
    }
}

/*
 * Robolectric tests of the client's progress screens: the habits, weight, water and photos tabs of
 * ViewDailyCheckInsFragment, comparing and deleting photos, and the habit screen opened on its
 * own. Each test seeds the stub server's store before opening the screen. It then checks the texts
 * shown and the requests the server recorded.
 */
package com.valterel.kahunas.checkin

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import java.time.LocalDate
import stubserver.Store
import androidx.fragment.app.Fragment
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkIn.viewDailyCheckIns.ViewDailyCheckInsFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.photos.ProgressPhotosFragment
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.menu.ui.MenuActivity
import android.widget.CheckBox
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.viewDailyCheckIns.habits.DailyHabitActivity
import com.valterel.kahunas.supportingFiles.checkIn.PhotoCompareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProgressTest : AppTest() {
    @Test
    fun progressShowsTheLoggedWeightWaterHabitsAndPhotos() {
        // Today's date as yyyy-MM-dd, the form used by the seeded water and habit entries so that
        // they count as today's.
        val today = LocalDate.now().toString()
        val store = server.store
        store.waterEntries.add(JsonParser.parseString(
            """{"id":900,"user_uuid":"${Store.CLIENT_UUID}","quantity":2.5,"intake_time":"$today 08:00:00","date":"$today","created_at":"$today 08:00:00"}""").asJsonObject)
        store.dailyHabitLogs.add(JsonParser.parseString(
            """{"uuid":"habitlog-9","user_uuid":"${Store.CLIENT_UUID}","form_uuid":"${Store.HABIT_FORM_UUID}","date":"$today","answers":{"steps_goal":"Yes","sleep":"8.5"}}""").asJsonObject)
        store.checkIns.add(JsonParser.parseString(
            """{"id":"7","uuid":"checkin-7","form_uuid":"${Store.CHECKIN_FORM_UUID}","kind":"checkin","user_uuid":"${Store.CLIENT_UUID}",
               "checkin_name":"Weekly Check-In","date_utc":1764590400,"answers":{},"attachments":{"photos":["http://127.0.0.1:1/front.jpg"]}}""").asJsonObject)
        val home = clientHome()
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.ProgressDataAndPhotos))
        val progress = shown<ViewDailyCheckInsFragment>(menu)
        // Moves the pager to the tab's index, then waits until that tab's view exists and shows
        // every given text; the view can be null until then.
        fun page(f: Fragment, vararg seen: String) {
            progress.binding!!.viewPager.currentItem = progress.tabs.indexOf(f)
            waitTicking { f.view != null && texts(f.requireView()).containsAll(seen.toList()) }
        }
        // each tab shows what the server holds for the client: today's habit answer, weight, water; the photos' check-in
        page(progress.habitsFragment, "Did you hit your step goal?", "Hours of sleep (h)", "8.5")
        // This test does not seed the weight; it comes from the stub store's own data.
        page(progress.weightFragment, "80.5kg")
        // The seeded quantity of 2.5 is shown as 2.5L.
        page(progress.waterInTakeFragment, "2.5L")
        // The photos tab labels the seeded check-in's photos with its date_utc written as a month,
        // day and year.
        page(progress.photosFragment, "December 01, 2025")
        // Only one logged-data request across all four tab visits, so moving to the water tab does
        // not ask again.
        assertEquals(1, store.requestsTo("v2/water-tracker/logged-data").size)
    }

    /** Opens the Photos tab on a check-in that holds two photos, front and side. */
    private fun photosOfACheckIn(): ProgressPhotosFragment {
        server.store.checkIns.add(JsonParser.parseString(
            """{"id":"8","uuid":"checkin-8","form_uuid":"${Store.CHECKIN_FORM_UUID}","kind":"checkin","user_uuid":"${Store.CLIENT_UUID}","checkin_name":"Weekly Check-In",
               "date_utc":1764590400,"answers":{},"attachments":{"photos":["http://127.0.0.1:1/front.jpg","http://127.0.0.1:1/side.jpg"]}}""").asJsonObject)
        val menu = launch(Intent(clientHome(), MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.ProgressDataAndPhotos))
        val progress = shown<ViewDailyCheckInsFragment>(menu)
        val photos = progress.photosFragment
        progress.binding!!.viewPager.currentItem = progress.tabs.indexOf(photos)
        // Waits until the photos list has three children. The tests use children 1 and 2 as the
        // front and side photos.
        waitTicking { photos.view != null && photos.binding!!.photosRecyclerView.childCount == 3 }
        return photos
    }

    @Test
    fun twoPhotosPickedForComparisonOpenSideBySide() {
        val photos = photosOfACheckIn()
        photos.binding!!.photosCompareBtn.performClick()
        val list = photos.binding!!.photosRecyclerView
        fun box(i: Int) = list.getChildAt(i).findViewById<CheckBox>(R.id.check_box)
        waitTicking { box(1).visibility == android.view.View.VISIBLE }
        // a photo checked and unchecked again is not one of the pair
        box(2).performClick()
        box(2).performClick()
        box(1).performClick()
        assertFalse(ShadowDialog.getLatestDialog() is PhotoCompareDialog)
        box(2).performClick()
        // The second picked photo opens the compare dialog at once.
        val dialog = ShadowDialog.getLatestDialog() as PhotoCompareDialog
        assertTrue(dialog.isShowing)
        // the pair is taken: the boxes are cleared for the next one
        waitTicking { !box(1).isChecked && !box(2).isChecked }
        // The close button dismisses the dialog.
        dialog.findViewById<android.view.View>(R.id.dialog_photo_compare_close_btn).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun photoViewerDeletesThePhotoOnScreen() {
        val photos = photosOfACheckIn()
        // Child 1 is the front photo, and tapping it opens the viewer dialog.
        photos.binding!!.photosRecyclerView.getChildAt(1).findViewById<android.view.View>(R.id.image_view).performClick()
        // the viewer opens on the front photo; the user pages on to the side photo and deletes it
        val viewer = ShadowDialog.getShownDialogs().first { it.findViewById<android.view.View>(R.id.delete_progress_image) != null }
        // Depth-first search through the dialog's views for the first ViewPager2.
        fun pager(v: android.view.View): ViewPager2? = v as? ViewPager2 ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        // Page 1 without animation, so the side photo is on screen immediately.
        pager(viewer.window!!.decorView)!!.setCurrentItem(1, false)
        viewer.findViewById<android.view.View>(R.id.delete_progress_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { server.store.requestsTo("galleryImageDelete").isNotEmpty() }
        // The delete request names the file of the photo on screen, the last part of its URL.
        assertEquals("side.jpg", server.store.requestsTo("galleryImageDelete").last()["fields"].asJsonObject["image_name"].asString)
    }

    @Test
    fun dailyHabitActivityShowsTheUsersHabitWeek() {
        val habits = launch(Intent(clientHome(), DailyHabitActivity::class.java))
        val page = shown<ViewDailyCheckInsFragment>(habits).habitsFragment
        waitTicking { page.view != null && texts(page.requireView()).containsAll(listOf("Did you hit your step goal?", "Hours of sleep (h)")) }
        // The habits request asks for the logged-in client's uuid.
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("dailyhabitsclient").last()["fields"].asJsonObject["user_uuid"].asString)
    }
}

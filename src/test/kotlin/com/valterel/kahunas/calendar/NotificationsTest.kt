/*
 * A Robolectric test follows the client from the dashboard's bell to the notifications list and
 * checks the seeded rows and the single unread mark. It then checks that the read-all button's
 * label differs from its fill, marks everything read, and checks both the list and the stub store.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.view.View
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.notifications.NotificationActivity
import com.valterel.kahunas.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationsTest : AppTest() {
    @Test
    fun bellListsTheNotificationsAndReadsThemAll() {
        val home = clientHome()
        shown<DashBoardFragment>(home).binding.clientHeaderView.notificationsButton.performClick()
        val screen = next(home, NotificationActivity::class.java)
        val list = shown<NotificationsFragment>(screen)
        val recycler = list.binding!!.recyclerView
        waitTicking { "Your nutrition plan Lean Bulk Plan is ready" in texts(recycler) }
        assertTrue("Your coach assigned you the program Full Body Strength" in texts(recycler))
        // Counts rows whose unread mark is visible, looking only at children currently attached to
        // the recycler.
        fun unreadDots() = (0 until recycler.childCount).count { recycler.getChildAt(it).findViewById<View>(R.id.unread_view).visibility == View.VISIBLE }
        assertEquals(1, unreadDots())
        // the unread notification's mark is drawn with a size
        val dot = (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<View>(R.id.unread_view) }.single { it.visibility == View.VISIBLE }
        assertTrue(dot.isShown && dot.width > 0 && dot.height > 0)
        // the read-all button says what it does, and its word isn't drawn in its fill's colour (the theme fills a Button with
        // the accent, which the code draws the word in): a text button, with no fill
        val readAll = list.binding!!.readAllButton
        assertTrue(readAll.isShown && readAll.text.toString() == "Mark all as read")
        // The tint is resolved for the button's current drawable state. With no tint list, or no
        // colour for that state, it comes out as 0.
        val fill = readAll.backgroundTintList?.getColorForState(readAll.drawableState, 0) ?: 0
        // Passes when the fill is fully transparent or differs from the text colour. An unset
        // tint, for example, gives 0, whose alpha is 0.
        assertTrue(Color.alpha(fill) == 0 || fill != readAll.currentTextColor)

        list.binding!!.readAllButton.performClick()
        // A second notificationlist request shows the list was reloaded after read-all, and no
        // unread mark may remain.
        waitTicking { server.store.requestsTo("notificationlist").size == 2 && unreadDots() == 0 }
        assertEquals(1, server.store.requestsTo("readallnotification").size)
        // Every notification addressed to the client must now have status "1".
        assertTrue(server.store.notifications.filter { it["receiver_uuid"].asString == Store.CLIENT_UUID }.all { it["status"].asString == "1" })
    }
}

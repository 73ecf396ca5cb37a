/*
 * Robolectric tests of a client's sent check-ins and of a coach's check-in forms, run against a
 * stub server. The tests seed the server's store before the screen opens, then read back the
 * requests it recorded. They cover opening a check-in from the list or from a push, editing its
 * answers, and keeping the viewer's pages across an activity recreation. They also check that a
 * coach opens a form from the Plans tab, where the client's plan picker would only offer to assign
 * it.
 */
package com.valterel.kahunas.checkin

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInFragment
import com.valterel.kahunas.remoteMessages.MyFirebaseMessagingService
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkIn.clientCheckIns.ClientCheckInsFragment
import com.valterel.kahunas.checkIn.viewCheckIn.ViewCheckInContainerFragment
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInFragment
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import android.app.AlertDialog
import android.content.DialogInterface
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.coach.CoachMainFragment
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.coach.home.HomeFragment
import com.valterel.kahunas.coach.plans.PlansFragment
import com.valterel.kahunas.coach.plans.PlansListFragment
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.qnaForms.ViewCheckInFormFragment
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunasDraft.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckInHistoryTest : AppTest() {
    /**
     * Adds one check-in dated now, in epoch seconds, with two answers that the view and edit tests
     * look for. Its uuid checkin-7 is what the push and the request checks refer to.
     */
    private fun addSentCheckIn() = server.store.checkIns.add(JsonParser.parseString(
        """{"id":"7","uuid":"checkin-7","form_uuid":"${Store.CHECKIN_FORM_UUID}","kind":"checkin","user_uuid":"${Store.CLIENT_UUID}",
           "username":"Alex Client","checkin_name":"Weekly Check-In","date_utc":${System.currentTimeMillis() / 1000},"is_completed":"0",
           "answers":{"weight":"81.5","week_summary":"Good week"},"attachments":{}}"""
    ).asJsonObject)

    /** [count] check-ins, a day apart, newest first, and the client's Check-ins screen open on them. */
    private fun checkInsMenu(count: Int): ActivityController<MenuActivity> {
        // Seconds since the epoch. Check-in i is dated i days back, so with count 3 Check-In 1 is
        // a day old and Check-In 3 is three days old, and newest first gives the order 1, 2, 3.
        val now = System.currentTimeMillis() / 1000
        (1..count).forEach { i -> server.store.checkIns.add(JsonParser.parseString(
            """{"id":"${100 + i}","uuid":"checkin-$i","form_uuid":"${Store.CHECKIN_FORM_UUID}","kind":"checkin","user_uuid":"${Store.CLIENT_UUID}",
               "username":"Alex Client","checkin_name":"Check-In $i","date_utc":${now - i * 86400},"is_completed":"0","answers":{},"attachments":{}}"""
        ).asJsonObject) }
        // setup() takes the activity through create, start and resume, so the Check-ins screen is
        // live when it is returned. clientHome() supplies the context for the intent.
        return Robolectric.buildActivity(MenuActivity::class.java,
            Intent(clientHome(), MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.CheckIns)).setup()
    }

    @Test
    fun sentCheckInIsListedAndOpens() {
        addSentCheckIn()
        val home = clientHome()
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.CheckIns))
        val list = shown<ClientCheckInsFragment>(menu).binding!!.recyclerView
        waitTicking { "Weekly Check-In" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Weekly Check-In" in texts(it) }.performClick()
        val checkIn = found(menu, ViewCheckInFragment::class.java).requireView()
        // the answers the server gives for the check-in (the pager page shows the first rows)
        waitTicking { texts(checkIn).containsAll(listOf("Weekly Check-In", "Current weight", "81.5 kg")) }
        // last() throws if no checkinview request was made, so this also proves the viewer asked
        // the server. It asked by the check-in's uuid, not its numeric id.
        assertEquals("checkin-7", server.store.requestsTo("checkinview").last()["fields"].asJsonObject["checkinid"].asString)
    }

    @Test
    fun editCheckInFromTheViewerShowsTheSavedAnswersAndSendsTheEdit() {
        addSentCheckIn()
        // the home's viewer opens from the tap on a check-in push
        val controller = clientHomeController()
        val home = controller.get()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("kahunas@fcm.googleapis.com")
            .setData(mapOf("title" to "Check-in", "body" to "Your coach replied", "land_at" to """{"category":"checkin","checkinid":"checkin-7"}""")).build())
        // The notification's saved intent is delivered to the running home as a new intent,
        // instead of starting another activity.
        controller.newIntent(shadowOf(shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent)
        val viewer = shown<ViewCheckInContainerFragment>(home).binding!!
        // The viewer opened from the push holds just the one check-in.
        waitTicking { viewer.viewPager.adapter?.itemCount == 1 }
        viewer.headerView.headerMenuBtn.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(1)) // Edit Check In
        val edit = shown<FillCheckInFragment>(home).binding!!
        waitTicking { texts(edit.recyclerView).containsAll(listOf("Current weight", "81.5", "How was your week?", "Good week")) }
        answer(edit.recyclerView, "Current weight", "80.9")
        edit.submitButton.performClick()
        waitTicking { dialogMessage() == "Sent successfully" }
        // single() shows the edit changed the stored check-in instead of adding a second one. The
        // answer that was not touched survives the edit unchanged.
        assertEquals("80.9", server.store.checkIns.single().getAsJsonObject("answers")["weight"].asString)
        assertEquals("Good week", server.store.checkIns.single().getAsJsonObject("answers")["week_summary"].asString)
    }

    @Test
    fun viewerOpenedFromTheListsSecondPageKeepsItsPagesWhenTheScreenTurns() {
        // Eleven check-ins, which is one more than the server's page of ten.
        val menu = checkInsMenu(11)
        val checkIns = shown<ClientCheckInsFragment>(menu.get()).binding!!
        waitTicking { "Check-In 10" in texts(checkIns.recyclerView) }
        // the server sends ten a page: the eleventh comes once the list is scrolled to its end
        checkIns.scrollView.scrollTo(0, checkIns.scrollView.getChildAt(0).measuredHeight - checkIns.scrollView.measuredHeight)
        waitTicking { "Check-In 11" in texts(checkIns.recyclerView) }
        (0 until checkIns.recyclerView.childCount).map { checkIns.recyclerView.getChildAt(it) }.first { "Check-In 11" in texts(it) }.performClick()
        // The page count is checked before the recreate so that the same count can be checked
        // after it.
        waitTicking { shown<ViewCheckInContainerFragment>(menu.get()).binding!!.viewPager.adapter?.itemCount == 10 }
        // turned, the screen is made again from the check-ins its view model holds
        menu.recreate()
        // recreate destroys and rebuilds the activity. The viewer must come back with the same ten
        // pages.
        waitTicking { shown<ViewCheckInContainerFragment>(menu.get()).binding!!.viewPager.adapter?.itemCount == 10 }
    }

    @Test
    fun viewerTurnedWhileItsCheckInsLoadStaysOnTheOpenedOne() {
        val menu = checkInsMenu(3)
        val list = shown<ClientCheckInsFragment>(menu.get()).binding!!.recyclerView
        waitTicking { "Check-In 3" in texts(list) }
        // Requests made so far, so that the two made by the old and the new viewer can be counted
        // on their own.
        val asked = server.store.requestsTo("checkinlist").size
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Check-In 2" in texts(it) }.performClick()
        // turned before the viewer's check-ins answer: the old and the new viewer both ask, and the new one gets both answers
        (menu.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.executePendingTransactions()
        // The viewer's transaction was committed just before, so recreate turns a screen that
        // already shows the viewer.
        menu.recreate()
        waitTicking { server.store.requestsTo("checkinlist").size == asked + 2 }
        val answered = System.currentTimeMillis()
        // Waits a further second of clock time so that a late answer to either request has time to
        // arrive before the asserts.
        waitTicking { System.currentTimeMillis() - answered > 1000 }
        val viewer = shown<ViewCheckInContainerFragment>(menu.get()).binding!!
        // Index 1 is Check-In 2, because the list runs newest first with Check-In 1 at index 0.
        // The tapped check-in must stay selected after both answers.
        assertEquals(1, viewer.viewPager.currentItem)
        assertEquals("Check-In 2", viewer.headerView.headerMainTitle.text.toString())
    }

    @Test
    fun coachOpensACheckInFormFromThePlansTabNotThePlanPicker() {
        // The coach logs in from scratch through MainActivity and the login form, filling
        // credentials and the terms box.
        val login = next(Robolectric.buildActivity(MainActivity::class.java).setup().get(), LoginActivity::class.java)
        login.loginBinding!!.apply {
            emailTextField.setText(Store.COACH_EMAIL)
            passwordEditText.setText(Store.COACH_PASSWORD)
            termsCheckbox.isChecked = true
            loginButton.performClick()
        }
        val coach = next(login, CoachActivity::class.java)
        val clients = found(coach, HomeFragment::class.java).binding!!.clientsRecyclerView
        waitTicking { "Alex Client" in texts(clients) }
        (0 until clients.childCount).map { clients.getChildAt(it) }.first { "Alex Client" in texts(it) }.performClick()
        val client = next(coach, ClientViewActivity::class.java)
        found(client, ViewClientContainerFragment::class.java).menuButton!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item 4 opens the plan picker inside the client view.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(4))
        val forms = found(client, PlansListFragment::class.java).binding!!.recyclerView
        waitTicking { "Weekly Check-In" in texts(forms) }
        (0 until forms.childCount).map { forms.getChildAt(it) }.first { "Weekly Check-In" in texts(it) }.performClick()
        // in the picker the tap only asks whether to give the form to the client: cancel stays on the list
        assertEquals("to Weekly Check-In", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After the cancel, the client view stays on the picker and no form viewer was added.
        waitTicking { screen(client) is PlansListFragment }
        assertTrue(fragments(client.supportFragmentManager).none { it is ViewCheckInFormFragment })
        // the form opens from the coach's Plans tab, Check-in Log
        found(coach, CoachMainFragment::class.java).binding!!.navView.selectedItemId = R.id.plansFragment
        val sections = found(coach, PlansFragment::class.java).binding!!.sectionsRecycler
        waitTicking { "Check-in Log" in texts(sections) }
        (0 until sections.childCount).map { sections.getChildAt(it) }.first { "Check-in Log" in texts(it) }.performClick()
        val list = found(coach, PlansListFragment::class.java).binding!!.recyclerView
        waitTicking { "Weekly Check-In" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Weekly Check-In" in texts(it) }.performClick()
        val form = found(coach, ViewCheckInFormFragment::class.java).requireView()
        waitTicking { texts(form).containsAll(listOf("Weekly Check-In", "Current weight", "Number")) }
        // The form is fetched by its form uuid, which is sent under the checkinid field.
        assertEquals(Store.CHECKIN_FORM_UUID, server.store.requestsTo("checkinform").last()["fields"].asJsonObject["checkinid"].asString)
        // Opening the form from the Plans tab sends no assignment request, unlike a confirmed tap
        // in the picker.
        assertTrue(server.store.requestsTo("assignplantouser").isEmpty())
    }
}

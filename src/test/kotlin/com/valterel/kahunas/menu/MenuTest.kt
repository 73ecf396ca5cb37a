/*
 * Checks the More tab for the seeded client. Its list must hold exactly the expected rows, and
 * tapping Content library must start MenuActivity with the Vault option. A welcome pack set on the
 * server must add a row that opens the PDF viewer on that file's address. Rows are found by their
 * drawn text, so each test waits for the adapter and for the row's view before clicking.
 */
package com.valterel.kahunas.menu

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.R
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.data.menu.KahunasMenu
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.menu.ui.MenuFragment
import com.valterel.kahunas.textView.PDFViewFragment
import stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A taller screen, so every row is laid out and none is left undrawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // the More tab's rows, with their icons, reach past a small screen
class MenuTest : MenuAppTest() {

    @Test
    fun moreTabListsTheClientsOptionsAndOpensTheChosenOne() {
        val home = clientHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_more_navigation
        val list = shown<MenuFragment>(home).binding.menuRecyclerView
        // Waits on the drawn text, not just the list's data, so the row below has a view to click.
        waitTicking { "Content library" in texts(list) }
        // the seeded client has a supplement plan and the exercise library, but no goals
        assertEquals(listOf("Check-ins", "Supplements", "Cardio & Steps", "Progress data & photos", "Exercise library",
            "Content library", "Tech support"), (list.adapter as GeneralAdapter<*>).currentList.map { (it as KahunasMenu).menuTitle })
        // The row view whose text includes the label; first fails if none is attached.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Content library" in texts(it) }
        row.performClick()
        val intent = next(home)
        assertEquals(MenuActivity::class.java.name, intent.component?.className)
        // The Content library row maps to the Vault option.
        assertEquals(KahunasMenuOptions.Vault, intent.getSerializableExtra("menu_clicked"))
    }

    @Test
    fun welcomePackOpensItsDocument() {
        // A file served by the stub server, so the app gets an address it can load.
        server.store.user(Store.CLIENT_UUID).addProperty("welcome_pack", "${server.url()}files/welcome.pdf")
        val home = clientHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_more_navigation
        val list = shown<MenuFragment>(home).binding.menuRecyclerView
        // Read again on each call, since the adapter's list is replaced when data lands.
        val items = { (list.adapter as GeneralAdapter<*>).currentList.map { (it as KahunasMenu).menuTitle } }
        waitTicking { "Welcome pack" in items() }
        // The row can lie below the first screen, so it is scrolled into view to get a view.
        list.scrollToPosition(items().indexOf("Welcome pack"))
        waitTicking { (0 until list.childCount).any { "Welcome pack" in texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Welcome pack" in texts(it) }.performClick()
        // next(home) is the intent the tap started, and launch runs it to get the MenuActivity.
        val menu = launch(next(home)) as MenuActivity
        val pdf = shown<PDFViewFragment>(menu)
        // The viewer gets the address through its docUrl argument.
        assertEquals("${server.url()}files/welcome.pdf", pdf.requireArguments().getString("docUrl"))
    }
}

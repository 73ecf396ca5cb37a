package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.logWorkout.logCardio.LogCardioFragment
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.textView.TextViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LogCardioTest : AppTest() {
    @Test
    fun cardioLoggedFromTheCardioNotesReachesTheServer() {
        val home = logInAsClient()
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.Cardio))
        val notes = shown<TextViewFragment>(menu)
        assertEquals("Walk 8,000 steps a day.", notes.binding!!.contentTextView.text.toString())
        notes.binding!!.logCardioButton.performClick()

        val log = shown<LogCardioFragment>(menu).binding!!
        log.nameInputText.setText("Morning run")
        log.lissMinutesInputText.setText("30")
        log.submitButton.performClick()
        waitTicking { server.store.cardioLogs.isNotEmpty() }
        val saved = server.store.cardioLogs.single()
        assertEquals(listOf(Store.CLIENT_UUID, "Morning run", "1", "30"),
            listOf("user_uuid", "cardio_label", "cardio_type", "steady_time_minutes").map { saved.get(it).asString })

        waitTicking { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cardio saved successfully", alert.findViewById<TextView>(android.R.id.message).text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shown<TextViewFragment>(menu)
    }
}

/*
 * Exercises the login screen against the stub server. The launcher MainActivity leads to
 * LoginActivity, and logIn fills email and password, ticks the terms box and taps login. The tests
 * check where each role lands, and that a wrong password shows the server's error in a dialog
 * while the screen stays. They also check that an empty email is refused before any request, and
 * that forgot password opens a web page.
 */
package com.valterel.kahunas.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunasDraft.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun loginScreen(): LoginActivity {
        // setup() takes MainActivity through create, start and resume. With no saved session, what
        // it starts is the login screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return next(main, LoginActivity::class.java)
    }

    /**
     * Fills and submits the form through its binding, as a user would.
     */
    private fun logIn(login: LoginActivity, email: String, password: String) {
        val binding = login.loginBinding!!
        binding.emailTextField.setText(email)
        binding.passwordEditText.setText(password)
        // The terms box is ticked every time, so only email and password vary between tests.
        binding.termsCheckbox.isChecked = true
        binding.loginButton.performClick()
    }

    @Test
    fun clientLogsInToTheClientHome() {
        val login = loginScreen()
        logIn(login, Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD)
        // next(login) is the intent the login screen started, and its component names the home
        // activity.
        assertEquals(ClientHomeActivity::class.java.name, next(login).component?.className)
        // Exactly one login request reached the server.
        assertEquals(1, server.store.requestsTo("login").size)
    }

    @Test
    fun coachLogsInToTheCoachHome() {
        val login = loginScreen()
        logIn(login, Store.COACH_EMAIL, Store.COACH_PASSWORD)
        assertEquals(CoachActivity::class.java.name, next(login).component?.className)
    }

    @Test
    fun wrongPasswordIsRefusedAndStaysOnLogin() {
        val login = loginScreen()
        logIn(login, Store.CLIENT_EMAIL, "wrong")
        // First, the request has been sent.
        waitUntil { server.store.requestsTo("login").isNotEmpty() }
        // The button is enabled again once the answer has been handled. Wait for that before
        // looking for the dialog.
        waitUntil { login.loginBinding!!.loginButton.isEnabled }
        // Runs what is still queued on the main looper, such as showing the dialog.
        ShadowLooper.idleMainLooper()
        // A refused login does not close the login screen.
        assertFalse(login.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Invalid email or password", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun emptyEmailIsCaughtBeforeAnyRequest() {
        val login = loginScreen()
        logIn(login, "", Store.CLIENT_PASSWORD)
        // Runs queued main-thread work, so validation has finished and any request would have
        // started.
        ShadowLooper.idleMainLooper()
        assertNotNull(login.loginBinding!!.emailTextField.error)
        // No login request reached the server.
        assertTrue(server.store.requestsTo("login").isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun forgotPasswordShowsItsWordAndOpensTheResetPage() {
        val login = loginScreen()
        // findViewsWithText matches the shown text ignoring case, and single() fails if no view or
        // several views carry it.
        val reset = ArrayList<View>().also {
            login.window.decorView.findViewsWithText(it, "Forgot password?", View.FIND_VIEWS_WITH_TEXT)
        }.single()
        // A positive height shows the link was laid out at this phone size.
        assertTrue(reset.height > 0)
        reset.performClick()
        val page = next(login)
        // The reset page opens as a VIEW intent on a web address.
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://coaching.example/forgotpassword", page.dataString)
    }
}

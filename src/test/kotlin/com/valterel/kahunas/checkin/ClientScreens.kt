/*
 * Shared helpers, written as AppTest extensions, that the check-in and goal tests use to reach
 * screens and read them. logIn and clientHome drive the real launcher and login screens, and next,
 * from AppTest, follows the activity each one starts. screen, shown and found locate fragments,
 * while texts, answer and dialogMessage read and fill their views. Everything that waits goes
 * through waitTicking, which moves the main looper's clock on in 50 ms steps so posted and delayed
 * work runs between checks until the condition holds or the timeout passes.
 */
package com.valterel.kahunas.checkin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunasDraft.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** Logs in as the seeded client from the launcher; the client home it leads to. */
fun AppTest.clientHome(): ClientHomeActivity = clientHomeController().get()

/** As clientHome, keeping the controller that drives the activity. */
fun AppTest.clientHomeController(): ActivityController<ClientHomeActivity> {
    // a client who has been through the app tutorial (a first start shows it in place of the home)
    DataManager.shared.saveBoolean("isAppTutorialShown", true)
    // Builds the home from the intent the login screen started, so the home receives whatever
    // extras the login put on it.
    return Robolectric.buildActivity(ClientHomeActivity::class.java, next(logIn(Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD))).setup()
}

/** Starts the app at its launcher and logs in with [email] and [password]; the login screen, which goes on to the user's home. */
fun AppTest.logIn(email: String, password: String): LoginActivity {
    // MainActivity is the launcher; setup runs it to the resumed state, and the login screen it
    // starts is picked up by next.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val login = next(main, LoginActivity::class.java)
    login.loginBinding!!.apply {
        emailTextField.setText(email)
        passwordEditText.setText(password)
        termsCheckbox.isChecked = true
        loginButton.performClick()
    }
    return login
}

/** As waitUntil, also moving the main looper's clock on, so delayed jobs run. */
fun AppTest.waitTicking(timeoutMs: Long = 15000, done: () -> Boolean) = waitUntil(timeoutMs) {
    // Each check first advances the main looper's clock by 50 ms, so timers and delayed posts come
    // due as well as immediate ones.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done()
}

/** The screen the nav host [hostId] of [activity] shows now. */
fun screen(activity: Activity, hostId: Int = R.id.nav_host_fragment): Fragment? =
    ((activity as FragmentActivity).supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** The screen the nav host [hostId] of [activity] shows, once it is a [T] with its view made. */
inline fun <reified T : Fragment> AppTest.shown(activity: Activity, hostId: Int = R.id.nav_host_fragment): T {
    // Both conditions are needed: the nav host can already hold a T whose view is not yet created,
    // and callers read its binding right away.
    waitTicking { screen(activity, hostId) is T && screen(activity, hostId)?.view != null }
    return screen(activity, hostId) as T
}

/** Every fragment under [fm], children included. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The [type] anywhere in [activity]'s fragments (a page, a dialog), once its view is made. */
fun <T : Fragment> AppTest.found(activity: Activity, type: Class<T>): T {
    // Kept in a var because waitTicking's lambda can only return the boolean.
    var found: T? = null
    waitTicking {
        // Takes the first instance that has a view; an instance without one is skipped, not
        // returned.
        found = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance(type).firstOrNull { it.view != null }
        found != null
    }
    return found!!
}

/** The texts of the visible views under [view]. */
fun texts(view: View?): List<String> = when {
    // A view that is not VISIBLE adds nothing, and neither does anything under it, so text in a
    // hidden or gone layout never matches.
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // EditText and Button are TextViews, so typed values and button labels are included.
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The message of the last dialog shown. */
fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Types [value] into the form row labelled [label] of [list], as the user would (focus first). */
fun answer(list: RecyclerView, label: String, value: String) {
    // Searches only rows the recycler has laid out; first throws if none of them carries the
    // label.
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }
    // The row must hold its answer field under the id input_text; focusing it before setting the
    // text matches a user's order.
    row.findViewById<EditText>(R.id.input_text).apply { requestFocus(); setText(value) }
}

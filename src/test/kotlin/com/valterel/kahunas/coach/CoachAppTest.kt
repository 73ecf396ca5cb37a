/*
 * Base class for the coach-side tests. Its helpers log in as the coach, find fragments anywhere in
 * the nested fragment tree, find list rows by the text they draw, and answer dialogs and popups.
 * Each lookup waits until its target is drawn, so a test can tap through the screens one call
 * after another. texts is the common reader: row, the waits and the assertions all compare against
 * the strings it collects.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkin.logIn
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.plans.PlansFragment
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.coach.home.HomeFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.Store

/** Coach-side tests: the coach logs in from the launcher and lands on CoachActivity. */
abstract class CoachAppTest : AppTest() {
    fun logInAsCoach(): CoachActivity {
        // logIn is called with the store's coach credentials, and next returns the CoachActivity
        // that follows.
        return next(logIn(Store.COACH_EMAIL, Store.COACH_PASSWORD), CoachActivity::class.java)
    }

    /** Logs in as the coach and taps the seeded client in the clients list: the client's view. */
    fun openClient(): ClientViewActivity {
        val coach = logInAsCoach()
        val list = fragment(coach, HomeFragment::class.java).binding!!.clientsRecyclerView
        // The seeded client's row must be attached before row can find and tap it.
        waitUntil { "Alex Client" in texts(list) }
        row(list, "Alex Client").performClick()
        return next(coach, ClientViewActivity::class.java)
    }

    /** Taps the button [which] (DialogInterface.BUTTON_...) of the dialog shown last. */
    fun tapDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Idling the main looper runs the work the click posted before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    /** The shown fragment of type [T] (that [where] holds for) anywhere in [activity]'s fragment tree, waiting for it. */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>, where: (T) -> Boolean = { true }): T {
        // found is reassigned on each tick, so the last match is kept. It is non-null after the
        // wait, because the condition needs its view.
        var found: T? = null
        waitTicking { found = find(activity.supportFragmentManager, type, where); found?.view != null }
        return found!!
    }

    /** Plans tab, then the section row [title]. */
    fun openPlansSection(coach: CoachActivity, title: String) {
        // Selecting the bottom navigation item switches to the Plans tab.
        fragment(coach, CoachMainFragment::class.java).binding!!.navView.selectedItemId = R.id.plansFragment
        val sections = fragment(coach, PlansFragment::class.java).binding!!.sectionsRecycler
        waitTicking { title in texts(sections) }
        row(sections, title).performClick()
    }

    /** The row of [list] that shows the text [label]. */
    fun row(list: RecyclerView, label: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }

    /** Taps the row [label] of the CustomPopupMenu shown last. */
    fun pickPopup(label: String) {
        // The latest popup window comes from the shadow application, and its content view is taken
        // to be the menu's RecyclerView.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        waitTicking { label in texts(list) }
        row(list, label).performClick()
    }

    /**
     * Searches depth first, checking each fragment before its children, and returns the first
     * match or null. Fragments that are no longer added are skipped.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>, where: (T) -> Boolean): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && where(type.cast(f))) return type.cast(f)
            find(f.childFragmentManager, type, where)?.let { return it }
        }
        return null
    }

    /** The texts shown under [view], in order. */
    fun texts(view: View): List<String> = when {
        // INVISIBLE and GONE views both end here, together with everything under them.
        view.visibility != View.VISIBLE -> emptyList()
        // Children are read in index order, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // An EditText is a TextView, so text typed into fields is included as well. Blank texts
        // are left out.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

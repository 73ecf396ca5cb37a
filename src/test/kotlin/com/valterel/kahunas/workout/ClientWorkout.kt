package com.valterel.kahunas.workout

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.robolectric.Shadows.shadowOf
import com.valterel.kahunas.checkin.clientHome
import stubserver.Store
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** Logs in as the seeded client through the login screen and opens the client home it leads to. */
fun AppTest.logInAsClient(): ClientHomeActivity = clientHome()

/** The client home with its Workout tab chosen. */
fun AppTest.openWorkoutTab(): ClientHomeActivity {
    val home = logInAsClient()
    home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_workout_navigation
    return home
}

/** The screen the activity's main nav host shows now. */
fun Activity.screen(): Fragment? =
    ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** As waitUntil, also moving the main looper's clock on so that delayed jobs (screen transitions) run. */
fun AppTest.waitTicking(timeoutMs: Long = 15000, done: () -> Boolean) = waitUntil(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done()
}

/** Waits for the main nav host to show a [T] with its view made. */
inline fun <reified T : Fragment> AppTest.await(activity: Activity): T {
    waitTicking { activity.screen() is T && activity.screen()?.view != null }
    return activity.screen() as T
}

/** From the Workout tab, the assigned program's day opened for logging (its Log workout button). */
fun AppTest.openLogWorkout(): LogWorkoutActivity {
    val home = openWorkoutTab()
    val plan = await<ViewWorkoutPlanFragment>(home)
    waitTicking { texts(plan.view).contains("Barbell Squat") }
    plan.binding!!.logWorkoutBtn.performClick()
    val log = launch(next(home)) as LogWorkoutActivity
    waitTicking { texts(await<LogWorkoutFragmentNew>(log).view).contains("Push Up") }
    return log
}

/** Every view under [view] with the id [id]. */
@Suppress("UNCHECKED_CAST")
fun <T : View> all(view: View, id: Int): List<T> = when {
    view.id == id -> listOf(view as T)
    view is ViewGroup -> (0 until view.childCount).flatMap { all<T>(view.getChildAt(it), id) }
    else -> emptyList()
}

/** The texts of the visible views under [view]. */
fun texts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Clicks the list row that holds the text [text]. */
fun clickRow(root: View?, text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var row: View = find(root!!)!!
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
}

/** The client logged the program's day today: 60 kg x 8 on the squat. */
fun AppTest.logTodaysWorkout() {
    val today = LocalDate.now(ZoneOffset.UTC)
    val squat = JsonParser.parseString("""{"exercise_uuid":"exc-0001","exercise_name":"Barbell Squat","exercise_type":1,
        "logged_data":[{"weight":"60","reps":"8","is_logged":1}]}""")
    server.store.workoutLogs.add(JsonObject().apply {
        addProperty("logid", "501"); addProperty("user_uuid", Store.CLIENT_UUID)
        addProperty("workout_uuid", Store.WORKOUT_DAY_UUID); addProperty("workout_name", "Day 1 - Full Body")
        addProperty("plan_uuid", Store.PROGRAM_UUID); addProperty("total_time", "45")
        addProperty("log_date_utc", today.atStartOfDay(ZoneOffset.UTC).toEpochSecond()); addProperty("log_date", today.toString())
        add("exercise_list", JsonObject().apply { add("other", squat) })
    })
}

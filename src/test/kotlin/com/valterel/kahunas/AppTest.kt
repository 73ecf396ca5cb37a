/*
 * The base for the Robolectric tests. It starts the StubServer once per class and resets it before
 * each test. After each test it tears down the process-wide singletons the app built, so the next
 * test's application starts fresh. waitUntil and next step the main looper so that answers
 * delivered from background threads take effect, and launch builds whatever activity an intent
 * names.
 */
package com.valterel.kahunas

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import com.squareup.picasso.Picasso
import com.valterel.kahunas.supportingFiles.DataManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Base of the app's tests: the stand-in server runs, seeded, before KahunasApp starts. */
abstract class AppTest {

    /**
     * A getter, so each use returns StubServer.shared(), the one instance for the process.
     */
    val server: StubServer get() = StubServer.shared()

    @Before
    fun resetServer() {
        // Runs before every test, so each test starts from the server's reset state rather than
        // from what the previous test left.
        server.reset()
    }

    /** KahunasApp starts once a process on a device, but once a test here: its singletons go with the test. */
    @After
    fun stopApp() {
        // the app's last calls to the server answer on other threads and post to the main looper: let them land now, so that
        // Robolectric clears them with this test, not runs them in the next test's start, before its application is there
        Thread.sleep(200)
        // Stopping Koin lets the next test's application start it again without finding a running
        // context.
        stopKoin()
        // Clears Picasso's static singleton through reflection, so the next test builds a new
        // instance.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // DataManager.shared resolved its use cases from this test's Koin: the next test gets a new one
        val shared = DataManager::class.java.getDeclaredField("shared\$delegate").apply { isAccessible = true }.get(null)
        shared.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(shared, DataManager())
    }

    /** Runs the main looper until [done] holds: the app's calls to the server answer on other threads. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // done is checked before each step, so a condition that already holds returns at once.
            // Otherwise the test fails once timeoutMs has passed.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round runs the tasks posted to the main looper, then sleeps 10 ms so background
            // threads can post more.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The next activity that [from] starts, waiting for it. */
    fun next(from: Activity): Intent {
        var intent: Intent? = null
        // Each call takes the next recorded start off Robolectric's list, so two calls return two
        // different launches.
        waitUntil { intent = shadowOf(from.application).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The next activity that [from] starts, which must be a [type], launched and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = next(from)
        // Class names are compared here, so a different activity fails at this line rather than
        // when it is built.
        assertEquals(type.name, intent.component?.className)
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Launches and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Retrofit hands answers to the main thread, as on a device, when it sees Android's VM name
            System.setProperty("java.vm.name", "Dalvik")
            // The first call creates the shared server, once per test class.
            StubServer.shared()
        }
    }
}

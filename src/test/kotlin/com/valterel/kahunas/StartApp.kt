/*
 * Runs the app as a user would start it, as a single Robolectric test. It builds MainActivity and
 * launches whatever activity that starts. When an email property is set, it logs in through the
 * login form and launches the next screen. After giving the server's answers time to arrive, it
 * prints the screen's class and visible texts and draws its decor view into a PNG file. Native
 * graphics mode is what makes the drawing produce real pixels.
 */
package com.valterel.kahunas

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunasDraft.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): boots the app as a device would, from KahunasApp and the launcher,
 * with the stand-in server running; logs in when -Demail and -Dpassword are given. Prints what the
 * screen shows and saves a picture of it (-Dshot, default target/start.png). Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The launcher starts another activity itself; this builds and resumes that activity from
        // its intent.
        var screen: Activity = launch(next(main))
        val email = System.getProperty("email")
        // Logging in happens only when the first screen is LoginActivity and an email was given;
        // the password defaults to empty.
        if (screen is LoginActivity && email != null) {
            screen.loginBinding!!.emailTextField.setText(email)
            screen.loginBinding!!.passwordEditText.setText(System.getProperty("password", ""))
            screen.loginBinding!!.termsCheckbox.isChecked = true
            screen.loginBinding!!.loginButton.performClick()
            screen = launch(next(screen))
        }
        // the screen's first calls to the server answer on other threads
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val shot = File(System.getProperty("shot", "target/start.png"))
        // createBitmap rejects a width or height of zero, so an unmeasured root still gets a 1 by
        // 1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates missing parent folders, such as target, before writing.
        shot.parentFile?.mkdirs()
        // use closes the stream even if compress throws.
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${shot.absolutePath}")
    }

    /**
     * Walks the tree depth first. A hidden view drops its whole subtree, groups recurse into their
     * children, and only text views with non-blank text yield a line of the form "SimpleClassName:
     * text".
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf("${view.javaClass.simpleName}: ${view.text}")
        else -> emptyList()
    }
}

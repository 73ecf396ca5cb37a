/*
 * Picks the root screen from DataManager's stored user and starts it in a fresh task, so the back
 * stack is cleared and a calling activity is finished.
 */
package com.valterel.kahunas.supportingFiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.valterel.kahunas.base.KahunasConstants
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.login.LoginActivity

/**
 * Routes to the root screen of the current state: the login screen with no stored user, else the
 * client or the coach home by the stored user's type.
 */
class KIOSceneDelegate {

    fun setCurrentActivityFrom(context: Context) {
        open(context, Intent(context, rootActivity()))
    }

    /** First login with this e-mail on the device: the home screen is told it opens for the first time. */
    fun tryOpenClientActivityFirstTime(context: Context) {
        val intent = Intent(context, rootActivity())
        // The flag travels in a bundle under ARGUMENT_KEY. The destination still comes from
        // rootActivity, so it can also be the login or the coach screen.
        intent.putExtra(KahunasConstants.ARGUMENT_KEY, bundleOf(KahunasConstants.IS_FIRST_OPEN_FOR_CURRENT_USER to true))
        open(context, intent)
    }

    private fun rootActivity(): Class<out Activity> {
        val user = DataManager.shared.currentUser ?: return LoginActivity::class.java
        return if (user.isClient()) ClientHomeActivity::class.java else CoachActivity::class.java
    }

    private fun open(context: Context, intent: Intent) {
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK removes every screen
        // beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }

    companion object {
        /**
         * Lets Java call KIOSceneDelegate.getShared() without going through Companion.
         */
        @JvmStatic
        val shared = KIOSceneDelegate()
    }
}

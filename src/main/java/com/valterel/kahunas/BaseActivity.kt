/*
 * Each start fires three requests, for module versions, feature flags and coach settings, and then
 * sends every back press to backAction. Delayed jobs are posted on a main-thread handler and also
 * kept in a list, so onStop can cancel all that are still pending and removeRunnable can drop a
 * single one. A push payload in the launch intent becomes such a job, run one second later.
 */
package com.valterel.kahunas

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.valterel.kahunas.base.KahunasConstants
import com.valterel.kahunas.base.KahunasRunnable
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.remoteMessages.KIONotification
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew

/**
 * Base of the activities that host the top navigation graph (coach, legacy client, client view):
 * config calls at start, push extras, delayed transition jobs and the back action that drops the
 * cache of the screen being left.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * A subclass must assign this before askForNotificationPermissions is called; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var requestLauncher: ActivityResultLauncher<String>

    /**
     * The handler is bound to the main looper, so every delayed job runs on the UI thread.
     */
    private val delayedTaskHandler = Handler(Looper.getMainLooper())
    private val runnable: ArrayList<KahunasRunnable> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callApiVersion()
        callAppFeatureFlagging()
        makeConfigCall()
        // The callback is tied to this activity's lifecycle and created enabled, so the system
        // back action never runs on its own; backAction decides whether to pop or finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backAction()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        KIOThemeManager.shared.setAppTheme()
    }

    override fun onStop() {
        super.onStop()
        // Every pending job is cancelled and the list emptied, so a transition scheduled before
        // the activity stopped never fires later.
        for (job in runnable) delayedTaskHandler.removeCallbacks(job)
        runnable.clear()
    }

    /** Leaves the current screen of the top graph, clearing what that screen cached; finishes at the start. */
    fun backAction() {
        val navController = topNavController()
        when (navController.currentDestination?.id) {
            R.id.logWorkoutFragmentNew -> BaseActivityBackActionClosure4x1.invoke()
            R.id.logWorkoutFragment -> BaseActivityBackActionClosure7x1.invoke()
            R.id.fillCheckInFragment -> BaseActivityBackActionClosure10x1.invoke()
            R.id.fillDailyCheckInFragment -> BaseActivityBackActionClosure13x1.invoke()
        }
        // When the top graph has nothing left to pop, the activity finishes instead.
        if (!navController.popBackStack()) finish()
    }

    /** A push that opened the activity runs its action once the first screen is shown. */
    fun handleIntentExtras(intent: Intent?) {
        val push = intent?.getStringExtra("push_notification") ?: return
        // Gson returns null for empty input, which ends here; malformed JSON throws.
        val notification = Gson().fromJson(push, KIONotification::class.java) ?: return
        // The job goes through runDelayedJobOfTransition, so onStop cancels it if the activity
        // stops within the second.
        runDelayedJobOfTransition(1000, BaseActivityHandleIntentExtrasClosure(notification, this))
    }

    /** Reopens a workout that was being logged when the app was left. */
    fun checkScreenCache() {
        // Any non-empty saved value for the current-workout key reopens LogWorkoutActivity.
        if (!DataManager.shared.getSavedString(LogWorkoutViewModelNew.currentWorkoutDayKey).isNullOrEmpty()) {
            startActivity(Intent(this, LogWorkoutActivity::class.java))
        }
    }

    fun isPermissionGranted(): Boolean? =
        ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun askForNotificationPermissions() {
        requestLauncher.launch(POST_NOTIFICATIONS)
    }

    fun runDelayedJobOfTransition(
        delayInMilliSec: Long = KahunasConstants.SCREEN_TRSANSITION_MILI_SEC,
        theJob: () -> Unit
    ) {
        val job = KahunasRunnable()
        job.jobCallBack = theJob
        job.removeJob = BaseActivityRunDelayedJobOfTransitionClosure(this)
        runnable.add(job)
        delayedTaskHandler.postDelayed(job, delayInMilliSec)
    }

    internal fun removeRunnable(job: KahunasRunnable) {
        delayedTaskHandler.removeCallbacks(job)
        runnable.remove(job)
    }

    private fun callApiVersion() {
        ApiClient.appModules(BaseActivityCallApiVersionClosure())
    }

    private fun callAppFeatureFlagging() {
        ApiClient.appFeatureFlagging(BaseActivityCallAppFeatureFlaggingClosure())
    }

    private fun makeConfigCall() {
        // Coach settings are requested only when a coach id is known.
        KIOThemeManager.shared.coachId?.let { coachId ->
            ApiClient.coachSettings(coachId, null)
        }
        BaseActivityMakeConfigCallClosure.invoke()
    }
}

/*
 * An abstract base activity that inflates the subclass's view binding, applies the app theme on
 * every resume, and on create requests feature flags and initializes Gleap. Failures arrive as
 * ErrorEntity values and are routed to a forced update, a logout, or an alert dialog with a
 * support button. Delayed UI jobs are posted to a main-looper handler and tracked in a list so
 * onStop can cancel every pending one. Intent extras carrying a push notification or a nav_action
 * bundle turn into a delayed notification job or a navigation call. onCreate must finish assigning
 * binding and creating the handler before onViewInflated runs, since both are lateinit.
 */
package com.valterel.kahunas.base.common.base

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasConstants
import com.valterel.kahunas.base.KahunasRunnable
import com.valterel.kahunas.base.common.dialog.DialogSheet
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.valterel.kahunas.base.snackbar.SnackBarData
import com.valterel.kahunas.base.snackbar.SnackbarUtils
import com.valterel.kahunas.data.gleap.GleapHelper
import com.valterel.kahunas.remoteMessages.KIONotification
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.FeatureFlagging
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import com.google.gson.Gson

import io.getstream.chat.android.client.ChatClient
import io.gleap.Gleap

import org.koin.android.ext.android.inject

/**
 * Subclasses pass a factory such as a generated binding's inflate function, and onCreate calls it
 * exactly once.
 */
abstract class BaseActivity<Binding : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> Binding,
) : AppCompatActivity() {
    /**
     * A new sheet replaces this reference on each showQuitDialog call.
     */
    private var quitDialog: DialogSheet? = null
    private val sharedPrefsUtil: SharedPrefsUtil by inject()
    var defaultTheme: String? = "System"
    /**
     * 5 * 60 * 1000 = 300,000 milliseconds, which is five minutes.
     */
    val DISCONNECT_TIMEOUT = 5 * 60 * 1000L

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on create, so a theme change made while this screen was
        // in the background is applied on return.
        KIOThemeManager.shared.setAppTheme()
    }

    private fun stopAndKIll() {
        Handler(Looper.getMainLooper()).postDelayed({
          kotlin.system.exitProcess(0)
        }, KahunasConstants.SCREEN_TRSANSITION_MILI_SEC)
    }

    fun isDevMode(): Boolean {
        // A missing setting counts as 0 and so reads as off, and any nonzero value means developer
        // options are enabled.
        return (Settings.Secure.getInt(this.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callAppFeatureFlagging()
        initGleap()
        // binding must be set before setContentView and onViewInflated; reading it earlier, for
        // example from showSnackbar, throws UninitializedPropertyAccessException.
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        // The handler is created before onViewInflated so subclasses can schedule delayed jobs
        // from there.
        setupDelayedTransition()
        onViewInflated()
    }

    private fun callAppFeatureFlagging(){
        ApiClient.appFeatureFlagging(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A null response or null data leaves every DataManager flag at its previous
                // value.
                response?.data?.let {
                    val apiResponse = Gson().fromJson(it, FeatureFlagging::class.java)
                    apiResponse?.feature_flags?.let {
                        // True only when the flag is present and explicitly disabled; for example,
                        // a missing flag gives null == false, which is false, so the new nutrition
                        // API stays in use.
                        DataManager.useOldAPINutrition =
                            it.enable_new_nutrition?.enabled == false
                        // The remaining three flags fall back to false when the flag or its
                        // enabled field is absent.
                        DataManager.useNewChat =
                            (it.enable_getstream_chat?.enabled ?: false)
                        DataManager.enableGroupChat = (it.enable_group_chat?.enabled ?: false)
                        DataManager.enableCheckInReply = (it.enable_reply_message?.enabled ?: false)
                    }

                }

            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure only the chat flag is reset, through DataManager.shared rather than
                // the property used above, and the other flags keep their earlier values.
                DataManager.shared.updateUseNewChat(false)
            }
        })
    }

    private fun initGleap(){
        Gleap.initialize("YOUR_GLEAP_API_KEY", application)
        GleapHelper.updateGleapActivationMethod()
    }

    protected abstract fun onViewInflated()

    /**
     * Assigned in onCreate before onViewInflated, and available to subclasses from that point on.
     */
    protected lateinit var binding: Binding

    protected fun showSnackbar(snackBarData: SnackBarData) {
        // A messageType of -1 suppresses the snackbar; the helpers below use 1 for errors and 0
        // for success.
        if(snackBarData.messageType!=-1)
        SnackbarUtils.showSnackbar(binding.root, snackBarData, this)
    }

    protected fun showErrorSnackbar(errorMsg: String) {
        showSnackbar(SnackBarData(errorMsg, 1))
    }

    protected fun showSuccessSnackbar(errorMsg: String) {
        showSnackbar(SnackBarData(errorMsg, 0))
    }
    open fun showMessage(
        messageBody: String
    ) {
        Toast.makeText(this, messageBody, Toast.LENGTH_SHORT).show()
    }

    /**
     * handleErrorWithActions first handles update, logout, server-down and auth errors, and only
     * the remaining errors reach the when below; a null error matches no branch and ends in the
     * else message.
     */
    open fun handleFailure(
        error: ErrorEntity?,
        overrideAlertDialogCallBack: (() -> Unit)? = null
    ) {

        handleErrorWithActions(error) {
            when (error) {
                is ErrorEntity.SocketTimedOutException -> {
                    showAlert(getString(R.string.socket_timeout_message))
                }

                is ErrorEntity.InternalServerError -> {
                    // InternalServerError and BadRequest show the same bad-request text.
                    showErrorAlertWithSupport(getString(R.string.failure_bad_request))

                }
                is ErrorEntity.BadRequest -> {
                    showErrorAlertWithSupport(getString(R.string.failure_bad_request))

                }
                is ErrorEntity.NotFound -> {
                    showErrorAlertWithSupport(getString(R.string.failure_not_found))

                }
                is ErrorEntity.AndroidError -> {
                    showErrorAlertWithSupport(getString(R.string.failure_android_error))

                }
                is ErrorEntity.ApiRateLimitExceeded -> {
                    showErrorAlertWithSupport(getString(R.string.something_went_wrong))

                }
                is ErrorEntity.IllegalStateException -> {
                    showErrorAlertWithSupport(getString(R.string.something_went_wrong))

                }
                is ErrorEntity.UnSupportedMediaType -> {
                    showErrorAlertWithSupport(getString(R.string.failure_unsupportedmedia))

                }
                is ErrorEntity.MalFormedJson -> {
                    showErrorAlertWithSupport(getString(R.string.failure_malformedJson))

                }
                is ErrorEntity.JsonSyntaxException -> {
                    showErrorAlertWithSupport(getString(R.string.failure_malformedJson))

                }
                is ErrorEntity.Unknown -> {
                    showErrorAlertWithSupport(getString(R.string.something_went_wrong))

                }
                is ErrorEntity.Forbidden -> {
                    showErrorAlertWithSupport(getString(R.string.something_went_wrong))

                }
                is ErrorEntity.ServerError -> {
                    // Only this branch shows the server's own error text, and only here can the
                    // caller replace the alert with its own callback.
                    if (overrideAlertDialogCallBack == null)
                        showErrorAlertWithSupport(error.error)
                    else overrideAlertDialogCallBack.invoke()
                }
                is ErrorEntity.UniqueConstraintError -> {
                    showErrorAlertWithSupport(
                        getString(R.string.failure_unique_constraint)
                    )
                }
                is ErrorEntity.NetworkConnection -> {
                    showErrorAlertWithSupport(getString(R.string.failure_network_connection))

                }
                else -> {
                    // Catches null and any ErrorEntity subtype not listed above.
                    showErrorAlertWithSupport(getString(R.string.something_went_wrong))

                }
            }
        }
    }

    /**
     * Checks run in this order; when handleOtherError is null, errors that match none of the
     * checks are silently ignored.
     */
    private fun handleErrorWithActions(it: ErrorEntity?, handleOtherError: (() -> Unit)? = null) {
        if (it is ErrorEntity.AppUpdateRequired) {
            KIOUpdareManager.shared.forceToUpdate(this)
        } else if (it is ErrorEntity.Logout) {
            logoutAndMoveToLogin()
        } else if (it is ErrorEntity.ServerIsDown) {
            showErrorAlertWithSupport(it.message)
        } else if (it is ErrorEntity.AuthError) {
            logoutAndMoveToLogin()
        } else handleOtherError?.invoke()
    }

    private fun logoutAndMoveToLogin() {


        if (DataManager.useNewChat) {
            // The disconnect call is enqueued without a callback, so its result is not observed
            // before logout continues.
            ChatClient.instance().disconnect(true).enqueue()
        }
        // Local logout happens before the scene delegate is handed this activity to choose the
        // next screen.
        DataManager.shared.logoutUser()
        KIOSceneDelegate.shared.setCurrentActivityFrom(this)
    }


    /**
     * Every caller in this class uses the default, so the contact-support button is always added
     * here.
     */
    private fun showErrorAlertWithSupport(message: String, enableSupport: Boolean = true) {
        val builder = AlertDialog.Builder(this)
        //set the title for the alert dialog
        builder.setTitle(KIOThemeManager.shared.appTitle)
        //set the message for the alert dialog
        builder.setMessage(message)

        if (enableSupport)
            builder.setPositiveButton(
                getString(R.string.contact_support)
            ) { _, _ -> Gleap.getInstance().open() }

        // The empty listener lets the OK button simply dismiss the dialog.
        builder.setNegativeButton(
            getString(R.string.ok_title)
        ) { _, _ -> }
        builder.setCancelable(true)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }




    protected fun showQuitDialog() {
        // Each call builds a fresh sheet and overwrites quitDialog.
        quitDialog = DialogSheet(this)
        quitDialog?.let {
            it.setTitle(getString(R.string.confirm_exit))
            it.setMessage(getString(R.string.sure_to_quit))
            it.setButtonsColor(ContextCompat.getColor(this, R.color.newColorPrimary))
            it.setPositiveButton(
                R.string.yes,
                object :
                    DialogSheet.OnPositiveClickListener {
                    override fun onClick(view: View?) {
                        // Closes only this activity, not the whole task.
                        finish()
                    }

                })
            // Set the no button
            it.setNegativeButton(
                R.string.no,
                BaseActivityShowQuitDialogClosure1x2(it)
            )
            it.show()
        }

    }


    // delay transition
    private lateinit var delayedTaskHandler: Handler
    /**
     * Holds every job still pending on delayedTaskHandler so that onStop can cancel them all.
     */
    private val runnable: ArrayList<KahunasRunnable> = arrayListOf()


    override fun onStop() {
        super.onStop()
        // Pending jobs are dropped rather than deferred, so a job that has not run by the time the
        // activity stops never runs.
        removeCallBack()
    }

    private fun setupDelayedTransition() {
        delayedTaskHandler = Handler(Looper.getMainLooper())
    }

    internal fun removeRunnable(job: KahunasRunnable) {
        removeCallBack(job)
    }

    fun runDelayedJobOfTransition(
        delayInMilliSec: Long = KahunasConstants.SCREEN_TRSANSITION_MILI_SEC,
        theJob: () -> Unit
    ) {
        // last() refers to the job just added because all of these calls happen on the main thread
        // with nothing appended in between; the default delay is SCREEN_TRSANSITION_MILI_SEC.
        runnable.add(KahunasRunnable())
        runnable.last().jobCallBack = theJob
        runnable.last().removeJob = BaseActivityRunDelayedJobOfTransitionClosure(this)
        delayedTaskHandler.postDelayed(runnable.last(), delayInMilliSec)
    }

    private fun removeCallBack(job: KahunasRunnable) {
        // Before onCreate has created the handler this does nothing, leaving the list untouched as
        // well.
        if (::delayedTaskHandler.isInitialized) {
            delayedTaskHandler.removeCallbacks(job)
            runnable.remove(job)
        }
    }

    private fun removeCallBack() {
        if (::delayedTaskHandler.isInitialized) {
            for (run in runnable) {
                delayedTaskHandler.removeCallbacks(run)
            }
            // The list is cleared after the loop instead of removing entries inside it, which
            // avoids a ConcurrentModificationException.
            runnable.clear()

        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Covers intents delivered to an already running instance; the method is public so other
        // intents can be passed to it too.
        handleIntentExtrasReceived(intent)
    }

    fun handleIntentExtrasReceived(
        intent: Intent?,
        overrideCallBack: ((controller: String?, action: Bundle?) -> Unit)? = null
    ) {
        // Any exception, including malformed notification JSON or a failed navigation, is printed
        // and swallowed so it cannot crash the activity.
        try {
            if (intent != null) {
                if (intent.hasExtra("push_notification")) {

                    // Gson returns null when the extra's string is null, and that null is passed
                    // on to the delayed job.
                    val notification = Gson().fromJson(
                        intent.getStringExtra("push_notification"),
                        KIONotification::class.java
                    )
                    // Uses a fixed 1000 ms delay instead of the default, and the job is cancelled
                    // if the activity stops first.
                    runDelayedJobOfTransition(1000,
                        BaseActivityHandleIntentExtrasReceivedClosure(
                            notification,
                            this
                        )
                    )
                }
            }

            if (intent != null) {
                if (intent.hasExtra("nav_action")) {
                    val navAction = intent.getBundleExtra("nav_action")
                    navAction?.let {
                        // getInt returns 0 when the key is absent, and 0 means no navigation, so a
                        // bundle without an id is ignored.
                        val id = it.getInt("id")
                        val model = it.getString("model")
                        val channelCId = it.getString("cid")
                        val channelMessageId = it.getString("uuid")
                        val backOnly = it.getBoolean("back_only", false)
                       // The model string is passed under the key "user", while cid and uuid keep
                       // their names; missing values go into the bundle as nulls.
                       if (id!=0) topNavController().navigateTo(
                           id,
                           bundleOf("user" to model, "cid" to channelCId, "uuid" to channelMessageId)
                       )
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Provides a base bottom sheet that inflates a view binding when it is created and turns
 * ErrorEntity failures into app actions or alert dialogs. handleFailure first passes the error to
 * handleErrorWithActions. That method handles session, update and server-down cases itself and
 * calls back into handleFailure's message mapping for every other error. Every message path ends
 * in showErrorAlertWithSupport. Logout clears chat and user state before the current activity is
 * set from the host activity.
 */
package com.valterel.kahunas.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.getstream.chat.android.client.ChatClient
import io.gleap.Gleap
import org.koin.core.component.KoinComponent

/**
 * The host activity is used for inflation, string lookup, alerts, forced updates and scene
 * switching.
 */
abstract class BaseBottomSheetDialog<viewBinding : ViewBinding>(
    private val context: AppCompatActivity,
    private val inflate: (LayoutInflater) -> viewBinding
) : BottomSheetDialog(context), KoinComponent {
    /**
     * This is set only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException. Subclasses may replace it through the protected
     * setter.
     */
    lateinit var binding: viewBinding
        protected set

    // ==============================
    // Life Cycle
    // ==============================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    /**
     * overrideAlertDialogCallBack is used only for ErrorEntity.ServerError. For every other type,
     * this method ignores it.
     */
    open fun handleFailure(error: ErrorEntity, overrideAlertDialogCallBack: (() -> Unit)? = null) {
        // This lambda runs only for errors that handleErrorWithActions sends to its else branch.
        // AppUpdateRequired, Logout, ServerIsDown and AuthError never reach the when below.
        handleErrorWithActions(error) {
            when {
                error is ErrorEntity.InternalServerError || error is ErrorEntity.BadRequest -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_bad_request))
                }

                error is ErrorEntity.NotFound -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_not_found))
                }

                error is ErrorEntity.AndroidError -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_android_error))
                }

                error is ErrorEntity.UnSupportedMediaType -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_unsupportedmedia))
                }

                error is ErrorEntity.MalFormedJson -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_malformedJson))
                }

                // JsonSyntaxException and MalFormedJson show the same message.
                error is ErrorEntity.JsonSyntaxException -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_malformedJson))
                }

                error is ErrorEntity.UniqueConstraintError -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_unique_constraint))
                }

                error is ErrorEntity.NetworkConnection -> {
                    showErrorAlertWithSupport(context.getString(R.string.failure_network_connection))
                }

                // These four types share the generic message that the else branch also uses.
                error is ErrorEntity.Unknown || error is ErrorEntity.ApiRateLimitExceeded ||
                error is ErrorEntity.IllegalStateException || error is ErrorEntity.Forbidden -> {
                    showErrorAlertWithSupport(context.getString(R.string.something_went_wrong))
                }

                error is ErrorEntity.SocketTimedOutException -> {
                    showErrorAlertWithSupport(context.getString(R.string.socket_timeout_message))
                }

                error is ErrorEntity.ServerError -> {
                    // When a callback is given, it replaces the alert and the server message is
                    // never shown. Because the callback returns Unit, which is not null, run
                    // executes only when the callback itself is null.
                    overrideAlertDialogCallBack?.let { it() }
                        ?: run {
                        showErrorAlertWithSupport(error.error)
                    }
                }

                else -> showErrorAlertWithSupport(context.getString(R.string.something_went_wrong))
            }
        }
    }

    // ==============================
    // Error handling functions
    // ==============================
    private fun showErrorAlertWithSupport(
        message: String,
        enableSupport: Boolean = true
    ) {
        // Every call in this class leaves enableSupport at its default of true, so each alert
        // offers the contact-support button.
        val alertBuilder = AlertDialog.Builder(context).apply {
            setTitle(KIOThemeManager.shared.appTitle)
            setMessage(message)
            if (enableSupport) {
                setPositiveButton(context.getString(R.string.contact_support)) { _, _ ->
                    Gleap.getInstance().open()
                }
            }
            // The OK button only dismisses the dialog. setCancelable also lets the user close it
            // with back or an outside tap.
            setNegativeButton(context.getString(R.string.ok_title)) { _, _ ->
            }
            setCancelable(true)
        }
        alertBuilder.create().show()
    }

    private fun handleErrorWithActions(
        error: ErrorEntity,
        handleOtherError: (() -> Unit)? = null
    ) {
        // Session and update errors are handled here and never show a message dialog. Only
        // unmatched types fall through to handleOtherError.
        when (error) {
            is ErrorEntity.AppUpdateRequired -> {
                // Force to update
                KIOUpdareManager.shared.forceToUpdate(context)
            }

            is ErrorEntity.Logout -> {
                // Logout and move to login
                logoutAndMoveToLogin()
            }

            is ErrorEntity.ServerIsDown -> {
                // ServerIsDown uses the error's own message rather than a string resource.
                showErrorAlertWithSupport(error.message)
            }

            is ErrorEntity.AuthError -> {
                // Logout and move to login
                logoutAndMoveToLogin()
            }

            else -> {
                // If handleOtherError is null, unmatched errors are dropped silently.
                handleOtherError?.let { it() }
            }
        }
    }

    // ==============================
    // Logout And Move To Login
    // ==============================
    private fun logoutAndMoveToLogin() {
        // The chat client is disconnected only when DataManager.useNewChat is set. Otherwise chat
        // is left untouched.
        if (DataManager.useNewChat) {
            ChatClient.instance().disconnect(true).enqueue()
        }
        DataManager.shared.logoutUser()
        // This runs after logoutUser, so the scene delegate acts on the state left by logout.
        KIOSceneDelegate.shared.setCurrentActivityFrom(context)
    }
}

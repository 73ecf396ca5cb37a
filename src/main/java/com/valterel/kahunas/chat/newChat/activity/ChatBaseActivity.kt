/*
 * Provides a base activity that inflates its view binding with the constructor-supplied function
 * and connects the current user to the chat service. A connection attempt first requests a JWT
 * through ApiClient, then passes that token with a User built from the KIOUser to
 * ChatClient.connectUser. On success the token and last-active value are stored via ChatHelper and
 * the caller's callback runs. Each failure ends in a snackbar whose retry action restarts the
 * attempt with DataManager's current user. While a request is in progress, showProgress shows a
 * non-cancelable dialog and blocks touches on the window.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasProgressDialog
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.data.ChatInitializer
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.android.material.snackbar.Snackbar
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result

abstract class ChatBaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
) : AppCompatActivity(), ChatInitializer {
    /**
     * Assigned in onCreate, so before that the binding is null and showSnackBar shows nothing.
     */
    private var _binding: VB? = null
    val binding get() = _binding

    /**
     * One dialog instance is reused for every show and hide cycle.
     */
    private var progressDialog = KahunasProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = inflate.invoke(layoutInflater)
        setContentView(binding?.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything the framework and fragments wrote, so a
        // recreated activity receives an empty bundle.
        outState.clear()
    }

    override fun initChatConnection(
        currentUser: KIOUser?,
        chatConnectionResult: () -> Unit,
    ) {
        currentUser?.let { _currentUser ->
            showProgress(true)
            // Missing uuid, name or profile values become empty strings.
            val user = User(
                id = _currentUser.uuid ?: "",
                name = _currentUser.userNameForChat ?: "",
                image = _currentUser.profile ?: "",
            )
            ApiClient.getJwtToken(object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    response?.let {
                        // A response without a token ends the attempt with the same retry prompt
                        // as a failed request.
                        it.token?.let { token ->
                            ChatClient.instance().connectUser(user, token).enqueue { result ->
                                if (result is Result.Success) {
                                    // The token is saved only after connectUser succeeds, and the
                                    // last-active value comes from the user in the connection
                                    // result.
                                    showProgress(false)
                                    ChatHelper.saveJwtToken(token)
                                    ChatHelper.saveUserLastActiveMonth(result.getOrNull()?.user?.lastActive)
                                    chatConnectionResult()
                                } else {
                                    // A rejected connection removes any stored token before
                                    // offering the retry.
                                    ChatHelper.removeJwtToken()
                                    showProgress(false)
                                    showSnackBar(R.string.chat_invalid_user_data, resources.getString(R.string.retry)) {
                                        // Retry reads DataManager.shared.currentUser rather than
                                        // the user first passed in, so a user that has changed in
                                        // the meantime is used.
                                        initChatConnection(DataManager.shared.currentUser, chatConnectionResult)
                                    }
                                }
                            }
                        }
                    } ?: run {
                        showProgress(false)
                        showSnackBar(R.string.chat_invalid_user_data, resources.getString(R.string.retry)) {
                            initChatConnection(DataManager.shared.currentUser, chatConnectionResult)
                        }
                    }
                }

                override fun onFailure(
                    code: Int?,
                    message: String?,
                    response: ApiResponse?,
                ) {
                    ChatHelper.removeJwtToken()
                    showProgress(false)
                    showSnackBar(R.string.chat_invalid_user_data, resources.getString(R.string.retry)) {
                        initChatConnection(DataManager.shared.currentUser, chatConnectionResult)
                    }
                }
            })
        } ?: run {
            // With no user, no progress dialog was shown, so only the retry prompt appears.
            showSnackBar(R.string.chat_invalid_user_data, resources.getString(R.string.retry)) {
                initChatConnection(DataManager.shared.currentUser, chatConnectionResult)
            }
        }
    }

    fun showProgress(
        showProgress: Boolean,
        progressDialogMessage: String = getString(R.string.please_wait),
    ) {
        progressDialog.setCancelable(false)
        if (showProgress) {
            // The dialog is shown unless it is both visible and added. For example, a dialog that
            // is added but not yet visible is shown again.
            if (!progressDialog.isVisible || !progressDialog.isAdded) {
                progressDialog.show(supportFragmentManager, "progressDialog")
                progressDialog.setMessage(progressDialogMessage)
            }
        } else {
            try {
                // Exceptions here are printed and swallowed, so the touch flag below is still
                // cleared.
                progressDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (showProgress) {
            // FLAG_NOT_TOUCHABLE makes the window ignore all touches until showProgress(false)
            // clears it.
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Dismisses only a visible dialog but clears the touch-blocking flag in every case.
     */
    private fun hideProgressDialog() {
        if (progressDialog.isVisible) {
            progressDialog.dismiss()
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showSnackBar(
        resId: Int,
        actionText: String,
        action: (Snackbar) -> Unit,
    ) {
        binding?.root?.let { view ->
            val snackBar = Snackbar.make(view, getString(resId), Snackbar.LENGTH_SHORT)
            // The action receives the snackbar itself, so a caller can act on it from within the
            // action.
            snackBar.setAction(actionText) {
                action.invoke(snackBar)
            }
            snackBar.show()
        }
    }
}

/*
 * Wires the profile screen's back, logout and support buttons, then loads the profile as soon as
 * the object is built. The view model refreshes the profile, and on success the presenter fills in
 * the user details and then the settings. Logout first asks for confirmation. Outside debuggable
 * builds it then calls the server, deletes draft messages and signs out of Google if an account is
 * cached, before moving to the login screen.
 */
package com.valterel.kahunas.profile

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.handleErrorWithActions
import com.valterel.kahunas.supportingFiles.Extensions.logoutAndMoveToLogin
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import io.gleap.Gleap

class ProfileProvider(var controller: ProfileFragment, var viewModel: ProfileViewModel) {

    /**
     * Built from the same fragment; because it is nullable, every call through it uses safe calls
     * and is skipped if it is null.
     */
    internal var presenter: ProfilePresenter? = ProfilePresenter(controller)

    init {
        initTargets()
        loadData()
    }

    private fun initTargets() {
        // Each binding access is null-safe, so if the binding is not yet available the buttons
        // simply get no handlers.
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        controller.binding?.logoutButton?.setOnClickListener {
            askLogout()
        }

        controller.binding?.supportButton?.setOnClickListener{
          Gleap.getInstance().open();
        }
    }

    private fun loadData() {
        viewModel.updateProfile {
            // A failure goes to the activity's error handler, and success refreshes the details
            // and then the settings; the third handler does nothing here.
            it.either({
                controller.requireActivity().handleErrorWithActions(it)
            }, {
                presenter?.details?.setUser()
                presenter?.settings?.setData()
            },{

            })
        }
    }

    private fun askLogout() {
        // If no activity can be resolved from the context, no dialog is shown.
        val activity = controller.context?.let { Extensions.getActivity(it) } ?: return
        val title = controller.context?.getString(R.string.logout);
        val descriptionText = controller.context?.getString(R.string.are_you_sure_you_want_to_logout);
        val positive = controller.context?.getString(R.string.logout);
        val onPositive = DialogInterface.OnClickListener { dialog, _ ->
            when (val act = controller.activity) {
                is Activity -> {
                    // Debuggable builds log out locally without calling the server
                    if (!DataManager.isDebuggable()) {
                        viewModel.logout {
                            it.either({
                                controller.showProgress(false)
                                Toast.makeText(
                                    controller.context,"Logout Failed",Toast.LENGTH_LONG
                                ).show()
                            }, {
                                controller.showProgress(false)

                                //Delete Draft Messages
                                viewModel.deleteUserDraftMessageTable()
                                //to clear google account
                                var mGoogleSignInClient: Task<Void>? = null
                                // Only a cached Google account triggers a sign-out, and then
                                // logOut waits for that sign-out to succeed.
                                if (GoogleSignIn.getLastSignedInAccount(act) != null) {
                                    mGoogleSignInClient = GoogleSignIn.getClient(
                                        act,
                                        GoogleSignInOptions.DEFAULT_SIGN_IN
                                    )
                                        .signOut()
                                        .addOnSuccessListener {
                                            logOut(dialog, act)
                                        }
                                }
                                // With no cached account the task stays null, so logout goes ahead
                                // at once.
                                if (mGoogleSignInClient == null)
                                    logOut(dialog, act)
                            },{
                                // This handler shows the progress indicator with the logging-out
                                // label, while the other two hide it.
                                controller.showProgress(true,controller.getString(R.string.logging_out))
                            })
                        }
                    } else {
                        logOut(dialog, act)
                    }
                }
            }
        }

        val cancel = controller.context?.getString(R.string.cancel);
        val onCancel = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        activity.showAlert(title, descriptionText, null, null, cancel, onCancel, positive, onPositive)
    }

    /**
     * Moves to the login screen first, then closes the confirmation dialog.
     */
    internal fun logOut(dialog: DialogInterface, activity: Activity){
        logoutAndMoveToLogin(activity)
        dialog.dismiss()
    }
}

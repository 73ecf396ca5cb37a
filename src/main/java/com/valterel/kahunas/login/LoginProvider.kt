/*
 * Drives the login screen: it wires the presenter's buttons to a password login, a fingerprint
 * login or, in dev mode, a login by UUID. All paths end in login(), which sends a LoginParams
 * through LoginUseCase inside the activity's lifecycle scope and hands each emitted result to
 * loginFlowCollector. The checkAppAccess overloads accept either a KIOUser or a raw JsonObject and
 * decide whether the signed-in user may use this app. Allowed users go to finishSignIn, which
 * stores the credentials and picks the first-run or normal exit. The stored credentials are what a
 * later fingerprint login reads back by email.
 */
package com.valterel.kahunas.login

import android.util.Log
import androidx.lifecycle.coroutineScope
import com.valterel.kahunas.R
import com.valterel.kahunas.data.business.LoginUseCase
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import com.valterel.kahunas.dtos.login.LoginParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ra.fingerprint_auth.FingerprintCallback
import com.ra.fingerprint_auth.FingerprintManager
import java.util.TimeZone
import kotlinx.coroutines.launch

class LoginProvider(
    val controller: LoginActivity,
    val loginUseCase: LoginUseCase,
    val kahunasConfiguration: KahunasConfiguration,
) {
    /**
     * Nullable, but it is always assigned in init; every use goes through safe calls, so a null
     * presenter turns clicks into no-ops.
     */
    var presenter: LoginPresenter? = null
    /**
     * Holds one of three fixed strings: "user", "coach" or "child-coach". Only dev mode changes
     * it, from the stored default or from the radio group.
     */
    private var selectedUserType: String = "user"

    init {
          // The presenter must exist before initTargets runs, because every listener is attached
          // through it.
          presenter = LoginPresenter(controller, kahunasConfiguration)
          initTargets()
    }

    private fun initTargets() {
        presenter?.resetPasswordButton?.setOnClickListener {
            presenter?.openForgotPassword()
        }
        presenter?.fingerprintButton?.setOnClickListener {
            fingerprintAuth()
        }
        presenter?.loginButton?.setOnClickListener {
            loginPressed()
        }
        // Dev mode preselects the radio button that matches the stored type. A stored value other
        // than "user" or "coach" leaves the default "user" with nothing checked.
        if (kahunasConfiguration.isDevMode) {
            // Setup default value for dev mode user type
            when (DataManager.shared.devModeUserType) {
                "user" -> {
                    selectedUserType = "user"
                    controller.devModeBinding?.loginUserTypeClient?.isChecked = true
                }
                "coach" -> {
                    selectedUserType = "coach"
                    controller.devModeBinding?.loginUserTypeCoach?.isChecked = true
                }
            }

            // A checked id outside the three known buttons leaves the previous selection
            // unchanged.
            controller.devModeBinding?.loginUserTypeGroup?.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.login_user_type_client) {
                    selectedUserType = "user"
                } else if (checkedId == R.id.login_user_type_coach) {
                    selectedUserType = "coach"
                } else if (checkedId == R.id.login_user_type_childcoach) {
                    selectedUserType = "child-coach"
                }
            }
        }
    }

    private fun fingerprintAuth() {
        // If email already typed
        val username = presenter?.emailEditText?.text?.toString()
        // An email typed in the field takes priority over the last remembered username.
        if (username.isNullOrEmpty().not()) {
            getUserCredentials(presenter?.emailEditText?.text.toString())
            return
        }

        // If last logged user email exists
        val lastUsername = DataManager.shared.lastUsername
        // If both the field and the stored last username are empty, the button does nothing.
        if (lastUsername.isNullOrEmpty().not()) {
            getUserCredentials(DataManager.shared.lastUsername ?: "")
            return
        }
    }

    private fun getUserCredentials(username: String) {
        // The prompt is built again on every press, and only the success callback has any effect.
        val fingerprint = FingerprintManager.FingerprintBuilder(controller)
            .setTitle("Logging in with fingerprint")
            .setNegativeButtonText("Cancel")
            .build()

        fingerprint.authenticate(object : FingerprintCallback {
            override fun onAuthenticationSuccessful() {
                // A successful scan only counts if a password was saved earlier for this email. If
                // getCurrentUserCredentials returns null, no login is attempted.
                DataManager.shared.getCurrentUserCredentials(username)?.let {
                    login(username, it)
                }
            }

            // The remaining callbacks only log under the "FingerprintManager" tag, so help,
            // errors, cancellation and unsupported devices leave the screen as it is.
            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                Log.d("FingerprintManager", helpString.toString())
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                Log.d("FingerprintManager", errString.toString())
            }

            override fun onAuthenticationFailed() {
                Log.d("FingerprintManager", "onAuthenticationFailed")
            }

            override fun onBiometricAuthenticationNotSupported() {
                Log.d("FingerprintManager", "onBiometricAuthenticationNotSupported")
            }

            override fun onBiometricAuthenticationNotAvailable() {
                Log.d("FingerprintManager", "onBiometricAuthenticationNotAvailable")
            }

            override fun onBiometricAuthenticationPermissionNotGranted() {
                Log.d("FingerprintManager", "onBiometricAuthenticationPermissionNotGranted")
            }

            override fun onBiometricAuthenticationInternalError(error: String?) {
                Log.d("FingerprintManager", error ?: "onBiometricAuthenticationInternalError")
            }

            override fun onAuthenticationCancelled() {
                Log.d("FingerprintManager", "onAuthenticationCancelled")
            }

            override fun onSdkVersionNotSupported() {
                Log.d("FingerprintManager", "onSdkVersionNotSupported")
            }
        })
    }
    
    private fun loginPressed() {
        if (kahunasConfiguration.isDevMode) {
            // Dev mode bypasses the email and password fields. The presenter supplies a UUID
            // instead, and loginDevMode turns it into a login call.
            presenter?.getInputDevMode { devModeUUID ->
                loginDevMode(devModeUUID)
            }
        } else {
            presenter?.getInput { username, password ->
                login(username, password)
            }
        }
    }

    /**
     * Shared by every login path: password, fingerprint and dev mode. devModeUUID is null except
     * in dev mode and is only passed on to the collector.
     */
    fun login(username: String,
              password: String,
              devModeUUID: String? = null) {
        // The username is saved before the request completes, so a failed attempt still becomes
        // the fingerprint fallback in fingerprintAuth.
        DataManager.shared.saveLastUsername(username)
        // The device's default time zone ID, for example "Europe/Lisbon", is sent along with the
        // credentials.
        val timeZone = TimeZone.getDefault()
        val timezoneId = timeZone.id

        // Because the coroutine is tied to the activity lifecycle, collection is cancelled when
        // the activity is destroyed.
        controller.lifecycle.coroutineScope.launch {
            val fcmToken = DataManager.fcmToken
            val params = LoginParams(username, password, fcmToken, timezoneId)
            val loginFlow = loginUseCase.invoke(params)
            // Every emission of the flow goes to the collector, which gets this provider together
            // with the original credentials so it can call back into checkAppAccess.
            loginFlow.collect(loginFlowCollector(this@LoginProvider, devModeUUID, username, password))
        }
    }

    private fun loginDevMode(uuid: String) {
        // Dev mode always signs in with this fixed username and password. Only the UUID varies.
        login("dev.account@internal.example", "DEV_MODE_PASSWORD", devModeUUID = uuid)
    }

    fun checkAppAccess(username: String, password: String, userData: KIOUser) {
        // The loading indicator is hidden before the decision, so a rejected user sees only the
        // failure message.
        presenter?.hideLoading()

        // The review address and any username containing the internal domain string skip the coach
        // check entirely. The comparison uses the lowercased username.
        if (username.lowercase() != "review.account@review.example" && username.lowercase().contains("internal.example").not()) {
            if (DataManager.isDebuggable) {
                finishSignIn(username, password, userData)
            } else {
                val coachId = KIOThemeManager.shared.coachId ?: ""
                val ownersId = KIOThemeManager.shared.ownersId ?: ""
                // Joins the owner IDs and the coach ID with a comma. For example, ownersId "a1"
                // and coachId "b2" give "a1,b2", and a missing ownersId gives ",b2".
                val coachIds = ownersId + "," + coachId

                // An unset coach ID, either empty or "0", puts no restriction on the user, so
                // anyone is let in.
                if (coachId.isEmpty() || coachId == "0") {
                    finishSignIn(username, password, userData)
                } else {
                    when {
                        // The user's own uuid, parent coach uuid and coach uuid are tried in that
                        // order. The test is contains on the joined string, so a uuid of "b2"
                        // passes against "a1,b2".
                        userData.uuid.isNullOrEmpty().not() && coachIds.contains(userData.uuid!!) ->
                            finishSignIn(username, password, userData)
                        userData.parent_coach_uuid.isNullOrEmpty().not() && coachIds.contains(userData.parent_coach_uuid!!) ->
                            finishSignIn(username, password, userData)
                        userData.coach_uuid.isNullOrEmpty().not() && coachIds.contains(userData.coach_uuid!!) ->
                            finishSignIn(username, password, userData)
                        else ->
                            Extensions.showFailureMessage(controller, "Invalid email or password")
                    }
                }
            }
        } else {
            finishSignIn(username, password, userData)
        }
    }

    /**
     * Mirrors the KIOUser overload for raw JSON. Each key must be present and not JSON null before
     * asString is read.
     */
    fun checkAppAccess(username: String, password: String, userData: JsonObject) {
        presenter?.hideLoading()

        if (username.lowercase() != "review.account@review.example" && username.lowercase().contains("internal.example").not()) {
            if (DataManager.isDebuggable) {
                finishSignIn(username, password, userData)
            } else {
                val coachId = KIOThemeManager.shared.coachId ?: ""
                val ownersId = KIOThemeManager.shared.ownersId ?: ""
                val coachIds = ownersId + "," + coachId

                if (coachId.isEmpty() || coachId == "0") {
                    finishSignIn(username, password, userData)
                } else {
                    when {
                        userData.has("uuid") && userData["uuid"].isJsonNull.not() && coachIds.contains(userData["uuid"].asString) ->
                            finishSignIn(username, password, userData)
                        userData.has("parent_coach_uuid") && userData["parent_coach_uuid"].isJsonNull.not() && coachIds.contains(userData["parent_coach_uuid"].asString) ->
                            finishSignIn(username, password, userData)
                        userData.has("coach_uuid") && userData["coach_uuid"].isJsonNull.not() && coachIds.contains(userData["coach_uuid"].asString) ->
                            finishSignIn(username, password, userData)
                        else ->
                            Extensions.showFailureMessage(controller, "Invalid email or password")
                    }
                }
            }
        } else {
            finishSignIn(username, password, userData)
        }
    }

    private fun finishSignIn(username: String, password: String, userData: KIOUser) {
        // Saving the credentials here is what enables later fingerprint logins for this email.
        DataManager.shared.saveCurrentUserCredentials(username, password)

        // An email that is not yet in the app-users list is added, and the first-time flow opens.
        // Afterwards the same email takes the normal endLogin path.
        if (DataManager.shared.getEmailsOfAppUsers()?.contains(username) == true) {
            presenter?.endLogin()
        } else {
            DataManager.shared.addLoggedUserEmailToAppUsers(username)
            presenter?.endLoginAndOpenClientActivityFirstTime()
        }
    }

    /**
     * Same steps as the KIOUser overload, used when the user data is still raw JSON.
     */
    private fun finishSignIn(username: String, password: String, userData: JsonElement) {
        DataManager.shared.saveCurrentUserCredentials(username, password)

        if (DataManager.shared.getEmailsOfAppUsers()?.contains(username) == true) {
            presenter?.endLogin()
        } else {
            DataManager.shared.addLoggedUserEmailToAppUsers(username)
            presenter?.endLoginAndOpenClientActivityFirstTime()
        }
    }

    fun getToken(uuid: String) {
        // Requests a token for the given uuid through ApiClient. Both the response handler and the
        // failure handler have empty bodies, so nothing here reacts to the result.
        ApiClient.getToken(uuid, object: ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
            }
        })
    }
}

/*
 * Connects the login screen's views, taken from the activity's view binding, to saved user data,
 * the theme and the dev-mode options. Construction runs in a fixed order: it reads the views,
 * prefills them, links the terms text, then applies theme colors. The activity then calls getInput
 * or getInputDevMode to validate the fields. It calls showLoading and hideLoading around the
 * request, then endLogin or endLoginAndOpenClientActivityFirstTime to hand navigation to the
 * shared scene delegate.
 */
package com.valterel.kahunas.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valterel.kahunas.R
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.android.material.button.MaterialButton

class LoginPresenter(private val controller: LoginActivity,
                     private val kahunasConfiguration: KahunasConfiguration) {

    /**
     * Every view field stays null if the activity's loginBinding is null when the presenter is
     * built, so all uses go through safe calls and silently do nothing.
     */
    var logoImageView: ImageView? = null
    var emailEditText: EditText? = null
    var passwordEditText: EditText? = null
    var fingerprintButton: ImageButton? = null
    var resetPasswordButton: TextView? = null
    var loginButton: MaterialButton? = null
    private var termsCheckBox: CheckBox? = null
    var progressBar: ProgressBar? =  null
    var checkboxText: TextView? =  null

    /**
     * initUI must run first because setTheme reads the view fields that initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        logoImageView = controller.loginBinding?.logoImageView
        emailEditText = controller.loginBinding?.emailTextField
        passwordEditText = controller.loginBinding?.passwordEditText
        fingerprintButton = controller.loginBinding?.fingerprintButton
        resetPasswordButton = controller.loginBinding?.resetPasswordButton
        loginButton = controller.loginBinding?.loginButton
        termsCheckBox = controller.loginBinding?.termsCheckbox
        progressBar = controller.loginBinding?.progressView
        checkboxText= controller.loginBinding?.checkboxText

        // A stored username also pre-checks the terms box, so getInput's terms check passes
        // without user action.
        val lastUsername = DataManager.shared.lastUsername
        if (lastUsername != null) {
            emailEditText?.setText(lastUsername)
            termsCheckBox?.isChecked = true
        }
        
        if (DataManager.isDebuggable()) {
            termsCheckBox?.isChecked = true
        }

        // In dev mode the app version is shown, with "_" when versionName is null; any lookup
        // exception is printed and not rethrown, so the rest of the setup still runs.
        if (kahunasConfiguration.isDevMode) {
            try {
                val pInfo: PackageInfo? = controller.packageManager?.getPackageInfo(controller.packageName, 0)
                controller.devModeBinding?.versionTextView?.text = "v${pInfo?.versionName ?: "_"}"
                controller.devModeBinding?.versionTextView?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after the lastUsername prefill, so a stored dev-mode UUID replaces it in
            // the email field.
            val uuid = DataManager.shared.devModeUUID
            if (uuid != null) {
               emailEditText?.setText(uuid)
            }
        }
        makeCheckBoxTextClickable()
    }

    fun setTheme() {
        logoImageView?.setImageBitmap(KIOThemeManager.shared.logoImage())

        // When no accent color is set, no tints are applied and the views keep their layout
        // colors; the logo is still set above.
        val accentColor = KIOThemeManager.shared.accentColor()

        if (accentColor != null) {
            emailEditText?.setCursorColor(controller.applicationContext, accentColor)
            passwordEditText?.setCursorColor(controller.applicationContext, accentColor)
            resetPasswordButton?.setTextColor(accentColor)
            loginButton?.setBackgroundColor(accentColor)
            termsCheckBox?.buttonTintList = ColorStateList.valueOf(accentColor)

            if (kahunasConfiguration.isDevMode) {
                controller.devModeBinding?.loginUserTypeClient?.buttonTintList = ColorStateList.valueOf(accentColor)
                controller.devModeBinding?.loginUserTypeCoach?.buttonTintList = ColorStateList.valueOf(accentColor)
                controller.devModeBinding?.loginUserTypeChildcoach?.buttonTintList = ColorStateList.valueOf(accentColor)
                controller.devModeBinding?.loginUserServerProd?.buttonTintList = ColorStateList.valueOf(accentColor)
                controller.devModeBinding?.loginUserServerPreProd?.buttonTintList = ColorStateList.valueOf(accentColor)
                controller.devModeBinding?.loginUserServerStaging?.buttonTintList = ColorStateList.valueOf(accentColor)
            }
        }
    }

    fun openForgotPassword() {
        // The base address loses its /api/ segment before the forgot-password path is appended.
        val browserIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://coaching.example/api/".replace("/api/", "") + "/forgotpassword"))
        controller.startActivity(browserIntent)
    }

    fun openTerms() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(KIOThemeManager.shared.appTerms))
        controller.startActivity(browserIntent)
    }

    fun getInput(callback: ((email: String, password: String) -> Unit)) {
        // Checks run in the order email, password, terms and stop at the first failure, so only
        // one error shows at a time. A null view counts as empty here, so the callback never fires
        // without the email and password fields.
        if (emailEditText?.text.isNullOrEmpty()) {
            emailEditText?.error = controller.getString(R.string.field_is_required)
            return
        }

        if (passwordEditText?.text.isNullOrEmpty()) {
            passwordEditText?.error = controller.getString(R.string.field_is_required)
            return
        }

        // A missing checkbox skips the terms check entirely rather than failing it.
        val ageConfirmation = termsCheckBox
        if (ageConfirmation != null && !ageConfirmation.isChecked) {
            Extensions.showFailureMessage(controller, "Please indicate that you have read and agree to the terms of End-User License Agreement")
            return
        }

        callback.invoke("${emailEditText?.text}", "${passwordEditText?.text}")
    }

    /**
     * Dev-mode login needs only the email field; there is no password or terms check.
     */
    fun getInputDevMode(callback: ((email: String) -> Unit)) {
        if (emailEditText?.text.isNullOrEmpty()) {
            emailEditText?.error = controller.getString(R.string.field_is_required)
            return
        }
        callback.invoke("${emailEditText?.text}")
    }

    fun showLoading() { showLoading(true) }

    fun hideLoading() { showLoading(false) }

    /**
     * The login button is disabled while the progress bar is visible, so it cannot be tapped again
     * until hideLoading runs.
     */
    private fun showLoading(show: Boolean) {
        loginButton?.isEnabled = !show
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun endLogin() {
        KIOSceneDelegate.shared.setCurrentActivityFrom(controller)
    }

    fun endLoginAndOpenClientActivityFirstTime() {
        KIOSceneDelegate.shared.tryOpenClientActivityFirstTime(controller)
    }

    private fun makeCheckBoxTextClickable() {
        val text = controller.getString(R.string.i_accept_the_terms)
        val ss = SpannableString(text)
        val cs: ClickableSpan = object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                openTerms()
            }
            // The color is looked up each time the span is drawn: the theme's accent color if set,
            // otherwise the app's AccentColor resource.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = KIOThemeManager.shared.accentColor() ?: controller.getColor(R.color.AccentColor)
            }
        }
        // The span covers the first occurrence of the phrase; if it starts at index 13, it covers
        // 13 up to 31, since the phrase is 18 characters long.
        val word1 = "terms & conditions"
        val i1 = text.indexOf(word1)
        val i2 = i1 + word1.length
        ss.setSpan(cs, i1, i2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        checkboxText?.text = ss
        // LinkMovementMethod is needed for taps on the span to reach onClick and open the terms.
        checkboxText?.movementMethod = LinkMovementMethod.getInstance()
    }
}

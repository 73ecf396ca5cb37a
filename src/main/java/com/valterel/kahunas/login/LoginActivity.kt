/*
 * Hosts the login screen. On creation it inflates either the dev-mode layout or the regular login
 * layout, based on the injected configuration. It then applies the app theme and passes itself,
 * the login use case and the configuration to LoginProvider. Finally it initializes Gleap and
 * hides its feedback button.
 */
package com.valterel.kahunas.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.data.business.LoginUseCase
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import com.valterel.kahunas.databinding.ActivityLoginBinding
import com.valterel.kahunas.databinding.ActivityLoginDevModeBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import io.gleap.Gleap
import org.koin.android.ext.android.inject

class LoginActivity : AppCompatActivity() {
    /**
     * Only one of these two bindings is non-null after onCreate, depending on isDevMode; the other
     * stays null.
     */
    var devModeBinding: ActivityLoginDevModeBinding? = null
    var loginBinding: ActivityLoginBinding? = null

    /**
     * Koin resolves these lazily on first access, so reading isDevMode in onCreate is what first
     * creates the configuration.
     */
    val loginUseCase: LoginUseCase by inject<LoginUseCase>()
    val kahunasConfiguration: KahunasConfiguration by inject<KahunasConfiguration>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set layout according to whether the app runs in dev mode
        if (kahunasConfiguration.isDevMode) {
            devModeBinding = ActivityLoginDevModeBinding.inflate(layoutInflater)
            setContentView(devModeBinding!!.root)
        } else {
            loginBinding = ActivityLoginBinding.inflate(layoutInflater)
            setContentView(loginBinding!!.root)
        }
        // Set the app theme
        KIOThemeManager.shared.setAppTheme()

        LoginProvider(this, loginUseCase, kahunasConfiguration)

        // Initialize Gleap
        Gleap.initialize("YOUR_GLEAP_API_KEY", application)

        // Activity specific Gleap setup
        val gleap = Gleap.getInstance()
        // The Gleap feedback button is hidden on this screen.
        gleap.showFeedbackButton(false)
    }

}

/*
 * Shows the Health Connect privacy policy screen. The back button and the close icon both leave it
 * through the normal back handling, and the screen keeps no state of its own.
 */
package com.valterel.kahunas.healthConnect

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.valterel.kahunas.R
import com.google.android.material.button.MaterialButton

class HealthConnectPrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_connect_privacy_policy)
        val btnClose=findViewById<MaterialButton>(R.id.btnBack)
        val ivCloseDialog=findViewById<ImageView>(R.id.ivCloseDialog)
        // Handle close button clicks
        btnClose.setOnClickListener {
            onBackPressed() // Close the activity
        }
        ivCloseDialog.setOnClickListener {
            onBackPressed() // Close the activity
        }
    }
}

/*
 * The launcher activity. It sets no layout and only passes itself to
 * KIOSceneDelegate.shared.setCurrentActivityFrom, which decides what follows.
 */
package com.valterel.kahunasDraft

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate

/** The launcher: hands over at once to the root screen of the stored user. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KIOSceneDelegate.shared.setCurrentActivityFrom(this)
    }
}

/*
 * Checks the first-run tutorial. Opening the client home with tutorialSeen false must start
 * AppTutorialActivity and finish home. Four next clicks must save the isAppTutorialShown flag in
 * DataManager.shared and then start ClientHomeActivity again.
 */
package com.valterel.kahunas.dashboard

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valterel.kahunas.dashaboard.dialog.AppTutorialActivity
import com.valterel.kahunas.databinding.AppTutorialActivityBinding
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTutorialTest : ClientHomeTest() {

    @Test
    fun firstRunShowsTheTutorialThenReturnsHome() {
        val home = openClientHome(tutorialSeen = false)
        val tutorial = next(home, AppTutorialActivity::class.java)
        assertTrue(home.isFinishing)
        // The tutorial's binding is found from the first child of the content view, the root of
        // its layout.
        val screen = DataBindingUtil.findBinding<AppTutorialActivityBinding>(tutorial.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Four clicks take the tutorial to its end; the flag and the next activity are checked
        // only after the last one.
        repeat(4) { screen.nextButton.performClick() }
        assertTrue(DataManager.shared.getBoolean("isAppTutorialShown"))
        assertEquals(ClientHomeActivity::class.java.name, next(tutorial).component?.className)
    }
}

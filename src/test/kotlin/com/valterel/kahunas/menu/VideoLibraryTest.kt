package com.valterel.kahunas.menu

import android.view.View
import com.google.gson.JsonObject
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.uiUtils.player.PlayerActivity
import com.valterel.kahunas.videoLib.VideoLibFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoLibraryTest : MenuAppTest() {

    @After
    fun newApi() {
        DataManager.useOldApi = false
    }

    @Test
    fun libraryListsTheExercisesAndPlaysOnesVideo() {
        // the app-modules answer of a server without the workout rebuild: the menu opens the old video library
        DataManager.useOldApi = true
        val video = "${server.url()}files/push-up.mp4"
        server.store.exercises["exc-0002"]!!.getAsJsonArray("media").add(JsonObject().apply {
            addProperty("file_type", 2)
            addProperty("mobile_file_url", video)
        })
        val menu = openMenu(KahunasMenuOptions.ExerciseLibrary)
        val list = shown<VideoLibFragment>(menu).binding!!.recyclerView
        waitTicking { list.childCount == 4 }
        // each exercise with its body part, the tags the library sends as "|Legs|"
        assertEquals(listOf("Barbell Squat", "Legs", "Push Up", "Chest", "Deadlift", "Back", "Plank", "Core").sorted(), texts(list).sorted())

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Push Up" in texts(it) }
        row.performClick()
        val player = next(menu, PlayerActivity::class.java)
        assertEquals(video.replace("http://", "https://"), player.intent.getStringExtra("VideoURL"))
        assertEquals(View.VISIBLE, player.binding.playerView.visibility)
        assertNotNull(player.player)
    }
}

package com.valterel.kahunas.menu

import android.content.Intent
import android.os.Looper
import android.os.Message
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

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

    @Test
    fun searchListsOnlyTheMatchingExercises() {
        DataManager.useOldApi = true
        val library = shown<VideoLibFragment>(openMenu(KahunasMenuOptions.ExerciseLibrary)).binding!!
        waitTicking { library.recyclerView.childCount == 4 }
        // a term the server finds nothing for empties the list
        library.searchEditText.setText("zumba")
        waitTicking { library.recyclerView.childCount == 0 }
        // an answer for an earlier text that lands after the later text's answer is not shown
        library.searchEditText.setText("squat")
        val late = heldAnswer()
        library.searchEditText.setText("push")
        waitTicking { texts(library.recyclerView).sorted() == listOf("Chest", "Push Up") }
        late.run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("Chest", "Push Up"), texts(library.recyclerView).sorted())
    }

    /** Waits for the server's next answer to reach the main looper and takes it off, for the test to hand in later. */
    private fun heldAnswer(): Runnable {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            var m: Message? = ReflectionHelpers.getField(Looper.getMainLooper().queue, "mMessages")
            while (m != null && m.callback?.javaClass?.name?.startsWith("retrofit2") != true) m = ReflectionHelpers.getField(m, "next")
            if (m != null) return m.callback.also { m.target.removeCallbacks(it) }
            Thread.sleep(10)
        }
        throw AssertionError("no answer came")
    }

    private fun play(url: String) = launch(Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("VideoURL", url)) as PlayerActivity

    @Test
    fun vimeoLinksPlayTheirBestStreamOrElseTheEmbed() {
        val stream = "${server.url()}files/talk-1080.mp4"
        VimeoExtractor.getInstance().addVideo("https://vimeo.com/76979871", VimeoVideo("Talk", mapOf("720p" to "${server.url()}files/talk-720.mp4", "1080p" to stream)))
        val resolved = play("https://vimeo.com/76979871?share=copy")
        waitUntil { resolved.player != null }
        assertEquals(stream.replace("http://", "https://"), resolved.binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // a private link's hash is dropped; a video the extractor can't resolve plays in Vimeo's embed page
        val embed = play("https://vimeo.com/11111/abcdef")
        waitUntil { embed.webView?.visibility == View.VISIBLE }
        assertEquals("https://player.vimeo.com/video/11111?title=0&autoplay=1", shadowOf(embed.webView).lastLoadedUrl)
    }
}

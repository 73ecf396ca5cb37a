/*
 * Exercises the coach's vault from the client menu: folders, text articles, audio and downloaded
 * documents, all served by the stub server, whose store each test edits before opening the menu.
 * The list fills asynchronously, so rows are found by their text with the tap helper only after
 * waitTicking has seen the expected row count. Navigation is checked through the fragment
 * currently shown, the requests the store recorded and the intents the activity starts. The
 * document test also reads the shared file back through the content resolver to prove which
 * download it points to.
 */
package com.valterel.kahunas.menu

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valterel.kahunas.checkin.screen
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.textView.TextViewFragment
import com.valterel.kahunas.vault.VaultViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Req
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class VaultTest : MenuAppTest() {

    /**
     * Clicks the first laid-out row whose texts contain the title. first throws
     * NoSuchElementException when no child matches, so callers wait for the row count before
     * tapping. Only attached children are searched, not off-screen adapter items.
     */
    private fun RecyclerView.tap(title: String) =
        (0 until childCount).map { getChildAt(it) }.first { title in texts(it) }.performClick()

    @Test
    fun vaultListsTheCoachsItemsAndOpensFoldersAndArticles() {
        val menu = openMenu(KahunasMenuOptions.Vault)
        val root = shown<VaultViewFragment>(menu).binding!!.recyclerView
        // The default store has two top-level items: the Guides folder and the Welcome article.
        waitTicking { root.childCount == 2 }
        // the folder's document is not at the top level
        assertTrue(texts(root).containsAll(listOf("Guides", "Welcome to coaching")) && "Meal prep guide" !in texts(root))

        root.tap("Guides")
        // A new VaultViewFragment replaces the root one, so the shown screen is fetched on each
        // tick instead of reusing root.
        waitTicking { (screen(menu) as? VaultViewFragment)?.binding?.recyclerView?.let { "Meal prep guide" in texts(it) } == true }
        // The folder's contents come from a second vault_list request that carries the folder's
        // id.
        assertEquals("folder-0001", server.store.requestsTo("vault_list").last().getAsJsonObject("fields").get("folder_uuid").asString)

        menu.onBackPressedDispatcher.onBackPressed()
        // Back returns to a root list whose binding must be looked up again, since the earlier one
        // belongs to the replaced view.
        val back = shown<VaultViewFragment>(menu).binding!!.recyclerView
        waitTicking { back.childCount == 2 }
        back.tap("Welcome to coaching")
        val article = shown<TextViewFragment>(menu)
        assertTrue(texts(article.requireView()).any { it.contains("Start with your initial questionnaire.") })
    }

    @Test
    fun audioPlaysInTheVaultsOwnPlayer() {
        val audio = "${server.url()}files/breathing.mp3"
        server.store.vault.add(JsonObject().apply {
            addProperty("vault_uuid", "vault-0009"); addProperty("vault_name", "Breathing"); addProperty("type", "audio")
            // An empty folder_uuid puts the item at the top level beside the two default items,
            // which gives a count of 3.
            addProperty("is_available", true); addProperty("file", audio); addProperty("folder_uuid", ""); addProperty("coach_uuid", Store.COACH_UUID)
        })
        val vault = shown<VaultViewFragment>(openMenu(KahunasMenuOptions.Vault)).binding!!
        waitTicking { vault.recyclerView.childCount == 3 }
        vault.recyclerView.tap("Breathing")
        // The tap loads the file into the fragment's own player view rather than starting another
        // activity.
        assertEquals(audio, vault.exoPlayer.player?.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun aDownloadedWordDocumentOpensInAViewerThroughTheFileProvider() {
        server.store.uploads["plan.docx"] = Req.Upload("plan.docx", "application/msword", "Week 1: squats".toByteArray())
        server.store.vault.add(JsonObject().apply {
            addProperty("vault_uuid", "vault-0010"); addProperty("vault_name", "Training plan"); addProperty("type", "document")
            addProperty("is_available", true); addProperty("file", "${server.url()}uploads/plan.docx"); addProperty("folder_uuid", ""); addProperty("coach_uuid", Store.COACH_UUID)
        })
        // another document whose file has the same name
        server.store.uploads["v2/plan.docx"] = Req.Upload("plan.docx", "application/msword", "Week 2: lunges".toByteArray())
        // deepCopy keeps every other field of the first document, so only the id, name and URL
        // differ.
        server.store.vault.add(server.store.vault.last().deepCopy().apply {
            addProperty("vault_uuid", "vault-0011"); addProperty("vault_name", "Next plan"); addProperty("file", "${server.url()}uploads/v2/plan.docx")
        })
        val menu = openMenu(KahunasMenuOptions.Vault)
        val vault = shown<VaultViewFragment>(menu).binding!!
        waitTicking { vault.recyclerView.childCount == 4 }
        vault.recyclerView.tap("Training plan")
        // Other activities may start before the viewer, so started intents are drained until the
        // ACTION_VIEW one.
        var view = next(menu)
        while (view.action != Intent.ACTION_VIEW) view = next(menu)
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The cache folder is named after the hashCode of the whole download URL, so two files
        // both called plan.docx stay apart; the test builds the same hash from the same string.
        assertEquals("content://${menu.packageName}.provider/cache/${"${server.url()}uploads/plan.docx".hashCode()}/plan.docx", view.data.toString())
        // Without this grant flag the viewer could not read the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("Week 1: squats", menu.contentResolver.openInputStream(view.data!!)!!.reader().readText())

        // The tap is made from a fresh binding of the vault list shown after the first viewer
        // started.
        val again = shown<VaultViewFragment>(menu).binding!!
        waitTicking { again.recyclerView.childCount == 4 }
        again.recyclerView.tap("Next plan")
        // a cached copy opens after a delay, so the clock moves on while waiting
        waitTicking { shadowOf(menu.application).nextStartedActivity?.also { view = it }?.action == Intent.ACTION_VIEW }
        // Reading the contents proves that the second tap resolved to the v2 download and not to
        // the cached first file with the same name.
        assertEquals("Week 2: lunges", menu.contentResolver.openInputStream(view.data!!)!!.reader().readText())
    }
}

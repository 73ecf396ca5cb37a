/*
 * Tests the Content Library screens that add entries to the coach's vault. addContent logs in,
 * opens the library and returns the create form. Each test fills that form and submits it, then
 * checks the stored entry, the error dialog, or the folder link in server.store. The folder test
 * creates a folder, then moves the seeded article into it through the long-press menu and the
 * folder picker dialog.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import android.app.AlertDialog
import android.content.DialogInterface
import com.valterel.kahunas.vault.VaultViewFragment
import com.valterel.kahunas.vault.create.CreateVaultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VaultTest : CoachAppTest() {

    /** Plans tab, Content Library, add content. */
    private fun addContent(): CreateVaultFragment {
        val coach = logInAsCoach()
        openPlansSection(coach, "Content Library")
        fragment(coach, VaultViewFragment::class.java).binding!!.addFileButton.performClick()
        return fragment(coach, CreateVaultFragment::class.java)
    }

    @Test
    fun coachAddsAnArticleToTheVault() {
        val form = addContent().binding!!
        // The article tests switch the form's editor type before filling the content, and the
        // saved entry is then checked as an article.
        form.editorTypeButton.performClick()
        form.titleTextField.setText("Meal prep basics")
        form.contentEditText.setText("Cook once.\nEat all week.")
        form.submitButton.performClick()
        waitTicking { dialogMessage() == "Created successfully" }
        val item = server.store.vault.last()
        assertEquals("Meal prep basics", item["vault_name"].asString)
        // The line break typed into the content is stored as a <br> tag.
        assertEquals("Cook once.<br>Eat all week.", item["article"].asString)
        assertEquals(Store.COACH_UUID, item["coach_uuid"].asString)
    }

    @Test
    fun emptyNameIsCaughtByTheForm() {
        val form = addContent().binding!!
        form.editorTypeButton.performClick()
        form.contentEditText.setText("Cook once.")
        form.submitButton.performClick()
        // The test waits for any dialog and then checks its text, so a wrong message fails the
        // assertion instead of timing out.
        waitTicking { dialogMessage() != null }
        assertEquals("Name is required", dialogMessage())
        // The empty name is rejected before any create_vault request is sent.
        assertTrue(server.store.requestsTo("create_vault").isEmpty())
    }

    @Test
    fun coachMakesAFolderAndMovesAnArticleIntoIt() {
        val coach = logInAsCoach()
        openPlansSection(coach, "Content Library")
        fragment(coach, VaultViewFragment::class.java).binding!!.addFolderButton.performClick()
        fragment(coach, CreateVaultFragment::class.java).binding!!.apply {
            titleTextField.setText("Recipes")
            submitButton.performClick()
        }
        waitTicking { dialogMessage() == "Created successfully" }
        // The success dialog must be dismissed before the list is used.
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        val list = fragment(coach, VaultViewFragment::class.java).binding!!.recyclerView
        waitTicking { listOf("Recipes", "Welcome to coaching").all { it in texts(list) } }
        row(list, "Welcome to coaching").performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 1 of the long-press menu opens the dialog for choosing a folder.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        val folders = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog)
        // The index is looked up by the folder's name, so the click does not depend on where
        // Recipes appears in the list.
        folders.clickOnItem(folders.items.indexOf("Recipes"))
        val folder = server.store.vault.first { it["vault_name"].asString == "Recipes" }
        waitTicking { server.store.requestsTo("assign_folder").isNotEmpty() }
        assertEquals("folder", folder["type"].asString)
        // The link is checked by comparing the article's folder_uuid with the folder's vault_uuid
        // as JSON values.
        assertEquals(folder["vault_uuid"], server.store.vault.first { it["vault_name"].asString == "Welcome to coaching" }["folder_uuid"])
    }
}

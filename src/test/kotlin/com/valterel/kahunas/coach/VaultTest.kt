package com.valterel.kahunas.coach

import com.valterel.kahunas.vault.VaultViewFragment
import com.valterel.kahunas.vault.create.CreateVaultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
        form.editorTypeButton.performClick()
        form.titleTextField.setText("Meal prep basics")
        form.contentEditText.setText("Cook once.\nEat all week.")
        form.submitButton.performClick()
        waitTicking { dialogMessage() == "Created successfully" }
        val item = server.store.vault.last()
        assertEquals("Meal prep basics", item["vault_name"].asString)
        assertEquals("Cook once.<br>Eat all week.", item["article"].asString)
        assertEquals(Store.COACH_UUID, item["coach_uuid"].asString)
    }

    @Test
    fun emptyNameIsCaughtByTheForm() {
        val form = addContent().binding!!
        form.editorTypeButton.performClick()
        form.contentEditText.setText("Cook once.")
        form.submitButton.performClick()
        waitTicking { dialogMessage() != null }
        assertEquals("Name is required", dialogMessage())
        assertTrue(server.store.requestsTo("create_vault").isEmpty())
    }
}

/*
 * Robolectric tests drive the in-app chat against the stub server and the Stream chat client. A
 * client messages the coach and sends a file, an unsent draft survives leaving the screen, a
 * refused token keeps the chat disconnected, a coach builds and renames a group, and a coach
 * replies to a check-in and opens it. Each test logs in through the login screen, opens
 * ChannelListActivity with a ChatNavType, and waits for the nav host's primary fragment to be the
 * screen it expects. Views are found by walking the whole tree and matching text or content
 * description, and the DataManager feature flags are cleared after each test.
 */
package com.valterel.kahunas.chat

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.chat.newChat.feature.channellist.CustomChannelListFragment
import com.valterel.kahunas.chat.newChat.feature.checkinPreview.CheckInPreviewFragment
import com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel.AddGroupChannelFragment
import com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions.GroupActionFragment
import com.valterel.kahunas.chat.newChat.feature.messageList.MessageListFragment
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunasDraft.MainActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.models.Attachment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {
    @After
    fun resetFlags() {
        DataManager.enableGroupChat = false
        DataManager.enableCheckInReply = false
    }

    /** Logs in through the login screen; the home screen it leads to is not opened. */
    private fun logIn(email: String, password: String): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = next(main, LoginActivity::class.java)
        login.loginBinding!!.apply {
            emailTextField.setText(email)
            passwordEditText.setText(password)
            termsCheckbox.isChecked = true
            loginButton.performClick()
        }
        next(login)
        return login
    }

    private fun openChat(from: Activity, userId: String?, navType: ChatNavType, params: MessageListParams? = null): ChannelListActivity {
        // Opens the chat through the activity's own start helper, so the same extras the app
        // builds are used. params stays null except for a check-in reply.
        ChannelListActivity.start(from, userId, navType.value, params)
        return next(from, ChannelListActivity::class.java)
    }

    /**
     * The current screen is the nav host's primary navigation fragment, which is null until
     * navigation sets one.
     */
    private fun ChannelListActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Waits until the current screen is a T with a created view, then casts. A screen of any other
     * type keeps it waiting.
     */
    private inline fun <reified T : Fragment> ChannelListActivity.await(): T {
        waitUntil { screen() is T && screen()?.view != null }
        return screen() as T
    }

    /**
     * Pre-order list of the view and all its descendants. A group holding two text views, for
     * example, yields three entries.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Matches a TextView's whole text exactly, not a substring.
     */
    private fun View.shows(text: String) = views(this).any { it is TextView && it.text.toString() == text }

    private fun View.textView(text: String) = views(this).filterIsInstance<TextView>().first { it.text.toString() == text }

    /**
     * Types into the first EditText found inside the composer.
     */
    private fun MessageListFragment.type(text: String) =
        views(binding!!.messageComposerView).filterIsInstance<EditText>().first().setText(text)

    @Test
    fun clientSendsAMessageAndAFileToTheCoach() {
        val chat = openChat(logIn(Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD), Store.CLIENT_UUID, ChatNavType.CLIENT)
        val messages = chat.await<MessageListFragment>()
        // The Send button is found by its label before anything is typed.
        val send = messages.binding!!.messageComposerView.textView("Send")
        messages.type("Hello coach")
        send.performClick()
        val list = messages.binding!!.messageListView
        waitUntil { list.shows("Hello coach") }
        // The chat token is fetched exactly once for the whole exchange.
        assertEquals(1, server.store.requestsTo("getstream/token").size)

        // what the composer's file picker hands over: a copy of the picked file
        val file = File(chat.cacheDir, "plan.pdf").apply { writeText("week 1") }
        // Hands the file straight to the composer's view model, the way the picker would, without
        // going through the system picker.
        messages.messageComposerViewModel.addSelectedAttachments(listOf(Attachment(type = "file", name = "plan.pdf", upload = file)))
        send.performClick()
        waitUntil { list.shows("plan.pdf") }
        // single() asserts that exactly one file was uploaded to chat media, and its url must
        // match the attachment's asset url.
        val url = server.store.chatMedia.single().get("url").asString
        // The channel id comes from a message the composer would build, and the channel is then
        // queried afresh through the client.
        val cid = messages.messageComposerViewModel.buildNewMessage().cid
        val channel = ChatClient.instance().channel(cid).let {
            ChatClient.instance().queryChannel(it.channelType, it.channelId, QueryChannelRequest()).execute().getOrThrow()
        }
        assertEquals(setOf(Store.CLIENT_UUID, Store.COACH_UUID), channel.members.map { it.user.id }.toSet())
        // The file message carries no text, so it reads as an empty string after the first
        // message.
        assertEquals(listOf("Hello coach", ""), channel.messages.map { it.text })
        assertEquals(url, channel.messages.last().attachments.single().assetUrl)

        // deleting the message deletes its file from the chat media storage
        (list.textView("plan.pdf").parent.parent as View).performLongClick()
        // Long-pressing the attachment row opens a platform AlertDialog of options, and the entry
        // reading Delete message is clicked by its position.
        val options = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        options.listView.performItemClick(null, (0 until options.listView.count).first { options.listView.getItemAtPosition(it) == "Delete message" }, 0)
        // Deleting the message must also remove the uploaded file from the store.
        waitUntil { server.store.chatMedia.isEmpty() }
    }

    @Test
    fun unsentTextComesBackAsADraft() {
        val login = logIn(Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD)
        val chat = openChat(login, Store.CLIENT_UUID, ChatNavType.CLIENT)
        chat.await<MessageListFragment>().type("Half a thought")
        // Back must finish the chat activity. The second openChat then starts a fresh one from the
        // same login activity.
        chat.onBackPressedDispatcher.onBackPressed()
        assertTrue(chat.isFinishing)
        val again = openChat(login, Store.CLIENT_UUID, ChatNavType.CLIENT).await<MessageListFragment>()
        // The draft must come back both in the composer's input value and on screen.
        waitUntil { again.messageComposerViewModel.input.value == "Half a thought" }
        assertTrue(again.binding!!.messageComposerView.shows("Half a thought"))
    }

    @Test
    fun refusedChatTokenShowsTheErrorAndConnectsNobody() {
        val login = logIn(Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD)
        // With no sessions left, the token request made when the chat opens is refused.
        server.store.sessions.clear()
        val chat = openChat(login, Store.CLIENT_UUID, ChatNavType.CLIENT)
        waitUntil { server.store.requestsTo("getstream/token").isNotEmpty() }
        // The refusal must surface as a snackbar holding the invalid-user-data text. The client
        // must stay disconnected, and the message list must never open.
        waitUntil { views(chat.window.decorView).any { it is SnackbarContentLayout } }
        assertTrue(chat.window.decorView.shows(chat.getString(R.string.chat_invalid_user_data)))
        assertFalse(ChatClient.instance().isSocketConnected)
        assertFalse(chat.screen() is MessageListFragment)
    }

    @Test
    fun coachMakesAGroupWithAClient() {
        // The flag turns group chat on for this test, and resetFlags turns it off again.
        DataManager.enableGroupChat = true
        val chat = openChat(logIn(Store.COACH_EMAIL, Store.COACH_PASSWORD), null, ChatNavType.COACH)
        val list = chat.await<CustomChannelListFragment>()
        views(list.requireView()).first { it.contentDescription == "New group button" }.performClick()
        val add = chat.await<AddGroupChannelFragment>()
        val picker = add.binding!!.addChannelView
        waitUntil { views(picker).any { it is CheckBox } }
        picker.nameInput.setText("Strength team")
        // Pressing done with a name but no members must first show the select-members prompt. Only
        // after the client is ticked does done create the group.
        picker.doneButton.performClick()
        waitUntil { chat.window.decorView.shows(chat.getString(R.string.select_group_members)) }
        views(picker).filterIsInstance<CheckBox>().first { it.text == "Alex Client" }.performClick()
        picker.doneButton.performClick()
        chat.await<CustomChannelListFragment>()
        waitUntil { chat.window.decorView.shows("Strength team") }
        // Exactly one of the current user's channels may be named Strength team. It must be of the
        // group type, with the coach and the client as members.
        val group = ChatClient.instance().run { channelsOf(getCurrentUser()!!.id) }.single { it.name == "Strength team" }
        assertEquals(ChatConstants.CHANNEL_TYPE_GROUP_CHAT, group.type)
        assertEquals(setOf(Store.COACH_UUID, Store.CLIENT_UUID), group.members.map { it.user.id }.toSet())

        // the group's title leads to its actions: rename it there
        (list.requireView().textView("Strength team").parent as View).performClick()
        val messages = chat.await<MessageListFragment>()
        waitUntil { messages.binding!!.messageListHeaderView.shows("Strength team") }
        (messages.binding!!.messageListHeaderView.textView("Strength team").parent as View).performClick()
        val actions = chat.await<GroupActionFragment>()
        // The group's actions screen must list the client's uuid among its members.
        waitUntil { actions.binding!!.membersRecyclerView.shows(Store.CLIENT_UUID) }
        actions.binding!!.groupNameEditBtn.performClick()
        val rename = ShadowDialog.getLatestDialog()
        views(rename.window!!.decorView).filterIsInstance<EditText>().single().setText("Lifting team")
        // The rename dialog's only EditText takes the new name, and its save button sends it. Both
        // the screen's name view and the channel queried back from the client must then read
        // Lifting team.
        rename.findViewById<View>(R.id.rename_group_save_btn).performClick()
        waitUntil { actions.binding!!.groupNameTextview.text == "Lifting team" }
        assertEquals("Lifting team", ChatClient.instance().channel(group.cid).let {
            ChatClient.instance().queryChannel(it.channelType, it.channelId, QueryChannelRequest()).execute().getOrThrow().name
        })
    }

    @Test
    @Config(qualifiers = "h1000dp") // the check-in preview's header buttons stand one under another
    fun coachRepliesToACheckInAndOpensItFromTheChat() {
        DataManager.enableCheckInReply = true
        // Adds a check-in for the client with a single weight answer, whose row the preview must
        // show.
        server.store.checkIns.add(JsonParser.parseString(
            """{"uuid":"ci-1","id":"ci-1","user_uuid":"${Store.CLIENT_UUID}","form_uuid":"${Store.CHECKIN_FORM_UUID}",
               "checkin_name":"Weekly Check-In","answers":{"weight":"81.5"},"attachments":{}}"""
        ).asJsonObject)
        // The message text is the line the test later finds in the list, and replyCheckInMessageId
        // names the check-in just added.
        val params = MessageListParams(
            cid = "", userUuid = Store.CLIENT_UUID, isCheckInReply = true, replyCheckInDate = "2024-03-05",
            replyCheckInMessage = "Tuesday, 5 Mar Weekly Check-In", replyCheckInMessageType = ChatConstants.TYPE_CHECK_IN_REPLY,
            replyCheckInMessageId = "ci-1",
        )
        val chat = openChat(logIn(Store.COACH_EMAIL, Store.COACH_PASSWORD), Store.CLIENT_UUID, ChatNavType.COACH_CHECK_IN_REPLY, params)
        val messages = chat.await<MessageListFragment>()
        val list = messages.binding!!.messageListView
        waitUntil { list.shows("Tuesday, 5 Mar Weekly Check-In") }
        // Clicking the message's parent opens the check-in preview.
        list.textView("Tuesday, 5 Mar Weekly Check-In").let { (it.parent as View).performClick() }
        val preview = chat.await<CheckInPreviewFragment>()
        val answers = preview.binding!!.recyclerView
        waitUntil { (answers.adapter?.itemCount ?: 0) > 1 }
        // the first row is the check-in's title; the answers follow it
        answers.scrollToPosition(1)
        waitUntil { answers.shows("Current weight") }
        // Opening the preview makes exactly one checkinview request.
        assertEquals(1, server.store.requestsTo("checkinview").size)
    }
}

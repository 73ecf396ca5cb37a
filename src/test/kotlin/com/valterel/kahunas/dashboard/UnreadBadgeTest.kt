/*
 * Seeds a chat message from the coach through the in-memory chat client, then logs in as the
 * client. The dashboard's unread badge must stay hidden until opening the chat connects the
 * client's chat user. After the home tab is shown again, the badge must show a count of 1.
 */
package com.valterel.kahunas.dashboard

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.menu.ui.MenuFragment
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class UnreadBadgeTest : ClientHomeTest() {

    @Test
    fun theHeaderBadgeCountsTheCoachsUnreadMessagesOnceTheChatIsConnected() {
        // the coach wrote to the client (the in-memory chat host serves one connection at a time)
        ChatClient.instance().run {
            // Connected as the coach to write the message. The host serves one connection at a
            // time, so this one must be closed before the client's.
            connectUser(User(id = Store.COACH_UUID), "coach-jwt").execute()
            // The empty id leaves the channel to be identified by its two members.
            val channel = channel(ChatConstants.CHANNEL_TYPE_MESSAGING, "")
                .create(listOf(Store.CLIENT_UUID, Store.COACH_UUID), emptyMap()).execute().getOrThrow()
            // One message in the channel, unread by the client.
            channel(channel.cid).sendMessage(Message(text = "How was leg day?")).execute()
            // Frees the single connection for the client's chat user.
            disconnect(false).execute()
        }
        val home = openClientHome()
        val header = home.dashboard().clientHeaderView
        // The dashboard is read before any chat connection, so no count is shown.
        assertEquals(View.GONE, header.messageBadgeCountTv.visibility) // no chat user connected yet
        // opening the chat (its channel list, group chat being on) connects the client's chat user
        header.messagesButton.performClick()
        val chat = next(home, ChannelListActivity::class.java)
        // Opening the channel list connects the client's chat user. Wait for that before leaving
        // it.
        waitUntil { ChatClient.instance().getCurrentUser() != null }
        chat.finish()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Going to More and back to home shows the dashboard anew, now with a connected chat user.
        tabs.selectedItemId = R.id.client_more_navigation
        waitUntil { home.screen() is MenuFragment }
        tabs.selectedItemId = R.id.client_home_navigation
        val badge = home.dashboard().clientHeaderView.messageBadgeCountTv
        waitUntil { badge.visibility == View.VISIBLE }
        // One unread message, the coach's only one.
        assertEquals("1", badge.text.toString())
    }
}

/*
 * Builds a search box over a list in code for the one channel named by the cid extra. Each text
 * change records the query as the latest one. A non-empty query fetches the channel with a default
 * request and filters the returned messages by text on the device. Responses for a query that has
 * since changed are dropped. Tapping a row returns the cid and that message's id as the activity
 * result and closes the screen.
 */
package com.valterel.kahunas.chat.newChat.feature.messageList

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.feature.channellist.dpToPx
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.models.Message

/**
 * Searches the text of one channel's messages; picking a result returns its id (see
 * SearchResultContract).
 */
class MessageSearchActivity : AppCompatActivity() {

    private var cid = ""
    private var results: List<Message> = emptyList()
    /**
     * Guards against callbacks arriving out of order: a response whose query no longer matches
     * this value is thrown away. For example, typing "he" then "hel" keeps only the results for
     * "hel".
     */
    private var latestQuery = ""
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cid = intent.getStringExtra(ChatConstants.EXTRA_CID) ?: ""
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        val input = EditText(this).apply { hint = "Search messages" }
        val list = ListView(this).apply { adapter = this@MessageSearchActivity.adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dpToPx(16, context)
            setPadding(padding, padding, padding, padding)
            addView(input)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        input.doAfterTextChanged { search(it?.toString()?.trim() ?: "") }
        // showResults fills results and the adapter rows together, so a row position indexes the
        // same message in results.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra(ChatConstants.EXTRA_CID, cid).putExtra(EXTRA_MESSAGE_ID, results[position].id))
            finish()
        }
    }

    private fun search(query: String) {
        val chatClient = ChatClient.instance()
        latestQuery = query
        // An empty query clears the list without a network call. Routing it through showResults
        // keeps the latest-query check in one place.
        if (query.isEmpty()) return showResults(query, emptyList())
        // The cid has the form type:id, so the part after the first colon is the channel id. Only
        // the messages this single request loads are searched.
        chatClient.queryChannel(chatClient.channel(cid).channelType, cid.substringAfter(":"), QueryChannelRequest())
            .enqueue { result -> showResults(query, result.getOrNull()?.messages.orEmpty()) }
    }

    private fun showResults(query: String, messages: List<Message>) {
        if (query != latestQuery) return
        // Deleted messages are skipped; matching is a case-insensitive substring test on the
        // message text.
        results = messages.filter { it.deletedAt == null && it.text.contains(query, ignoreCase = true) }
        adapter.clear()
        adapter.addAll(results.map { "${it.user.name.ifBlank { it.user.id }}: ${it.text}" })
    }

    companion object {
        const val EXTRA_MESSAGE_ID = "message_id"
    }
}

// Stand-in for the Stream chat SDK v6 ChannelListFragment (not served by any registry): a header and
// the list of the connected user's channels, read from the in-memory chat host whenever it changes.
// A channel click goes to the parent fragment or activity if it is a ChannelListItemClickListener.
package io.getstream.chat.android.ui.feature.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import kotlinx.coroutines.launch

/**
 * Only a header and a list here; the SDK's fragment also has a search bar and is set up through
 * its builder.
 */
open class ChannelListFragment : Fragment() {

    fun interface ChannelListItemClickListener {
        fun onChannelClick(channel: Channel)
    }

    protected lateinit var channelListHeaderView: ChannelListHeaderView
    protected lateinit var channelListView: ChannelListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        channelListHeaderView = ChannelListHeaderView(inflater.context)
        channelListView = ChannelListView(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(channelListHeaderView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(channelListView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChannelListHeader(channelListHeaderView)
        setupChannelList(channelListView)
        val chatClient = ChatClient.instance()
        // The list is read straight from the in-memory host on each change, while the SDK binds
        // the view to a view model.
        viewLifecycleOwner.lifecycleScope.launch {
            chatClient.changes.collect {
                val userId = chatClient.getCurrentUser()?.id
                channelListView.setChannels(userId?.let { chatClient.channelsOf(it) } ?: emptyList(), userId)
            }
        }
    }

    protected open fun setupChannelListHeader(channelListHeaderView: ChannelListHeaderView) {
        channelListHeaderView.setOnlineTitle("Chats")
    }

    protected open fun setupChannelList(channelListView: ChannelListView) {
        channelListView.setChannelItemClickListener { channel ->
            val listener = parentFragment as? ChannelListItemClickListener ?: activity as? ChannelListItemClickListener
            listener?.onChannelClick(channel)
        }
    }
}

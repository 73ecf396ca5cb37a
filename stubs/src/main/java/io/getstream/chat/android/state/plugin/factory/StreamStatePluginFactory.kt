// Stand-in for the Stream chat SDK v6 (not served by any registry): the state plugin. The
// in-memory chat host is its own state, so the plugin only keeps its settings.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory
